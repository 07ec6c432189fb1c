/*
 * Holds one piazza post as it is read, with the author's UserBean, its comments and an optional
 * topic; only create_time has a default, of 0.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class PiazzaInfo(
    val comment_count: Int,
    val comments: List<CommentBean>,
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    val like_already: Int,
    val like_count: Int,
    val thumb: String,
    val thumbnail: String,
    val share_link: String,
    val video: String,
    val title: String,
    val type: Int,
    val user: UserBean,
    val topic: Topic?,
    val user_id: Int

)
