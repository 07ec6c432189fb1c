/*
 * Pages through doctor search results for a keyword that callers assign directly, and posts each
 * page into dataLiveData as DoctorBean items with TagBean tags. reloadList resets to page 1 and
 * loadMore continues from the stored page; both set flag and share getList. The response is posted
 * without checking result.
 */
package com.norsavel.components.medicine.viewmodel.doctor

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.ISearchApi
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.bean.TagBean

class SearchDoctorListVM : BaseViewModel() {


    val dataLiveData = StatusLiveData<List<DoctorBean>>()
    /**
     * getList reads this on every call, so it must be assigned before reloadList. Changing it
     * without reloading keeps the old page count and applies it to the new keyword.
     */
    var keyword = ""
    /**
     * Starts at 1 and advances only after a non-empty page of up to 20 items.
     */
    private var page = 1
    private var pageSize = 20
    var flag = "0"
    val api: ISearchApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ISearchApi::class.java)

    fun reloadList(){
        page = 1
        flag = "2"
        getList()
    }

    fun loadMore() {
        flag = "1"
        getList()
    }

    /**
     * The callback posts whatever came back, whether or not result is true. If data or its inner
     * list is null, the posted list is null and msg comes with it.
     */
    private fun getList() = HttpManager.go(
        lifecycleOwner = this.getLifecycleOwner(),
        task = api.searchMedicineDoctorListAsync(pageSize, page, keyword)
    ) {
        this.dataLiveData.postValue(
            VMResponse(
                it.result,
                it.msg,
                it.data?.data?.map { item ->
                    DoctorBean(
                        id = item.id,
                        avatar = item.avatar,
                        name = item.name,
                        professionName = item.job_name,
                        hospitalName = item.hospital_name,
                        tag = item.tags.map { tag ->
                            TagBean(
                                id = tag.id,
                                name = tag.name,
                                tagTextColor = "#" + tag.text_color,
                                tagBgColor = ColorUtils.getColorHexa(
                                    tag.background_opacity.toDouble(), tag.background_color
                                )
                            )
                        },
                        sectionName = item.job_name
                    )
                }
            )
        )
        // For example, if page 2 returns 20 items, page becomes 3. An empty or missing list leaves
        // page at 2, so the next loadMore requests page 2 again.
        if (it.data?.data?.isNotEmpty() == true) {
            page++
        }
    }

}
