/*
 * Loads spread details for one invitee and saves a note name for that invitee, both keyed by
 * inviteeId. Callers set inviteeId, and noteName before a save, then call a request method and
 * observe the LiveData it returns, where each response is posted as a VMResponse.
 */
package com.norsavel.modules.mine.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.api.IMineApi
import com.norsavel.modules.mine.storage.bean.AgentSpreadDetail
import com.norsavel.modules.mine.storage.bean.CashoutIndexBean

class ExtendUserDetailsVM : BaseViewModel() {

    /**
     * Both requests send this as-is, so it stays 0 if the caller never sets it.
     */
    var inviteeId = 0
    private val agentSpreadDetailLiveData = StatusLiveData<AgentSpreadDetail>()
    var noteName: String = ""
    val updateNoteNameLiveData = StatusLiveData<CashoutIndexBean>()

    /**
     * Each call starts a new request but returns the same private LiveData, so repeated calls feed
     * one observer.
     */
    fun agentSpreadIndex(): StatusLiveData<AgentSpreadDetail> {
        HttpManager.go(lifecycleOwner,
                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IMineApi::class.java).agentSpreadDetailAsync(inviteeId)) {
            agentSpreadDetailLiveData.postValue(it.toVMResponse())
        }
        return agentSpreadDetailLiveData
    }

    fun netUpdateNoteName(): StatusLiveData<CashoutIndexBean> {
        HttpManager.go(lifecycleOwner,
                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                        .create(IMineApi::class.java).updateNoteNameAsync(inviteeId, noteName)) {
            updateNoteNameLiveData.postValue(VMResponse(it.result, it.msg, it.data))
        }
        return updateNoteNameLiveData
    }

}
