/*
 * Supports a policy service screen with three jobs: creating a pricing order for the chosen
 * hospital, querying the plan mark, and paging through a hospital list filtered by province code
 * and keyword. Hospital pages are posted to hospitaiLivedata. Before each request, flag is set to
 * "2" for a reload and "1" for a load-more, so readers can tell the two apart.
 */
package com.norsavel.components.store.viewmodel.policy

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.LocationPointBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.storage.bean.GreenChannelHospital
import com.norsavel.components.medicine.storage.bean.HospitalBean
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.OrderInfo
import com.norsavel.components.store.storage.bean.PricingInfo

class PolicyServiceVM : BaseViewModel() {
    private val pricingApi: IPricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPricingApi::class.java)

    var isApply = false
    val hospitaiLivedata: StatusLiveData<List<GreenChannelHospital>> = StatusLiveData()
    val detailPricingData: MutableLiveData<PricingInfo> = MutableLiveData()
    val applyPolicyData: MutableLiveData<OrderInfo> = MutableLiveData()
    var hospitalBean: HospitalBean? = null
    var locationBean: LocationPointBean? = null
    var keyword: String? = ""
    /**
     * Holds the next page to request, starting at 1. reloadHospitalList resets it to 1, and
     * loadHospital advances it.
     */
    private var page = 1
    private var pageSize = 20
    var flag: String = "0"
    var greenChannelHospital: GreenChannelHospital? = null
    fun applyPolicy() {
        // Sends hospitalBean?.id, which is null when no hospital has been set. response.data is
        // posted without checking response.result.
        HttpManager.go(lifecycleOwner, pricingApi.createOrderAsync(hospitalBean?.id), { response ->
            applyPolicyData.postValue(response.data)
        })
    }

    fun planMark(call: (Boolean) -> Unit) {
        HttpManager.go(lifecycleOwner, pricingApi.planMark()) {
            // Only the success flag reaches the callback; the response body is dropped.
            call(it.result)
        }
    }


    fun reloadHospitalList() {
        page = 1
        flag = "2"
        loadHospital()
    }

    /**
     * Leaves page unchanged, so it requests whatever page the last non-empty load left. For
     * example, after page 1 returns results, page is 2.
     */
    fun loadMoreHospital() {
        flag = "1"
        loadHospital()
    }

    private fun loadHospital() {
        HttpManager.go(lifecycleOwner, pricingApi.getPricingHospitalListAsync(pageSize, page, locationBean?.provinceCode, keyword),
                { response ->
                    if (response.result) {
                        hospitaiLivedata.postValue(VMResponse(response.result, msg = response.msg, extInfo = response.data?.data))
                        // An empty or missing page leaves page unchanged, so the next
                        // loadMoreHospital asks for the same page again.
                        if (!response.data?.data.isNullOrEmpty()) page++
                    } else {
                        // A failure posts a null list with the message and does not advance page.
                        hospitaiLivedata.postValue(VMResponse(response.result, msg = response.msg, extInfo = null))
                    }
                })
    }
}
