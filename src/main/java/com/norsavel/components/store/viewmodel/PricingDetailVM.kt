/*
 * Holds the state for a single pricing order screen. Each method reads the current orderId, sends
 * one IPricingApi request through HttpManager tied to the view model's lifecycleOwner, and posts
 * the converted response to its own StatusLiveData. orderId is read at call time, so it has to be
 * assigned before any request. After the voucher upload posts its result, it chains into
 * getOrderInfo, so orderLiveData observers then get the order as it stands after the upload.
 */
package com.norsavel.components.store.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.storage.bean.AccompanyOrderListInfo
import com.norsavel.components.store.storage.bean.PricingOrderInfo

import java.util.ArrayList

class PricingDetailVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IPricingApi::class.java)
    val orderLiveData = StatusLiveData<PricingOrderInfo>()
    val accompanyOrderLiveData = StatusLiveData<AccompanyOrderListInfo>()
    val updatePayVoucherLiveData = StatusLiveData<EmptyBean>()
    /**
     * Shared by all three requests and stays 0 until the caller assigns it.
     */
    var orderId = 0

    fun getOrderInfo() {
        api.getPricingOrderDetailAsync(orderId).let { it ->
            HttpManager.go(lifecycleOwner, it) {
                orderLiveData.postValue(it.toVMResponse())
            }
        }
    }

    fun accompanyOrderDetail() {
        api.accompanyOrderDetail(orderId).let { it ->
            HttpManager.go(lifecycleOwner, it) {
                accompanyOrderLiveData.postValue(it.toVMResponse())
            }
        }
    }

    fun updatePayVoucher(picture: ArrayList<String>) {
        api.updatePayVoucher(orderId, picture).let { it ->
            HttpManager.go(lifecycleOwner, it) {
                // The upload result is posted before the refresh starts, so observers see the
                // voucher outcome ahead of the refreshed order.
                updatePayVoucherLiveData.postValue(it.toVMResponse())
                // Refresh the order after uploading the voucher
                getOrderInfo()
            }
        }
    }
}
