package com.norsavel.components.information.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.information.storage.bean.CommentMsgBean
import com.norsavel.components.information.storage.bean.LikeMsgBean
import com.norsavel.components.information.storage.bean.MsgCenterInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 消息中心
 */
interface IMsgApi {
    /**
     * 消息中心数据展示
     */
    @GET("message-centre/index")
    fun getMsgCenterDataAsync(): Deferred<Response<BaseResponse<MsgCenterInfo>>>

    /**
     * 我的评论消息
     */
    @GET("thread-comment/my-list")
    fun getMineCommentMsgAsync(@Query("limit") pageSize: Int, @Query("page") page: Int):
            Deferred<Response<BaseResponse<ListResponse<CommentMsgBean>>>>

    /**
     * 我的点赞的帖子
     */
    @GET("thread-like/list")
    fun getMineLikeMsgAsync(@Query("limit") pageSize: Int, @Query("page") page: Int):
            Deferred<Response<BaseResponse<ListResponse<LikeMsgBean>>>>
}
