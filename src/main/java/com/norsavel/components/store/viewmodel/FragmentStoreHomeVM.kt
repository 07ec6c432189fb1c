/*
 * Fetches two city-keyed datasets through Retrofit APIs built on the same API host. One is the
 * default pricing, which goes into the shared PricingLiveData holder. The other is store
 * recommendations, which go to this view model's storeLiveData. Both requests run through
 * HttpManager.go, tied to the view model's lifecycleOwner.
 */
package com.norsavel.components.store.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IPricingApi
import com.norsavel.components.store.api.IStoreApi
import com.norsavel.components.store.storage.bean.StoreHomeRecommendBean
import com.norsavel.components.store.storage.livedata.PricingLiveData

class FragmentStoreHomeVM: BaseViewModel() {

    //获取定价api
    private val pricingApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPricingApi::class.java)

    //获取门店api
    private val storeApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IStoreApi::class.java)

    //获取门店数据
    val storeLiveData = StatusLiveData<StoreHomeRecommendBean>()


    fun loadPricingData(cityId: Int?){
        // The pricing result is posted to the shared PricingLiveData.defaultPricingData, not to a
        // field here, so any observer of that holder receives it.
        HttpManager.go(lifecycleOwner,pricingApi.getDefaultPricingAsync(cityId)){
            val data = it.data
            PricingLiveData.defaultPricingData.postValue(data)
        }
    }


    fun loadStore(cityId: Int?){
        HttpManager.go(lifecycleOwner, storeApi.getStoreMallRecommendAsync(cityId)){
            // The whole response is converted with toVMResponse, so observers get the status and
            // message as well as the data.
            storeLiveData.postValue(it.toVMResponse())
        }
    }
}
