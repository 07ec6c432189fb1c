package com.norsavel.components.store.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

/**
 * @Description 租赁评价
 */
data class RentingCommentBean(
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    val picture: List<String>,
    val score: String,
    val user: UserBean
)
