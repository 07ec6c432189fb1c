/*
 * Backs a pricing plan screen. loadPricingData fills detailPricingData. The age, stages and switch
 * calls read its current value, so they do nothing until a plan is held. switchPricing sends the
 * plan's hospital, age group, instalment and insurance fields to find the matching plan, and
 * replaces detailPricingData only when the lookup reports success. A separate paged hospital
 * search keeps its own page, flag and keyword, and turns each hospital into a HospitalBean that
 * links to its H5 plan page.
 */
package com.norsavel.components.store.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.medicine.storage.bean.HospitalBean
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.AgeGroupInfo
import com.norsavel.components.store.storage.bean.PricingInfo
import com.norsavel.components.store.storage.bean.StagesInfo

class PricingServiceVM : BaseViewModel() {
    private val pricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IPricingApi::class.java)
    val stagesLiveData = StatusLiveData<List<StagesInfo>>()
    val ageLiveData = StatusLiveData<List<AgeGroupInfo>>()
    val hospitaiLivedata = StatusLiveData<List<HospitalBean>>()
    /**
     * Holds the plan itself rather than a status response. It gets it.data directly, which may be
     * null.
     */
    val detailPricingData = MutableLiveData<PricingInfo>()
    private var page: Int = 1
    private var pageSize: Int = 20
    var flag = "0"
    var isFromHome = false

    var hospitalKeyword: String? = null


    fun loadPricingData(id: Int) {
        pricingApi.getPricingDetailAsync(id).let {
            HttpManager.go(lifecycleOwner, it) {
                detailPricingData.postValue(it.data)
            }
        }
    }

    fun loadPricingAgeData() {
        // value is read at once. A plan still pending from a postValue in loadPricingData is not
        // visible yet, and then nothing is requested.
        detailPricingData.value?.let {
            pricingApi.getPricingAgeListAsync(it.hospital_id).let {
                HttpManager.go(lifecycleOwner, it) {
                    ageLiveData.postValue(it.toVMResponse())
                }
            }
        }
    }

    fun loadPricingStagesData() {
        detailPricingData.value?.let {
            // Stage options depend on the plan id and its insurance flag.
            pricingApi.getPricingStagesListAsync(
                it.id,
                it.is_allow_insurance
            ).let {
                HttpManager.go(lifecycleOwner, it) {
                    stagesLiveData.postValue(it.toVMResponse())
                }
            }

        }
    }

    fun switchPricing() {
        detailPricingData.value?.let { it ->
            pricingApi.findPricingAsync(
                it.hospital_id,
                it.age_group_id,
                it.is_allow_instalment,
                it.is_allow_insurance
            ).let {
                HttpManager.go(lifecycleOwner, it) {
                    // On failure the current plan stays, so edits made to its fields remain in
                    // place.
                    if (it.result) {
                        detailPricingData.postValue(it.data)
                    }
                }
            }
        }
    }

    fun reloadHospitalList(keyword: String) {
        // Stored so that loadMoreHospital keeps searching the same term. A null keyword is sent as
        // is.
        hospitalKeyword = keyword
        page = 1
        flag = "2"
        loadHospital()
    }

    fun loadMoreHospital() {
        flag = "1"
        loadHospital()
    }

    private fun loadHospital() {
        // The plan's hospitals (hospital-plan/search-hospital), each linking to its plan page.
        HttpManager.go(lifecycleOwner, pricingApi.getPricingHospitalListAsync(pageSize, page, null, hospitalKeyword)) {
            // Example: a hospital with id 7 gets the link Host.H5.toUrl() followed by
            // plan/detail?hospital_id=7.
            val list = it.data?.data?.map { h -> HospitalBean(h.id, h.name, Host.H5.toUrl() + "plan/detail?hospital_id=${h.id}") }
            // A null or empty page leaves page unchanged, so the next loadMoreHospital asks for
            // that page again. The result is still posted, with list null if the request failed.
            if (!list.isNullOrEmpty()) page++
            hospitaiLivedata.postValue(VMResponse(it.result, it.msg, list))
        }
    }

}
