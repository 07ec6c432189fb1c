/*
 * Fetches one video dynamic's detail by id through IPiazzaApi and posts it to a LiveData after
 * toVMResponse converts it. loadData and loadPrevData send the same request and differ only in
 * where the result goes.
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
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData

class DynamicDetailForVideoVM : BaseViewModel() {
    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)
    val prevLiveData = StatusLiveData<PiazzaDetailBean>()

    fun loadData(id: Int){
        HttpManager.go(lifecycleOwner, api.dynamicDynamicDetailVideoAsync(id)) {
            // Posts to the shared PiazzaLiveData holder, so observers outside this view model also
            // get the current preview.
            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.postValue(it.toVMResponse())
        }
    }


    fun loadPrevData(id: Int){
        HttpManager.go(lifecycleOwner, api.dynamicDynamicDetailVideoAsync(id)) {
            // Goes to this view model's own LiveData, so only its observers see the previous item.
            prevLiveData.postValue(it.toVMResponse())
        }
    }
}
