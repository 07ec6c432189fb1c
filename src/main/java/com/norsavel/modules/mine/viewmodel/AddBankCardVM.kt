/*
 * Loads the list of banks and adds a bank card, building a fresh IMineApi for each request. Both
 * methods start the request and return their LiveData at once. Callers observe that LiveData for
 * the result, which arrives later, and a repeated call posts again to the same object.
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
import com.norsavel.modules.mine.storage.bean.MyBankCard

/**
 *
 *加入银行卡弹窗 viewmodel
 */
class AddBankCardVM:BaseViewModel() {
    val BanksLiveData = StatusLiveData<List<BankBean>>()
    var banks = listOf<BankBean>()
    /**
     * Sent along with the name and card number by netBankcardAdd, so it must be set before that
     * call. It starts empty.
     */
    var bankCode = ""

    /**
     * This is private, so callers reach it only through the return value of netBankcardAdd.
     */
    private val bankcardAddData = StatusLiveData<MyBankCard>()

    /**
     * 网络获取银行名称
     */
    fun netBankBanks(): StatusLiveData<List<BankBean>> {
        HttpManager.go(lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
                .bankBanksAsync()
        ){
            BanksLiveData.postValue(
                VMResponse(it.result,it.msg,it.data)
            )
        }
        return BanksLiveData
    }

    /**
     * 新增银行卡
     */
    fun netBankcardAdd(
        realName:String,cardNo:String,
    ):StatusLiveData<MyBankCard>{
        HttpManager.go(lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMineApi::class.java)
                .bankcardAdd(realName,cardNo,bankCode)
        ){
            bankcardAddData.postValue(
                VMResponse(it.result,it.msg,it.data)
            )
        }
        return bankcardAddData
    }
}
