/*
 * Fetches paged top-level comments for the post id, expands replies and handles comment likes.
 * Each CommentInfo becomes a CommentParentBean that shows its first two replies inline and holds
 * the rest in a list. loadExpandReply fetches the full reply list and posts only the replies that
 * are not already inline. addNewComment changes a parent bean and its adapter in place, pushing
 * existing replies down one slot.
 */
package com.norsavel.components.piazza.viewmodel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.adatper.comment.CommentNodeAdapter
import com.norsavel.components.piazza.api.ICommentApi
import com.norsavel.components.piazza.storage.bean.CommentInfo
import com.norsavel.components.piazza.storage.bean.CommentParentBean
import com.norsavel.components.piazza.storage.bean.CommentSunsetBean

class DynamicCommentVM : BaseViewModel() {
    private val api: ICommentApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICommentApi::class.java)
    val commentLiveData = StatusLiveData<MutableList<CommentParentBean>>()
    val commentMoreLiveData: StatusLiveData<MutableList<BaseNode>> = StatusLiveData()
    var id: Int = 0
    var page: Int = 1
    private var pageSize: Int = 20
    var flag: String = "0"
    var totalCount = 0
    fun reloadList() {
        page = 1
        flag = "2"
        getData()
    }

    fun loadMore() {
        flag = "1"
        getData()
    }

    private fun getData() {
        HttpManager.go(lifecycleOwner, api.getDynamicCommentAsync(pageSize, page, id)) {
            val list = mutableListOf<CommentParentBean>()
            it.data?.data?.forEach { comments ->
                list.add(injectionCommentDate(comments))
            }
            // When the response has no data, total falls back to 0.
            totalCount = it.data?.total ?: 0
            // Posted even when result is false, in which case the list may be empty.
            commentLiveData.postValue(VMResponse(it.result, it.msg, list))
            if (!it.data?.data.isNullOrEmpty()) {
                page++
            }
        }
    }

    fun loadExpandReply(commentId: Int) {
        HttpManager.go(lifecycleOwner, api.getExpandReplyAsync(commentId)) {
            val list = mutableListOf<BaseNode>()
            // The first two replies are already shown as sunsetComment1/2, so only indices 2 and
            // up are posted. For example, 5 replies post indices 2–4, and fewer than 3 post an
            // empty list.
            if (!it.data.isNullOrEmpty() && ((it.data?.size ?: 0) >= 3)) {
                it.data!!.forEachIndexed { index, reply ->
                    if (index >= 2) {
                        // create_time is multiplied by 1000L, so the product is a Long, matching
                        // injectionCommentDate.
                        list.add(CommentSunsetBean(reply.id, reply.user, reply.like_alread == 1, reply.like_count, reply.to_user, reply.create_time * 1000L, reply.content))
                    }
                }
            }
            commentMoreLiveData.postValue(VMResponse(extInfo = list, result = it.result, msg = it.msg))
        }
    }

    /**
     * The callback gets only the request's result flag. The local like state is left unchanged
     * here.
     */
    fun pickLikeComment(id: Int, ev: (Boolean) -> Unit) {
        HttpManager.go(lifecycleOwner, api.commentPickLikeAsync(id)) {
            ev.invoke(it.result)
        }
    }

    fun unPickLikeComment(id: Int, ev: (Boolean) -> Unit) {
        HttpManager.go(lifecycleOwner, api.commentUnPickLikeAsync(id)) {
            ev.invoke(it.result)
        }
    }

    fun injectionCommentDate(data: CommentInfo): CommentParentBean {
        var sunset1: CommentSunsetBean? = null
        var sunset2: CommentSunsetBean? = null
        val sunset3: MutableList<CommentSunsetBean> = mutableListOf()
        // Index 0 goes to sunset1, index 1 to sunset2 and the rest, in order, go to sunset3.
        data.replies.forEachIndexed { idx, reply ->
            val commentSunsetBean = CommentSunsetBean(reply.id, reply.user, reply.like_alread == 1,
                reply.like_count, reply.to_user, reply.create_time * 1000L, reply.content)
            when (idx) {
                0 -> sunset1 = commentSunsetBean
                1 -> sunset2 = commentSunsetBean
                else -> sunset3.add(commentSunsetBean)
            }
        }
        // moreCommentCount is reply_count minus the two inline replies. For example, 5 gives 3,
        // and 1 gives −1, so a value of zero or less means nothing is hidden.
        return CommentParentBean(id = data.id,
            user = data.user,
            time = data.create_time * 1000L,
            hasLike = data.like_already == 1,
            likeCount = data.like_count,
            content = data.content,
            sunsetComment1 = sunset1,
            sunsetComment2 = sunset2,
            commentMoreSunset = sunset3,
            moreCommentCount = data.reply_count - 2)
    }

    /**
     * The new reply always becomes sunsetComment1. The old first reply moves to second, and the
     * old second moves into the adapter's child list at index 0.
     */
    fun addNewComment(parentBean: CommentParentBean, adapter: CommentNodeAdapter, position: Int, newComment: CommentSunsetBean) {
        if (parentBean.sunsetComment1 == null) {
            parentBean.sunsetComment1 = newComment
        } else {
            val temp = parentBean.sunsetComment1
            parentBean.sunsetComment1 = newComment
            if (parentBean.sunsetComment2 == null) {
                parentBean.sunsetComment2 = temp
            } else {
                val temp2 = parentBean.sunsetComment2
                parentBean.sunsetComment2 = temp
                // The list is created before nodeAddData so the node has children to insert into.
                if (parentBean.commentMoreSunset == null) parentBean.commentMoreSunset = mutableListOf()
                adapter.nodeAddData(parentBean, 0, temp2!!)
                // A value of zero or less counts as none, so it becomes 1. For example, −1 becomes
                // 1 and 3 becomes 4.
                if (parentBean.moreCommentCount <= 0) parentBean.moreCommentCount = 1 else parentBean.moreCommentCount += 1
            }
        }
        // Redraws the parent row so its changed inline replies appear.
        adapter.notifyItemChanged(position)
    }
}
