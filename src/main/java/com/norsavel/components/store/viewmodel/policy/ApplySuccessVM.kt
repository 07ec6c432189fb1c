/*
 * Fetches the app configuration on request and posts it to appConfigLiveData. orderId is only held
 * for callers and is not read by the shown code.
 */
package com.norsavel.components.store.viewmodel.policy

import androidx.lifecycle.MutableLiveData
import com.norsavel.base.medial.api.IMedialApi
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.api.IStoreApi

class ApplySuccessVM : BaseViewModel() {
    private val api: IStoreApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IStoreApi::class.java)
    var orderId = 0
    val appConfigLiveData = MutableLiveData<AppConfigBean>()
    fun getAppConfig(){
        // The config comes from IMedialApi rather than the class-level IStoreApi, so a client for
        // it is created on every call.
        val medialApi: IMedialApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IMedialApi::class.java)
        HttpManager.go(medialApi.getAppConfigAsync(),{
            // Only successful responses are posted. On failure the LiveData keeps its previous
            // value, or stays empty.
            if (it.result){
                appConfigLiveData.postValue(it.data)
            }
        })
    }
}
