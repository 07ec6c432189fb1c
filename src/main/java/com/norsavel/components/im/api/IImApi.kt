package com.norsavel.components.im.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.components.im.storage.bean.ChatConversation
import com.norsavel.components.im.storage.bean.ChatMessage
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 聊天服务器：a chat is between the signed-in user and the im_username "to", of kind "piazza"
 * (广场私信) or "ask" (问诊).
 */
interface IImApi {

    @POST("chat/create")
    @FormUrlEncoded
    fun createChatAsync(
        @Field("to") to: String,
        @Field("kind") kind: String,
        @Field("question_id") questionId: Int
    ): Deferred<Response<BaseResponse<ChatConversation>>>

    @GET("chat/list")
    fun chatListAsync(@Query("kind") kind: String): Deferred<Response<BaseResponse<List<ChatConversation>>>>

    /**
     * The chat's messages, oldest first; the ones sent to me count as read from then on.
     */
    @GET("chat/messages")
    fun messagesAsync(@Query("to") to: String, @Query("kind") kind: String): Deferred<Response<BaseResponse<List<ChatMessage>>>>

    @POST("chat/send")
    @FormUrlEncoded
    fun sendAsync(
        @Field("to") to: String,
        @Field("kind") kind: String,
        @Field("content") content: String,
        @Field("name") name: String,
        @Field("avatar") avatar: String
    ): Deferred<Response<BaseResponse<ChatMessage>>>
}
