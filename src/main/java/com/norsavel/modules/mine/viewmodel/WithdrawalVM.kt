/*
 * Requests the withdrawal summary and posts the converted response into a private LiveData.
 * netCashoutIndex returns that LiveData, which is the only way callers can reach it. profit is a
 * string that defaults to "0" and is not set here.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.CashoutIndexBean

class WithdrawalVM : BaseViewModel() {
    var profit = "0"


    fun netCashoutIndex(): StatusLiveData<CashoutIndexBean> {

        HttpManager.go(lifecycleOwner, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java).cashoutIndexAsync(),
            { response ->
                cashoutIndexLiveData.postValue(response.toVMResponse())
            })
        // This returns before the response arrives, and the value is posted later from the
        // callback.
        return cashoutIndexLiveData
    }


    private val cashoutIndexLiveData = StatusLiveData<CashoutIndexBean>()


}
