/*
 * Declares the Retrofit endpoints for threads and related data. These cover publishing, several
 * thread feeds (recommended, followed, per user, liked, own, search, city and topic), thread
 * detail, likes, share counting, user details, topics and follow suggestions. Paged endpoints all
 * take pageSize, sent as limit, plus page, and answer with a ListResponse. The unpaged lookups
 * return a single bean or a plain List. POST methods send form-encoded fields and GET methods send
 * query parameters. Each returns a Deferred Response that callers await in a coroutine.
 */
package com.norsavel.components.piazza.api

import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.medial.storage.bean.UserDetailBean
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.network.storage.bean.ListResponse
import com.norsavel.components.piazza.storage.bean.PiazzaAddressInfo
import com.norsavel.components.piazza.storage.bean.PiazzaDetailBean
import com.norsavel.components.piazza.storage.bean.PiazzaInfo
import com.norsavel.components.piazza.storage.bean.RecommendFollowBean
import com.norsavel.components.piazza.storage.bean.TopicBean
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * postDynamicAsync fills array-style fields such as picture[] and topic_ids[]. Retrofit sends one
 * form entry per list element, so three picture paths become three picture[] entries and an empty
 * list sends none. Null list elements and null scalars like city_id, longitude or latitude are
 * left out of the form. When called with its defaults, dynamicDynamicDetailVideoAsync omits
 * list_type because it stays null, while getTopicListAsync still sends keyword with an empty
 * value.
 */
interface IPiazzaApi {


    /**
     * 发布动态
     * @param content	:
     * @param thumb : 视频缩略图路径，发布视频类型后，缩略图必填
     * @param type : 动态类型：1纯文本，2文章，4图片，5视频
     * @param video : 视频路径，发布视频类型后，视频必填
     * @param picture : 图片路径，发布图片或文章类型后，图片必填
     */
    @POST("thread/add")
    @FormUrlEncoded
    fun postDynamicAsync(
        @Field("title")
        title: String,
        @Field("content")
        content: String,
        @Field("thumb")
        thumb: String,
        @Field("type")
        type: Int,
        @Field("video")
        video: String,
        @Field("picture[]")
        picture: ArrayList<String>,
        @Field("topic_ids[]")
        topic_ids: ArrayList<Int>,
        @Field("city_id")
        city_id: Int?,
        @Field("address")
        address: String?,
        @Field("place_name")
        place_name: String?,
        @Field("longitude")
        longitude: Double?,
        @Field("latitude")
        latitude: Double?,
        @Field("relate_goods[]")
        relate_goods: ArrayList<Int?>,
        @Field("relate_apartment[]")
        relate_apartment: ArrayList<Int?>,
        @Field("relate_plan[]")
        relate_plan: ArrayList<Int?>
    ): Deferred<Response<BaseResponse<EmptyBean>>>


    /**
     *查看信息流
     * @param page
     */
    @GET("thread/recommend-list")
    fun recommendDynamicAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>


    /**
     *关注信息流 推荐
     * @param page
     */
    @GET("thread/recommend-star-list")
    fun recommendFollowDynamicAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>


    /**
     *关注信息流
     * @param page
     */
    @GET("thread/star-list")
    fun mineFollowedDynamicAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>


    /**
     *  用户详情
     * @param userId
     */
    @GET("user/detail")
    fun getUserInfoAsync(
        @Query("id")
        userId: Int
    ): Deferred<Response<BaseResponse<UserDetailBean>>>


    /**
     *  我的详情
     */
    @GET("user/my-detail")
    fun getMineInfoAsync(

    ): Deferred<Response<BaseResponse<UserDetailBean>>>

    /**
     *查看用户动态列表
     * @param page
     * @param user_id
     */
    @GET("thread/user-list")
    fun getDynamicByUserAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
        @Query("user_id")
        user_id: Int
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>

    /**
     *查看用户动态列表
     * @param page
     * @param user_id
     */
    @GET("thread/like-list")
    fun getDynamicByUserLikeAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
        @Query("user_id")
        user_id: Int
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>

    /**
     *查看用户动态列表
     * @param page
     */
    @GET("thread/my-list")
    fun getDynamicByMIneAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>

    /**
     *获取动态详情
     * @param id
     */
    @GET("thread/detail")
    fun dynamicDynamicDetailAsync(
        @Query("id")
        id: Int
    ): Deferred<Response<BaseResponse<PiazzaDetailBean>>>


    /**
     *获取动态详情
     * @param id
     */
    @GET("thread/video-detail")
    fun dynamicDynamicDetailVideoAsync(
        @Query("id")
        id: Int,
        @Query("list_type")
        list_type: Int?=null
    ): Deferred<Response<BaseResponse<PiazzaDetailBean>>>


    /**
     * 动态点赞
     * @param thread_id : 动态id
     */
    @FormUrlEncoded
    @POST("thread/add-like")
    fun dynamicPickLikeAsync(
        @Field("thread_id")
        thread_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>

    /**
     * 动态取消点赞
     * @param thread_id : 动态id
     */
    @FormUrlEncoded
    @POST("thread/delete-like")
    fun dynamicUnLikeAsync(
        @Field("thread_id")
        thread_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>


    /**
     * 根据关键词搜索动态
     * @param keyword : 关键词
     * @param sort : 搜索排序：0综合排序，1时间排序
     */
    @GET("thread/search-list")
    fun searchDynamicAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
        @Query("keyword")
        keyword: String,
        @Query("sort")
        sort: String
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaInfo>>>>


    /**
     * 广场活动(话题)列表
     * @param keyword : 关键词
     */
    @GET("topic/list")
    fun getTopicListAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
        @Query("keyword")
        keyword: String? = "",
    ): Deferred<Response<BaseResponse<ListResponse<TopicBean>>>>


    /**
     * 可能感兴趣的人
     */
    @GET("fan/random-recommend")
    fun recommendFollowAsync(): Deferred<Response<BaseResponse<List<UserBean>>>>

    /**
     * 可能感兴趣的
     */
    @GET("fan/find-list")
    fun recommendFAnsAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
    ): Deferred<Response<BaseResponse<ListResponse<RecommendFollowBean>>>>

    /**
     * 同城推荐动态列表
     */
    @GET("thread/city-list")
    fun recommendAddressDynamicAsync(
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
        @Query("city_id")
        city_id: Int,
        @Query("longitude")
        longitude: Double,
        @Query("latitude")
        latitude: Double
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaAddressInfo>>>>
    
    /**
     * 活动(话题)动态列表
     * @param topicId : 话题id
     */
    @GET("topic/thread-list")
    fun topicThreadListAsync(
        @Query("topic_id")
        topicId: Int,
        @Query("sort")
        sort: Int,
        @Query("limit")
        pageSize: Int,
        @Query("page")
        page: Int,
    ): Deferred<Response<BaseResponse<ListResponse<PiazzaAddressInfo>>>>


    /**
     * 动态分享 统计次数
     */
    @FormUrlEncoded
    @POST("thread/inc-share-count")
    fun dynamicShareCountAsync(
        @Field("thread_id")
        thread_id: Int,
    ): Deferred<Response<BaseResponse<EmptyBean>>>
}
