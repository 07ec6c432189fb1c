/*
 * Holds the state of the goods detail screen. loadDetail fetches the item for goodsId and posts
 * the converted response to detailLiveData, so goodsId must be set before the call because it
 * starts at 0.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsDetailBean
import com.norsavel.components.store.storage.bean.SkuBean

class ActivityGoodsDetailVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IGoodsApi::class.java)
    val detailLiveData = StatusLiveData<GoodsDetailBean>()

    /**
     * selectSkus and selectCount are only stored here, and nothing in this class reads them or
     * sends them.
     */
    var selectSkus: SkuBean? = null
    var selectCount: Int? = 0
    var goodsId: Int = 0
    fun loadDetail() {
        HttpManager.go(lifecycleOwner, api.getGoodsDetailAsync(goodsId)){
            detailLiveData.postValue(it.toVMResponse())
        }
    }
}
