/*
 * Loads a single post's detail and the banner shown with it. loadData publishes its response to
 * the shared PiazzaLiveData holder rather than to a field of this view model, so any observer of
 * that holder receives it.
 */
package com.norsavel.components.piazza.viewmodel

import androidx.lifecycle.MutableLiveData

import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.IBannerBean
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.IPiazzaApi
import com.norsavel.components.piazza.storage.livedata.PiazzaLiveData

class DynamicDetailForImageVM : BaseViewModel() {
    private val api: IPiazzaApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IPiazzaApi::class.java)
    val bannerLiveData: MutableLiveData<List<IBannerBean>> = MutableLiveData()
    fun loadData(id: Int) {
        // Failed responses are converted and posted too.
        HttpManager.go(lifecycleOwner, api.dynamicDynamicDetailAsync(id)) {
            PiazzaLiveData.nowPreviewPiazzaInfoLiveData.postValue(it.toVMResponse())
        }
    }

    fun loadBannerData() {
        // With the safe call, nothing is posted when adService is null.
        ServiceFactory.adService?.getThreadDoctorBanner {
            bannerLiveData.postValue(it)
        }
    }
}
