/*
 * Submits paid orders for two order kinds, green-channel and accompany, picking the WeChat-style
 * or AliPay-style request from payType. Both submit methods post their response to the same
 * greenOrderSubmitLiveData and record the returned order id in orderId. Set payType before calling
 * either submit method, because it is read when the request is built.
 */
package com.norsavel.components.store.viewmodel.pay

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.PayInfo

class PayShortcutVM : BaseViewModel() {

    val api: IGoodsApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)
    var orderId = 0
    /**
     * Chooses the request pair: 1 calls the ...WX endpoints and 2 calls the ...AliPay ones. Any
     * other value makes both submit methods do nothing, so no request is sent and nothing is
     * posted.
     */
    var payType = 1
    var hospitalCarrierBean: HospitalCarrierBean? = null
    /**
     * Both greenOrderSubmit and accompanyOrderSubmit post here, so an observer cannot tell from
     * the value alone which submit produced a given VMResponse.
     */
    val greenOrderSubmitLiveData = StatusLiveData<PayInfo<*>>()
    fun greenOrderSubmit(card_id: Int, appointment_time: Int, hospital_id: Int, doctor_id: Int) {
        when (payType) {
            1 -> {
                HttpManager.go(lifecycleOwner, api.greenOrderSubmitWX(payType, card_id, appointment_time, hospital_id, doctor_id)) {
                    greenOrderSubmitLiveData.postValue(VMResponse(result = it.result, extInfo = it.data, msg = it.msg))
                    // The old orderId is kept when the response has no data or no order_id. For
                    // example, a failed first submit leaves orderId at 0.
                    orderId = it.data?.order_id ?: orderId
                }
            }
            2 -> {
                HttpManager.go(lifecycleOwner, api.greenOrderSubmitAliPay(payType, card_id, appointment_time, hospital_id, doctor_id)) {
                    greenOrderSubmitLiveData.postValue(VMResponse(result = it.result, extInfo = it.data, msg = it.msg))
                    orderId = it.data?.order_id ?: orderId
                }
            }
        }
    }

    fun accompanyOrderSubmit(mobile: String, pay_method: Int, hospital_id: Int, accompany_time: Long, card_id: Int,
                             accompany_id: Int, remarks: String?) {
        // The branch comes from the payType field, not from the pay_method argument. pay_method is
        // only passed through to the request, so the two can disagree.
        when (payType) {
            1 -> {
                HttpManager.go(lifecycleOwner, api.accompanyOrderSubmitWX(mobile, pay_method, hospital_id, accompany_time, card_id, accompany_id, remarks)) {
                    greenOrderSubmitLiveData.postValue(VMResponse(result = it.result, extInfo = it.data, msg = it.msg))
                    orderId = it.data?.order_id ?: orderId
                }
            }
            2 -> {
                HttpManager.go(lifecycleOwner, api.accompanyOrderSubmitAliPay(mobile, pay_method, hospital_id, accompany_time, card_id, accompany_id, remarks)) {
                    greenOrderSubmitLiveData.postValue(VMResponse(result = it.result, extInfo = it.data, msg = it.msg))
                    orderId = it.data?.order_id ?: orderId
                }
            }
        }
    }

}
