/*
 * Keeps selection state for picking goods, renting and pricing items in one process-wide object.
 * It holds id lists of chosen items, lists of the matching item objects, an observable total count
 * and an optional callback that receives the id lists.
 */
package com.norsavel.components.store.storage.even

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.components.store.storage.bean.GoodsBean
import com.norsavel.components.store.storage.bean.PricingBean
import com.norsavel.components.store.storage.bean.RentingBean

object DynamicPostSelectGoodsManager  {

    val countLiveData :MutableLiveData<Int> = MutableLiveData()

    /**
     * Posts the sum of the three id list sizes, for example 2 goods, 0 renting and 1 pricing posts
     * 3. Changing a list does not update the count, so this must be called afterwards.
     */
    fun checkCount(){
        countLiveData.postValue(selectGoodsList.size+ selectRentingList.size + selectPricingList.size)
    }

    var selectGoodsList  :ArrayList<Int> = ArrayList<Int>()
    var selectRentingList  :ArrayList<Int> = ArrayList<Int>()
    var selectPricingList  :ArrayList<Int> = ArrayList<Int>()

    val goodsLiveData = StatusLiveData<List<GoodsBean>>()
    val pricingLiveData = StatusLiveData<List<PricingBean>>()
    val rentingLiveData = StatusLiveData<List<RentingBean>>()

    /**
     * Takes the goods, renting and pricing id lists, in that order, when onBack runs; while it is
     * null nothing is notified.
     */
    var event :((ArrayList<Int> ,ArrayList<Int> ,ArrayList<Int>)->Unit)? =null

    fun onBack(){
        event?.invoke(selectGoodsList, selectRentingList, selectPricingList)
    }

    val goodsSelectList = ArrayList<GoodsBean>()
    val pricingSelectList = ArrayList<PricingBean>()
    val rentingSelectList = ArrayList<RentingBean>()


}
