/*
 * Pages through a doctor list filtered by keyword and by the hospital in hospitalCarrierBean. Each
 * page's result, message and list are posted to hospitalExpertsLiveData. reloadList restarts at
 * page 1, loadMore continues from the current page, and the page number advances only after a
 * non-empty page arrives.
 */
package com.norsavel.modules.shortcut.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.shortcut.api.IShortcutApi
import com.norsavel.modules.shortcut.storage.bean.GreenChannelDoctor

class HospitalExpertsVM : BaseViewModel() {
    var keyword: String? = null
    val hospitalExpertsLiveData: StatusLiveData<List<GreenChannelDoctor>> = StatusLiveData()

    /**
     * A null hospitalId is sent as 0.
     */
    var hospitalCarrierBean: HospitalCarrierBean = HospitalCarrierBean()

    private var page = 1

    private var pageSize = 20

    var flag = "0"

    private val api: IShortcutApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IShortcutApi::class.java)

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
     * 医院专家列表，有数据时页码加一
     */
    fun getDataList() {
        // page is read when the request is built, so a second loadMore before the first response
        // asks for the same page.
        HttpManager.go(
            lifecycleOwner,
            api.greenChannelDoctorList(
                pageSize, page, keyword, hospitalCarrierBean.hospitalId ?: 0
            )
        ) {
            hospitalExpertsLiveData.postValue(
                VMResponse(it.result, it.msg, it.data?.data)
            )
            // Example: page 1 returns 20 doctors, so page becomes 2; an empty page 2 leaves it at
            // 2.
            if (it.data?.data.isNullOrEmpty().not()) {
                page += 1
            }
        }
    }
}
