/*
 * Backs the shopping cart: it loads the cart list, changes the quantity of one line, and deletes
 * one or many SKUs. Each of these is a single request whose result goes to its own LiveData. The
 * single-item calls post the caller's position as the data, not anything from the server.
 */
package com.norsavel.components.store.viewmodel.goods

import com.norsavel.base.livedata.SimpleStatusLiveData
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.bean.GoodsCartBean

class GoodsCartVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl())
        .create(IGoodsApi::class.java)
    val listLiveData = StatusLiveData<List<GoodsCartBean>>()
    val updateSkuLiveData = StatusLiveData<Int>()
    val deleteSkuLiveData = StatusLiveData<Int>()
    val deleteSkusLiveData = SimpleStatusLiveData()

    fun loadCartList() {
        HttpManager.go(lifecycleOwner, api.getGoodsCartListAsync()) {
            this.listLiveData.postValue(it.toVMResponse())
        }
    }
    /**
     * position is not sent to the server and is only echoed back in updateSkuLiveData.
     */
    fun updateSkuCount(number: Int,position: Int, item: GoodsCartBean) {
        HttpManager.go(lifecycleOwner, api.updateSkuCountAsync(item.goods_id, item.goods_sku_id, number)) {
            if (it.result) {
                // The passed item is changed in place only on success. On failure it keeps its old
                // number, while observers still receive the position.
                item.number = number
            }
            updateSkuLiveData.postValue(VMResponse(it.result, it.msg,position))
        }
    }

    fun deleteSkus(items: Collection<GoodsCartBean?>) {
        // Every element must be non-null. All SKU ids go in one request, and only success and
        // message are posted.
        HttpManager.go(lifecycleOwner, api.deleteCartGoodsAsync(items.map { it!!.goods_sku_id }.toMutableList())) {
            deleteSkusLiveData.postValue(SimpleVMResponse(it.result, it.msg))
        }
    }

    fun deleteSku(id: Int, position: Int) {
        // Uses the same endpoint as deleteSkus with a one-id list.
        HttpManager.go(lifecycleOwner,
            api.deleteCartGoodsAsync(arrayListOf(id))) {
            deleteSkuLiveData.postValue(VMResponse(it.result, it.msg, position))
        }
    }
}
