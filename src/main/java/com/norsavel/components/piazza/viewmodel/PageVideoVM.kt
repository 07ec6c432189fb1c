/*
 * Loads a video dynamic's detail by id through IPiazzaApi, sending listType with each request. It
 * posts the converted result to nextLiveData from loadData or to prevLiveData from loadPrevData.
 * Both LiveData belong to this view model.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.bean.PiazzaDetailBean

class PageVideoVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)
    val nextLiveData = StatusLiveData<PiazzaDetailBean>()
    val prevLiveData = StatusLiveData<PiazzaDetailBean>()
    /**
     * Null until a caller sets it; the value it holds when a load method is called goes into that
     * request.
     */
    var listType: Int? = null

    fun loadData(id: Int){
        HttpManager.go(lifecycleOwner, api.dynamicDynamicDetailVideoAsync(id,listType)) {
             nextLiveData.postValue(it.toVMResponse())
        }
    }
    fun loadPrevData(id: Int){
        HttpManager.go(lifecycleOwner, api.dynamicDynamicDetailVideoAsync(id,listType)) {
            prevLiveData.postValue(it.toVMResponse())
        }
    }
}
