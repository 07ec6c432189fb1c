/*
 * An immutable comment record with author, counts and status fields. create_time is the only field
 * with a default, zero.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class CommentBean(
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    val like_count: Int,
    val reply_count: Int,
    val status: Int,
    val thread_id: Int,
    val user: UserBean,
    val user_id: Int
)
