/*
 * Fetches the message center summary when lazyInitData runs and posts the converted response to
 * dataLiveData; calling loadData again refreshes it.
 */
package com.norsavel.components.information.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.api.IMsgApi
import com.norsavel.components.information.storage.bean.MsgCenterInfo

class MsgCenterVM : BaseViewModel() {
    val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMsgApi::class.java)

    val dataLiveData = StatusLiveData<MsgCenterInfo>()

    override fun lazyInitData() {
        super.lazyInitData()
        loadData()
    }

    fun loadData() {
        HttpManager.go(lifecycleOwner, api.getMsgCenterDataAsync()) {
            dataLiveData.postValue(it.toVMResponse())
        }
    }
}
