/*
 * An immutable comment record like CommentBean that also carries its nested replies as a ReplyInfo
 * list. It also holds a like_already value as an Int.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class CommentInfo(
    val comment_id: String,
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    val like_already: Int,
    val like_count: Int,
    val user: UserBean,
    val user_id: Int,
    val replies: List<ReplyInfo>,
    val reply_count: Int,

    val thread_id: Int,
)
