/*
 * Submits a cash-out request for a chosen card and amount, and loads the list of banks and the
 * user's own cards through IMineApi. Each net method starts its request via HttpManager.go and
 * returns its LiveData at once, before any response, so callers observe the returned object. Every
 * response, success or not, is posted with its result flag and message.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.BankBean
import com.norsavel.modules.mine.storage.bean.CashoutIndexBean
import com.norsavel.modules.mine.storage.bean.MyBankCard

class ProfitBankVM : BaseViewModel() {
    ///  id
    var bankcarId = 0

    /// 提现金额
    var money = "0"

    /// 可提现收益
    var actProfit = "0"

    var myBanks: List<MyBankCard> = arrayListOf()

    ///提现申请接口
    val cashoutAddLiveData = StatusLiveData<CashoutIndexBean>()
    /**
     * bankcarId and money are read when this is called, so set them first; the same LiveData field
     * is returned every time, so repeated calls post into one holder.
     */
    fun netCashoutAdd(): StatusLiveData<CashoutIndexBean> {
        HttpManager.go(
            lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
                .cashoutAddAsync(bankcarId, money)
        ) {
            cashoutAddLiveData.postValue(VMResponse(it.result, it.msg, it.data))
        }
        return cashoutAddLiveData
    }

    ///银行卡列表接口    获取所有可用银行列表
    private val BanksLiveData = StatusLiveData<List<BankBean>>()
    fun netBankBanks(): StatusLiveData<List<BankBean>> {
        HttpManager.go(
            lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
                .bankBanksAsync()
        ) { BanksLiveData.postValue(VMResponse(it.result, it.msg, it.data)) }
        return BanksLiveData
    }

    //我的银行卡列表接口 获取我的银行卡列表
    val myBankCardsLiveData = StatusLiveData<List<MyBankCard>>()
    fun netMyBankCards(): StatusLiveData<List<MyBankCard>> {
        HttpManager.go(
            lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
                .myBankCardsAsync()
        ) {
            myBankCardsLiveData.postValue(VMResponse(it.result, it.msg, it.data))
        }
        return myBankCardsLiveData
    }
}
