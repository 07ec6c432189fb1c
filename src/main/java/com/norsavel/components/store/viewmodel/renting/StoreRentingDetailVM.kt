/*
 * Requests the details of one renting item and holds the check-in and check-out times chosen for
 * it. Results go to the shared StoreLiveData.rentingDetailLiveData, not to a field of this view
 * model, so any observer of that object receives them.
 */
package com.norsavel.components.store.viewmodel.renting

import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IRentingApi
import com.norsavel.components.store.storage.livedata.StoreLiveData

class StoreRentingDetailVM : BaseViewModel(){

    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IRentingApi::class.java)

    fun getRentingDetail(id:Int){
        HttpManager.go(getLifecycleOwner(),api.getRentingDetailAsync(id)){
            StoreLiveData.rentingDetailLiveData.postValue(toVMResponse(it))
        }
    }
    var checkInTime = System.currentTimeMillis()
    /**
     * Defaults to one day (24*60*60*1000 = 86,400,000 ms) after a separate clock read.
     */
    var checkOutTime = System.currentTimeMillis()+24*60*60*1000


}
