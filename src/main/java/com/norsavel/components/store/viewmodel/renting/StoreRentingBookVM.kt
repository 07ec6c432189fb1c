/*
 * Submits a renting order and loads an order's details through IRentingApi, posting each response
 * into a StatusLiveData for observers. Callers must set rentingId, payType and order_id on the
 * instance first, because both request methods read these fields instead of taking them as
 * arguments. payType decides which payment endpoint receives the order.
 */
package com.norsavel.components.store.viewmodel.renting

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.bean.PayInfo
import com.norsavel.components.store.storage.bean.RentingOrderDetailBean

class StoreRentingBookVM : BaseViewModel(){
    var rentingId = 0
    var payType = 1
    var order_id = 0
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)
    val orderLiveData = StatusLiveData<PayInfo<*>>()
    // in_time and out_time are in milliseconds; the API takes seconds
    fun postRentingOrderAsync(in_time:Long,out_time:Long,resident:String,mobile:String){
        // Only payType 1 and 2 are handled. Any other value sends no request and posts nothing, so
        // orderLiveData stays unchanged.
        when(payType){
            1->{
                // Integer division truncates, so 90_500 ms becomes 90 s. The reply's result, msg
                // and data are rewrapped into a VMResponse so orderLiveData carries the PayInfo
                // payload.
                HttpManager.go(getLifecycleOwner(),api.postRentingOrderForWXAsync(rentingId,
                    in_time/1000,out_time /1000, resident, mobile,payType,order_id)){
                    orderLiveData.postValue(VMResponse(it.result, it.msg, it.data))

                }
            }
            2->{
                HttpManager.go(getLifecycleOwner(),api.postRentingOrderForAliPayAsync(rentingId,
                    in_time/1000,out_time /1000, resident, mobile,payType,order_id)){
                    orderLiveData.postValue(VMResponse(it.result, it.msg, it.data))
                }
            }
        }
    }

    val dataLiveData = StatusLiveData<RentingOrderDetailBean>()

    fun loadOrderInfo() {
        // order_id is sent as text. With the default 0, the request asks for "0".
        HttpManager.go(getLifecycleOwner(), api.getOrderDetailAsync(order_id.toString())) {
            dataLiveData.postValue(toVMResponse(it))
        }
    }

}
