/*
 * Immutable holder for one comment message, pairing its text with the commenting user and the
 * thread it belongs to, when there is one.
 */
package com.norsavel.components.information.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

/**
 * Only thread may be null; create_time is 0 when not supplied.
 */
data class CommentMsgBean (
    /** 评论id */
    val comment_id : Int ,
    /** 内容 */
    val content : String ,
    /** 时间 */
    val create_time : Int = 0 ,
    /** id */
    val id : Int ,
    /** 谁的动态 */
    val thread : ThreadBean?,
    val thread_id : Int ,
    /** 类型 */
    val type : Int ,
    /** 评论用户 */
    val user : UserBean,
    val user_id : Int
)
