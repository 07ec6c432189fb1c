/*
 * Fetches the whole spread user list in a single request and posts its result, message and items
 * to userListLiveData.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi

class MineQRCodeVM : BaseViewModel() {

    val userListLiveData = StatusLiveData<List<UserBean>>()

    fun loadList() {
        HttpManager.go(lifecycleOwner,
            LxcRetrofitFactory.retrofit(Host.API.toUrl())
                .create(IMineApi::class.java).mineSpreadListAsync(Int.MAX_VALUE, 1)) {
            userListLiveData.postValue(VMResponse(it.result, it.msg, it.data?.data))
        }
    }

}
