/*
 * Declares the Retrofit GET endpoints for topic ranking, topic listing, topic detail and a topic's
 * thread list. Each call returns a Deferred holding the raw Response, so a caller awaits it inside
 * a coroutine and checks the HTTP status before reading the BaseResponse body. The Retrofit
 * instance needs a call adapter that produces Deferred.
 */
package com.norsavel.modules.circle.api

import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.piazza.storage.bean.PiazzaAddressInfo
import com.norsavel.modules.circle.storage.bean.TopicDetail
import com.norsavel.modules.circle.storage.bean.TopicListBean
import com.norsavel.modules.circle.storage.bean.TopicRankBean
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ICircleApi {

    /**
     * The limit and page query pair sets the page size and picks the page; topicListAsync and
     * topicThreadListAsync page the same way.
     */
    @GET("topic/rank")
    fun topicRankAsync(@Query("limit") pageSize: Int, @Query("page") page: Int): Deferred<Response<BaseResponse<TopicRankBean>>>

    @GET("topic/list")
    fun topicListAsync(
        @Query("keyword") keyword: Int,
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<TopicListBean>>>

    @GET("topic/detail")
    fun topicDetailAsync(@Query("id") id: Int): Deferred<Response<BaseResponse<TopicDetail>>>

    /**
     * Sort goes to the server unchanged as the sort query value.
     */
    @GET("topic/thread-list")
    fun topicThreadListAsync(
        @Query("topic_id") topicId: Int,
        @Query("sort") sort: Int,
        @Query("limit") pageSize: Int,
        @Query("page") page: Int
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaAddressInfo>>>>
}
