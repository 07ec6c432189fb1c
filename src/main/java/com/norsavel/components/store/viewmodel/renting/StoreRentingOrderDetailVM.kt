/*
 * Loads one order's details by id through IRentingApi and posts the converted response into
 * dataLiveData for observers.
 */
package com.norsavel.components.store.viewmodel.renting

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.bean.RentingOrderDetailBean

class StoreRentingOrderDetailVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)
    val dataLiveData = StatusLiveData<RentingOrderDetailBean>()

    fun loadData(id: String) {
        // The id is passed through unchanged as a String. StoreRentingBookVM.loadOrderInfo calls
        // this same endpoint with order_id.toString().
        HttpManager.go(getLifecycleOwner(), api.getOrderDetailAsync(id)) {
            dataLiveData.postValue(toVMResponse(it))
        }
    }
}
