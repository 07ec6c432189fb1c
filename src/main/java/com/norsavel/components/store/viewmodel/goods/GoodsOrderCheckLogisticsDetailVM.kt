/*
 * Requests the shipment record for one order id and posts the converted response to dataLiveData.
 * Each loadData call issues a new request, and the class keeps no other state.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsOrderLogisticsBean

class GoodsOrderCheckLogisticsDetailVM : BaseViewModel() {
    val api: IGoodsApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)
    val dataLiveData = StatusLiveData<GoodsOrderLogisticsBean>()

    /**
     * The id goes unchanged to getOrderShipAsync, the same call GoodsOrderDetailVM.loadShipInfo
     * makes.
     */
    fun loadData(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.getOrderShipAsync(id)
        ) {
            dataLiveData.postValue(it.toVMResponse())
        }
    }
}
