/*
 * Loads the list of report reasons and submits reports against a comment or a reply, each tagged
 * with the reason_id held here. Reasons are published through inFormReasonsLiveData, while the two
 * submit calls report back only through their callback.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.ICommentApi
import com.norsavel.components.piazza.storage.bean.RelateValueInfo

class ReportVM : BaseViewModel() {
    private val api = LxcRetrofitFactory
        .retrofit(Host.API.toUrl())
        .create(ICommentApi::class.java)
    val inFormReasonsLiveData = StatusLiveData<List<RelateValueInfo>>()
    val inFormCommentReplyLiveData = StatusLiveData<List<RelateValueInfo>>()
    /**
     * The caller sets this to the chosen reason before either submit call; it starts as an empty
     * string and is sent as is.
     */
    var reason_id: String? = ""

    fun netInFormReasons() {
        HttpManager.go(
            lifecycleOwner = getLifecycleOwner(),
            task = api.inFormReasonsAsync()
        ) {
            inFormReasonsLiveData.postValue(it.toVMResponse())
        }
    }

    /**
     * call runs only when the server reports success, and a failed request neither calls back nor
     * posts anything.
     */
    fun netInFormCommentReply(was_inform_user_id: String?, call: () -> Unit) {
        HttpManager.go(
            lifecycleOwner = getLifecycleOwner(),
            task = api.inFormCommentReplyAsync(
                was_inform_user_id = was_inform_user_id,
                reason_id = reason_id
            )
        ) { if (it.result) call() }
    }

    /**
     * The comment id is sent in the API's was_inform_user_id parameter, and the callback runs only
     * on success.
     */
    fun netInFormComment(comment_id: String?, call: () -> Unit) {
        HttpManager.go(
            lifecycleOwner = getLifecycleOwner(),
            task = api.inFormCommentAsync(
                was_inform_user_id = comment_id,
                reason_id = reason_id
            )
        ) { if (it.result) call() }
    }
}
