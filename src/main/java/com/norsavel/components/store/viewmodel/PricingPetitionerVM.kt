/*
 * Pages through the applicant list and submits new applicants with an SMS code. reloadList resets
 * page to 1 and loadMore keeps the current page. Both record in flag which kind of load it was, 2
 * for reload and 1 for more, then call getData. page advances only after a non-empty page arrives,
 * so loadMore at the end of the list requests the same page again. The SMS and create calls each
 * post only a result and message pair.
 */
package com.norsavel.components.store.viewmodel

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.PetitionerInfo

class PricingPetitionerVM : BaseViewModel() {
    private val pricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IPricingApi::class.java)
    val listLiveData = StatusLiveData<List<PetitionerInfo>>()
    val createPetitionerLiveData = SimpleStatusLiveData()
    val createPetitionerSMSLiveData = SimpleStatusLiveData()
    private var page: Int = 1
    private var pageSize: Int = 20
    /**
     * Never read by this class. It stays "0" until the first reloadList or loadMore.
     */
    var flag = "0"

    fun reloadList() {
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }

    private fun getData() {
        pricingApi.getPetitionerListAsync(pageSize, page).let {
            HttpManager.go(lifecycleOwner, it) {
                if (it.result) {
                    // Unwraps the paged wrapper and posts only its inner list, which may be null.
                    listLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
                    // 考虑到下一页无数据情况，则需要对返回数据进行判断一下，如果没有则不进行处理自增操作了
                    if (!it.data?.data.isNullOrEmpty()) {
                        page++
                    }
                } else {
                    // On failure the list is posted as null together with the server message.
                    listLiveData.postValue(VMResponse(it.result, it.msg, null))
                }
            }
        }
    }

    // 申请人信息
    fun createPetitioner(name: String, phone: String, code: String) {
        // Only result and msg are kept from the response. Any data it carries is dropped.
        pricingApi.createPetitionerAsync(name, phone, code).let { it ->
            HttpManager.go(lifecycleOwner, it) {
                createPetitionerLiveData.postValue(SimpleVMResponse(it.result, it.msg))
            }
        }
    }

    // 申请人信息-发送验证码
    fun createPetitionerSendSMS(phone: String) {
        pricingApi.createPetitionerSMSAsync(phone).let { it ->
            HttpManager.go(lifecycleOwner, it) {
                createPetitionerSMSLiveData.postValue(SimpleVMResponse(it.result, it.msg))
            }
        }
    }
}
