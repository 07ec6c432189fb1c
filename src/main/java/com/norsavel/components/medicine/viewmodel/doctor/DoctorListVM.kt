/*
 * Loads a paged list of doctors for display and posts each page into listLiveData as DoctorBean
 * items with TagBean tags. It picks one of two endpoints based on type. Callers start with
 * reloadList, which stores the keyword and resets paging, then call loadMore for later pages; both
 * set flag and send work to the same fetch method. The page counter is shared state that only the
 * response callbacks move forward. A device location fetched in initData is used only by the type
 * 1 request.
 */
package com.norsavel.components.medicine.viewmodel.doctor

import com.amap.api.location.AMapLocation
import com.telrenex.amap.LxcAmap
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.ColorUtils
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.api.IDoctorApi
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.bean.TagBean

class DoctorListVM : BaseViewModel() {

    /**
     * Next page to request. It starts at 1 and is reset by reloadList. It moves forward only after
     * a successful, non-empty page, so a failed or empty response leaves it in place and loadMore
     * asks for the same page again.
     */
    private var page = 1
    private var pageSize = 30
    /**
     * reloadList sets this to "2" and loadMore sets it to "1"; it stays "0" until one of them
     * runs. This class only writes it.
     */
    var flag = "0"
    /**
     * reloadList stores this, even when null, and every loadMore reuses it unchanged until the
     * next reload.
     */
    var keyword: String? = ""
    var type = 1 // 1 为问医生

    val listLiveData = StatusLiveData<List<DoctorBean>>()
    /**
     * Filled asynchronously by the callback in initData and null until that callback runs.
     */
    var location: AMapLocation? = null
    val api: IDoctorApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IDoctorApi::class.java)

    override fun initData() {
        super.initData()
        // The callback can arrive after the first request, so getAskData must handle a location
        // that is still null.
        LxcAmap.getFastLocation {
            location = it
        }
    }

    fun reloadList(keyword:String?){
        this.keyword = keyword
        page = 1
        flag = "2"
        // Any type other than 1 uses the plain doctor list, which sends no location and maps no
        // online price.
        if (type == 1) {
            getAskData()
        } else {
            getData()
        }
    }

    fun loadMore() {
        flag = "1"
        if (type == 1) {
            getAskData()
        } else {
            getData()
        }
    }


    /**
     * The request arguments are evaluated when getData runs, so the call carries the page and
     * keyword current at that moment.
     */
    private fun getData() = HttpManager.go(
        lifecycleOwner = this@DoctorListVM.getLifecycleOwner(),
        task = this.api.getDoctorListAsync(pageSize, page, keyword)
    ) {
        // On success the mapped page is posted even when it is empty, with a null list if the body
        // has none. On failure only result and msg are posted, with null data.
        if (it.result) {
            listLiveData.postValue(
                VMResponse(
                    it.result,
                    it.msg,
                    it.data?.data?.map { info ->
                        DoctorBean(
                            id = info.id,
                            avatar = info.avatar,
                            name = info.name,
                            professionName = info.job_name,
                            hospitalName = info.hospital_name,
                            tag = info.tags.map { tagInfo ->
                                TagBean(
                                    tagInfo.id, tagInfo.name, "#" + tagInfo.text_color,
                                    ColorUtils.getColorHexa(
                                        tagInfo.background_opacity.toDouble(),
                                        tagInfo.background_color
                                    )
                                )
                            },
                            sectionName = info.job_name
                        )
                    }
                )
            )
            // A page counts as consumed only when it held at least one item. For example, if page
            // 3 comes back empty, page stays 3 and the next loadMore requests page 3 again.
            if (it.data?.data?.isNotEmpty() == true) {
                page++
            }
        } else {
            listLiveData.postValue(VMResponse(it.result, it.msg, null))
        }
    }

    /**
     * Works like getData but for type 1. It also sends longitude and latitude as strings, or as
     * empty strings while location is still null, and it maps online_price into the bean.
     */
    private fun getAskData() = HttpManager.go(
        lifecycleOwner = this@DoctorListVM.getLifecycleOwner(),
        task = this.api.getAskDoctorListAsync(
            pageSize, page, keyword, location?.longitude?.toString() ?: "",
            location?.latitude?.toString() ?: ""
        )
    ) {
        if (it.result) {
            listLiveData.postValue(
                VMResponse(
                    it.result,
                    it.msg,
                    it.data?.data?.map { info ->
                        DoctorBean(
                            id = info.id,
                            avatar = info.avatar,
                            name = info.name,
                            professionName = info.job_name,
                            onlinePrice = info.online_price,
                            hospitalName = info.hospital_name,
                            tag = info.tags.map { tagInfo ->
                                TagBean(
                                    tagInfo.id, tagInfo.name, "#" + tagInfo.text_color,
                                    ColorUtils.getColorHexa(
                                        tagInfo.background_opacity.toDouble(),
                                        tagInfo.background_color
                                    )
                                )
                            },
                            "",
                            sectionName = info.job_name,
                            ""
                        )
                    }
                )
            )
            // Uses the same paging rule as getData: page advances only when the returned list is
            // non-empty.
            if (it.data?.data?.isNotEmpty() == true) {
                page++
            }
        } else {
            listLiveData.postValue(VMResponse(it.result, it.msg, null))
        }
    }

}
