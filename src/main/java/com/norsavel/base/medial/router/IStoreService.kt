package com.norsavel.base.medial.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.view.BaseFragment

/**
 * 商城模块：商品、公寓、套餐、购物车
 */
interface IStoreService : IProvider {
    fun createStoreHomeFragment(): BaseFragment<*, *>

    fun createSearchPricingFragment(): BaseFragment<*, *>

    // fragment 须是 createSearchPricingFragment 创建的
    fun changeSearchPricingFragmentKeyword(fragment: BaseFragment<*, *>, keyword: String)

    /**
     * Opens the goods picker for a post; event gets the goods, renting and pricing ids picked.
     */
    fun startSelectDynamicGoods(
        selectGoodsList: ArrayList<Int?>?,
        selectRentingList: ArrayList<Int?>?,
        selectPricingList: ArrayList<Int?>?,
        event: (ArrayList<Int?>, ArrayList<Int?>, ArrayList<Int?>) -> Unit
    )

    fun getGoodsCartCount(call: (Int) -> Unit)

    fun addGoodsCart(goodsId: Int, skuId: Int, count: Int, call: (SimpleVMResponse) -> Unit)
}
