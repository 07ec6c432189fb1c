/*
 * Loads one order's details and shipment record and sends cancel and confirm requests for it, with
 * each of the four calls posting to its own LiveData. No state is shared between the calls, so
 * they can be issued in any order. Observers tell the outcomes apart by which LiveData fires.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsOrderDetailBean
import com.norsavel.components.store.storage.bean.GoodsOrderLogisticsBean

class GoodsOrderDetailVM : BaseViewModel() {
    val api: IGoodsApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IGoodsApi::class.java)
    val dataLiveData = StatusLiveData<GoodsOrderDetailBean>()
    /**
     * cancelLiveData and confirmLiveData receive only the result and msg of their responses, and
     * any body data is dropped.
     */
    val cancelLiveData = SimpleStatusLiveData()
    val confirmLiveData = SimpleStatusLiveData()
    val shipDataLiveData = StatusLiveData<GoodsOrderLogisticsBean>()

    /**
     * The order detail is looked up by a String id, while shipping, cancel and confirm take Int
     * ids, so callers need the id in both forms.
     */
    fun loadData(id: String) {
        HttpManager.go(
            lifecycleOwner,
            api.getGoodsOrderDetailAsync(id)
        ) {
            dataLiveData.postValue(it.toVMResponse())
        }
    }

    fun loadShipInfo(id: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.getOrderShipAsync(id)
        ) {
            shipDataLiveData.postValue(it.toVMResponse())
        }
    }

    fun cancelOrder(orderId: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.cancelOrderAsync(orderId)
        ) {
            cancelLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    fun confirmOrder(orderId: Int) {
        HttpManager.go(
            lifecycleOwner,
            api.confirmOrderAsync(orderId)
        ) {
            confirmLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }
}
