/*
 * Declares the Retrofit endpoints for a thread's comments and the replies under them. These cover
 * listing, posting, liking and unliking, fetching a comment's replies, and reporting users,
 * comments and replies along with the report reasons. GET calls send their arguments as query
 * parameters, and POST calls send them as form-encoded fields. Every method returns a Deferred
 * wrapping a Retrofit Response, so a caller awaits it inside a coroutine and can check the HTTP
 * status before reading the BaseResponse body. Liking and unliking are separate endpoints, so the
 * caller picks one based on the current like state.
 */
package com.norsavel.components.piazza.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.piazza.storage.bean.CommentInfo
import com.norsavel.components.piazza.storage.bean.RelateValueInfo
import com.norsavel.components.piazza.storage.bean.ReplyInfo
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The three report methods take nullable String ids, and Retrofit leaves out a form field whose
 * value is null, so passing null sends the request without that field. Parameter names do not
 * always match the field they fill. In inFormCommentAsync the value named was_inform_user_id is
 * sent as comment_id, and in inFormCommentReplyAsync it is sent as reply_id. For postReplyAsync,
 * the doc comment gives the rules: type 1 replies to a comment and type 2 to a reply, and pid is 0
 * when there is no parent reply.
 */
interface ICommentApi {
    
    /**
     * Pages through one thread's comments, sending pageSize as limit. The result comes wrapped in
     * ListResponse, unlike getExpandReplyAsync, which returns one comment's replies as a plain
     * List with no paging arguments.
     */
    @GET("thread-comment/list")
    fun getDynamicCommentAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
        @Query("thread_id")
        id: Int
    ): Deferred<Response<BaseResponse<ListResponse<CommentInfo>>>>
    
    /**
     * 发布评论
     * @param thread_id : 动态id
     * @param content : 评论内容
     */
    @FormUrlEncoded
    @POST("thread-comment/add")
    fun postCommentAsync(
        @Field("thread_id")
        thread_id: Int,
        @Field("content")
        content: String,
    ): Deferred<Response<BaseResponse<CommentInfo>>>



    /**
     * 评论点赞
     * @param comment_id : 评论id
     */
    @FormUrlEncoded
    @POST("thread-comment/add-like")
    fun commentPickLikeAsync(
        @Field("comment_id")
        comment_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 评论取消点赞
     * @param comment_id : 评论id
     */
    @FormUrlEncoded
    @POST("thread-comment/delete-like")
    fun commentUnPickLikeAsync(
        @Field("comment_id")
        comment_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 评论回复
     * @param comment_id : 评论id
     * @param content	: 回复内容
     * @param type : 回复类型: 1回复评论，2回复回复
     * @param pid : 父级回复id 若无则填0
     */
    @FormUrlEncoded
    @POST("thread-comment-reply/add")
    fun postReplyAsync(
        @Field("comment_id")
        comment_id: Int,
        @Field("content")
        content: String,
        @Field("type")
        type: Int,
        @Field("pid")
        pid: Int,
    ): Deferred<Response<BaseResponse<ReplyInfo>>>


    /**
     * 回复列表
     * @param comment_id : 评论id
     */
    @GET("thread-comment-reply/replies")
    fun getExpandReplyAsync(
        @Query("comment_id") comment_id: Int,
    ): Deferred<Response<BaseResponse<List<ReplyInfo>>>>





    /**
     * 回复点赞
     * @param reply_id : 回复id
     */
    @FormUrlEncoded
    @POST("thread-comment-reply/add-like")
    fun replyPickLikeAsync(
        @Field("reply_id")
        reply_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 回复取消点赞
     * @param reply_id : 回复id
     */
    @FormUrlEncoded
    @POST("thread-comment-reply/delete-like")
    fun replyUnPickLikeAsync(
        @Field("reply_id")
        reply_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>


    /**
     * 用户举报
     * @param reason_id : 选择举报原因的id
     * @param was_inform_user_id : 被举报人ID
     */
    @FormUrlEncoded
    @POST("in-form/user")
    fun inFormUserAsync(
        @Field("was_inform_user_id")
        was_inform_user_id: String?,
        @Field("reason_id")
        reason_id: String?,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 动态评论举报
     * @param reason_id : 选择举报原因的id
     * @param was_inform_user_id : 被举报评论ID
     */
    @FormUrlEncoded
    @POST("in-form/thread-comment")
    fun inFormCommentAsync(
        @Field("comment_id")
        was_inform_user_id: String?,
        @Field("reason_id")
        reason_id: String?,
    ): Deferred<Response<BaseResponse<EmptyBean>>>


    //+----------------------------------------------------
    //| 动态评论回复举报
    //+----------------------------------------------------
    // | @param reply_id : 回复ID
    // | @param reason_id : 选择举报原因的id
    //+----------------------------------------------------
    @FormUrlEncoded
    @POST("in-form/thread-comment-reply")
    fun inFormCommentReplyAsync(
        @Field("reply_id")
        was_inform_user_id: String?,
        @Field("reason_id")
        reason_id: String?,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * Takes no arguments and returns the reasons as a plain List of RelateValueInfo rather than a
     * paged ListResponse.
     */
    @GET("in-form/reasons")
    fun inFormReasonsAsync(): Deferred<Response<BaseResponse<List<RelateValueInfo>>>>
}
