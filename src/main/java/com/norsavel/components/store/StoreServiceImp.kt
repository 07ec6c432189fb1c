/*
 * Implements IStoreService for the store component. It hands out the store home and pricing-search
 * fragments, starts goods selection for a dynamic post, and wraps two cart requests to IGoodsApi.
 * Selection state lives in the shared DynamicPostSelectGoodsManager: startSelectDynamicGoods
 * stores the callback and fills the three lists there before it routes to the selection activity.
 * Each cart method builds a Retrofit IGoodsApi for Host.API on every call and hands the async call
 * to HttpManager.go, whose callback receives the response.
 */
package com.norsavel.components.store

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.router.IStoreService
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.store.api.IGoodsApi
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager
import com.norsavel.components.store.view.StoreHomeFragment
import com.norsavel.components.store.view.combo.SearchPricingListFragment

class StoreServiceImp: IStoreService {
    override fun init(context: Context?) {

    }

    override fun createStoreHomeFragment(): BaseFragment<*, *> {
        return StoreHomeFragment.newInstance()
    }

    override fun startSelectDynamicGoods(
        selectGoodsList: java.util.ArrayList<Int?>?,
        selectRentingList: java.util.ArrayList<Int?>?,
        selectPricingList: java.util.ArrayList<Int?>?,
        event: (
            ArrayList<Int?>,
            ArrayList<Int?>,
            ArrayList<Int?>
        ) -> Unit
    ) {
        // The callback is kept on the shared manager, and each list is copied into a new ArrayList
        // before it reaches the caller, so later edits to the manager's lists do not change what
        // the caller received.
        DynamicPostSelectGoodsManager.event = { g, r, p -> event(ArrayList(g), ArrayList(r), ArrayList(p)) }
        // New lists replace any left from an earlier selection, so nothing carries over between
        // calls.
        DynamicPostSelectGoodsManager.selectPricingList = ArrayList()
        DynamicPostSelectGoodsManager.selectGoodsList = ArrayList()
        DynamicPostSelectGoodsManager.selectRentingList = ArrayList()
        // A null argument leaves its list empty, and null entries are dropped, e.g. [3, null, 7]
        // becomes [3, 7].
        if (selectPricingList != null) {
            DynamicPostSelectGoodsManager.selectPricingList.addAll(selectPricingList.filterNotNull())
        }
        if (selectRentingList != null) {
            DynamicPostSelectGoodsManager.selectRentingList.addAll(selectRentingList.filterNotNull())
        }
        if (selectGoodsList != null) {
            DynamicPostSelectGoodsManager.selectGoodsList.addAll(selectGoodsList.filterNotNull())
        }
        // Navigation comes last, after the callback and all three lists are in place.
        ARouter.getInstance().build("/store/PostDynamicSelectGoodsActivity").navigation()
    }

    override fun createSearchPricingFragment(): BaseFragment<*, *> {
        return SearchPricingListFragment.newInstance()
    }

    /**
     * The cast expects a fragment from createSearchPricingFragment; any other BaseFragment throws
     * ClassCastException.
     */
    override fun changeSearchPricingFragmentKeyword(fragment: BaseFragment<*, *>, keyword: String) {
        (fragment as SearchPricingListFragment).setKeyWord(keyword)
    }

    override fun getGoodsCartCount(call: (Int) -> Unit) {
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl())
                .create(IGoodsApi::class.java).getCartCountAsync()
        ) {
            // On a failed result the callback is never invoked; a successful result with no data
            // reports 0.
            if (it.result) {
                call(it.data?.count ?: 0)
            }
        }
    }

    override fun addGoodsCart(goodsId: Int, skuId: Int, count: Int, call: (SimpleVMResponse) -> Unit) {
        HttpManager.go(
            LxcRetrofitFactory.retrofit(Host.API.toUrl())
                .create(IGoodsApi::class.java).addCartAsync(goodsId, skuId, count)
        ) {
            // The success flag and message are passed through in both cases, so the caller decides
            // what to do.
            call(SimpleVMResponse(it.result, it.msg))
        }
    }
}
