/*
 * Loads green-channel ad data and pages through a green-channel hospital list filtered by keyword,
 * province, coordinates, level and sort order. Ad data is posted only on a successful result,
 * while every list response goes to agentSpreadLiveData. Paging restarts with reloadList,
 * continues with loadMore, and advances only after a non-empty page.
 */
package com.norsavel.modules.shortcut.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.shortcut.api.IShortcutApi
import com.norsavel.modules.shortcut.storage.bean.AdGreenChannel
import com.norsavel.modules.shortcut.storage.bean.GreenChannelHospital

class ShortcutVM : BaseViewModel() {
    val adGreenChannelLiveData: StatusLiveData<AdGreenChannel> = StatusLiveData()

    val agentSpreadLiveData: StatusLiveData<List<GreenChannelHospital>> = StatusLiveData()

    private var page = 1

    private var pageSize = 20

    /**
     * Set to "2" by reloadList and "1" by loadMore, for readers outside this class.
     */
    var flag = "0"

    private val api: IShortcutApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IShortcutApi::class.java)

    /**
     * keyword	医院名称/关键词
     * province_id	省份编码
     * longitude	经度
     * latitude	纬度
     * type	医院等级
     * sort	排序
     */
    var keyword: String? = null
    /**
     * These nullable filters are passed as they are; set them before reloadList so the new query
     * starts at page 1.
     */
    var province_id: Int? = null
    var longitude: Float? = null
    var latitude: Float? = null
    var type: Int? = null
    var sort: Int? = null

    fun netAdGreenChannel() {
        HttpManager.go(
            lifecycleOwner, api.adGreenChannel()
        ) {
            // A failed result posts nothing, so observers keep the previous ad value.
            if (it.result) {
                adGreenChannelLiveData.postValue(
                    toVMResponse(it)
                )
            }
        }
    }

    fun reloadList() {
        page = 1
        flag = "2"
        getDataList()
    }

    fun loadMore() {
        flag = "1"
        getDataList()
    }

    /**
     * 绿色通道医院列表，有数据时页码加一
     */
    fun getDataList() {
        HttpManager.go(
            lifecycleOwner,
            api.greenChannelHospitalList(
                pageSize, page, keyword, province_id, longitude, latitude, type, sort
            )
        ) {
            agentSpreadLiveData.postValue(
                VMResponse(it.result, it.msg, it.data?.data)
            )
            // Example: page 1 returning 20 hospitals moves page to 2; an empty page leaves it
            // unchanged for the next loadMore.
            if (it.data?.data.isNullOrEmpty().not()) {
                page += 1
            }
        }
    }
}
