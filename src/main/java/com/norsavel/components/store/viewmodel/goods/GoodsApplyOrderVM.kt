/*
 * Prepares and submits a goods order. loadData requests preview data for the given ids and
 * order_id into dataLiveData. createOrder then takes the SKU ids from that stored preview and
 * calls the WeChat or Alipay create endpoint, chosen by payType, posting the result to
 * orderLiveData. The preview must have arrived before createOrder can send anything.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsApplyOrderBean
import com.norsavel.components.store.storage.bean.PayInfo

class GoodsApplyOrderVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IGoodsApi::class.java)
    val dataLiveData = StatusLiveData<GoodsApplyOrderBean>()
    /**
     * Starts at -1 until an address is chosen, and createOrder sends whatever value this holds at
     * the time.
     */
    var selectAddressID: Int = -1//选中地址id
    var payType = 1
    val orderLiveData = StatusLiveData<PayInfo<*>>()
    var order_id: Int = 0

    /**
     * A null ids list is sent as an empty list.
     */
    fun loadData(ids: List<Int>?) {
        HttpManager.go(
            lifecycleOwner,
            api.applyGoodsOrderAsync(ids.orEmpty().toMutableList(), order_id = order_id)
        ) {
            dataLiveData.postValue(it.toVMResponse())
        }
    }

    fun createOrder() {
        // 1: WeChat pay, 2: Alipay
        val skuIds = dataLiveData.value?.extInfo?.skus?.map { it.goods_sku_id } ?: run {
            orderLiveData.postValue(VMResponse(false, dataLiveData.value?.msg))
            return
        }
        // Only 1 and 2 are handled, so any other payType sends no request and posts nothing.
        when (payType) {
            1 -> HttpManager.go(
                lifecycleOwner,
                api.createGoodsOrderForWXAsync(
                    order_id,
                    selectAddressID,
                    skuIds.toMutableList(),
                    payType
                )
            ) {
                orderLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            }
            2 -> HttpManager.go(
                lifecycleOwner,
                api.createGoodsOrderForAliPayAsync(
                    order_id,
                    selectAddressID,
                    skuIds.toMutableList(),
                    payType
                )
            ) {
                orderLiveData.postValue(VMResponse(it.result, it.msg, it.data))
            }
        }

    }
}
