/*
 * An ARouter provider that creates fragments, starts posts and records likes and shares. Like and
 * unlike report a Boolean through their result callback, while hitShareCount returns nothing. A
 * search fragment's keyword can be changed after the fragment is created.
 */
package com.norsavel.base.medial.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.norsavel.base.view.BaseFragment

/**
 * 广场模块：动态、发布、点赞
 */
interface IPiazzaService : IProvider {
    fun createFollowedPiazzaFragment(): BaseFragment<*, *>

    fun createRecommendDynamicFragment(): BaseFragment<*, *>

    fun createAddressDynamicFragment(): BaseFragment<*, *>

    fun createSearchDynamicFragment(): BaseFragment<*, *>

    // fragment 须是 createSearchDynamicFragment 创建的
    fun changeSearchDynamicFragmentKeyword(fragment: BaseFragment<*, *>, keyword: String)

    fun postImage(activity: Activity)

    fun postVideo(activity: Activity)

    fun openUserPiazza(userId: Int)

    fun openMyPiazza()

    fun dynamicPickLike(thread_id: Int, result: (Boolean) -> Unit)

    fun dynamicUnPickLike(thread_id: Int, result: (Boolean) -> Unit)

    fun hitShareCount(thread_id: Int)
}
