/*
 * Posts a new comment or a reply and publishes each outcome, converted by toVMResponse, on its own
 * LiveData. The caller sets piazzaId, type and commentId to choose the target before posting, and
 * each of them defaults to 0.
 */
package com.norsavel.components.piazza.viewmodel

import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.api.ICommentApi
import com.norsavel.components.piazza.storage.bean.CommentInfo
import com.norsavel.components.piazza.storage.bean.ReplyInfo

class PostCommentVM : BaseViewModel() {
    private val api = LxcRetrofitFactory
        .retrofit(Host.API.toUrl())
        .create(ICommentApi::class.java)
    var piazzaId = 0
    var type = 0
    var commentId = 0
    val postReplyLiveData = StatusLiveData<ReplyInfo>()
    val postCommentLiveData = StatusLiveData<CommentInfo>()

    /**
     * The new comment is attached to the current piazzaId.
     */
    fun poseComment(content: String) {
        HttpManager.go(
            lifecycleOwner = getLifecycleOwner(),
            task = api.postCommentAsync(piazzaId, content)
        ) { postCommentLiveData.postValue(it.toVMResponse()) }
    }

    /**
     * A reply goes to the current commentId with the current type, and pid is passed through
     * unchanged with the content.
     */
    fun poseReply(
        pid: Int,
        content: String
    ) {
        HttpManager.go(
            lifecycleOwner = getLifecycleOwner(),
            task = api.postReplyAsync(commentId, content, type, pid)
        ) { postReplyLiveData.postValue(it.toVMResponse()) }
    }

}
