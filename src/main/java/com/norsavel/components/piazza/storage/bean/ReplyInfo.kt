/*
 * Carries one reply's content, like fields, sender and target UserBean; create_time defaults to 0
 * when it is not given.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class ReplyInfo(
    val comment_id: Int,
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    val pid: Int,
    val like_alread: Int,
    val like_count: Int,
    val user: UserBean,
    val to_user: UserBean,
    val user_id: Int
)
