/*
 * Creates an order for the set hospitalId and doctorId and posts the returned OrderInfo to
 * applyPolicyData. planMark passes only the request's result flag to its callback. Both ids should
 * be set before applyPolicy is called.
 */
package com.norsavel.modules.shortcut.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.shortcut.api.IShortcutApi
import com.norsavel.modules.shortcut.storage.bean.OrderInfo

class SetMealDetailsVM : BaseViewModel() {
    val applyPolicyData: MutableLiveData<OrderInfo> = MutableLiveData()
    private val api: IShortcutApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IShortcutApi::class.java)

    var hospitalId: Int = 0

    var doctorId: Int = 0

    var isApply: Boolean = false

    /**
     * 获取订单号
     */
    fun applyPolicy() {
        HttpManager.go(
            lifecycleOwner,
            api.createOrderAsync(
                hospitalId,
                doctorId
            )
        ) {
            // it.data is posted without checking the result flag.
            applyPolicyData.postValue(
                it.data
            )
        }
    }

    fun planMark(call: (isMark: Boolean) -> Unit) {
        HttpManager.go(
            lifecycleOwner,
            api.planMark()
        ) {
            // The response data is ignored; the callback sees only the result flag.
            call.invoke(it.result)
        }
    }
}
