/*
 * Drives payment for a pricing order. createOrderAsync picks the WeChat or Alipay endpoint from
 * payType and sends the order, card and pricing ids along with the instalment and insurance
 * settings. It then posts the payment info to createOrderLiveData. The order_id returned is
 * written back into orderId, so a later getOrderInfo or a repeated createOrderAsync targets the
 * order the server answered with. The instalment stage comes from the shared
 * PricingLiveData.stagesId, read at the moment of the call.
 */
package com.norsavel.components.store.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.PayInfo
import com.norsavel.components.store.storage.bean.PricingOrderInfo
import com.norsavel.components.store.storage.livedata.PricingLiveData

class PricingPayInfoVM : BaseViewModel() {
    private val pricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IPricingApi::class.java)
    val createOrderLiveData = StatusLiveData<PayInfo<*>>()
    val orderLiveData = StatusLiveData<PricingOrderInfo>()
    var pricingId = 0
    var orderId = 0
    /**
     * 1 means instalments are on. Any other value makes createOrderAsync send a stages id of 0.
     */
    var is_allow_instalment = 0
    var is_allow_insurance = 0
    var cardId = 0
    var payType = 1  //支付方式，1-微信支付，2-支付宝支付

    fun getOrderInfo() {
        pricingApi.getPricingOrderDetailAsync(orderId).let { it ->
            HttpManager.go(lifecycleOwner, it) {
                orderLiveData.postValue(it.toVMResponse())
            }
        }
    }

    fun createOrderAsync() {
        // A payType other than 1 or 2 sends no request and posts nothing.
        if (payType == 1) {
            pricingApi.createOrderForWXAsync(
                orderId,
                cardId,
                pricingId,
                if (is_allow_instalment == 1) PricingLiveData.stagesId else 0,
                is_allow_insurance,
                payType
            ).let { it ->
                HttpManager.go(lifecycleOwner, it) {
                    // Built directly rather than through toVMResponse, keeping result, msg and the
                    // PayInfo data unchanged.
                    createOrderLiveData.postValue(VMResponse(it.result, it.msg, it.data))
                    // If data or its order_id is null, the earlier orderId is kept.
                    orderId = it.data?.order_id ?: orderId
                }
            }
        } else if (payType == 2) {
            // Same arguments as the WeChat branch. Only the endpoint differs.
            pricingApi.createOrderForAliPayAsync(
                orderId,
                cardId,
                pricingId,
                if (is_allow_instalment == 1) PricingLiveData.stagesId else 0,
                is_allow_insurance,
                payType
            ).let { it ->
                HttpManager.go(lifecycleOwner, it) {
                    createOrderLiveData.postValue(VMResponse(it.result, it.msg, it.data))
                    orderId = it.data?.order_id ?: orderId
                }
            }
        }
    }
}
