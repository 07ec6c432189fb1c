/*
 * Summary of a thread with its like count, thumbnail, integer type and User.
 */
package com.norsavel.modules.circle.storage.bean

data class TopicThread(
    val id: Int,
    val like_count: Int,
    val thumb: String,
    val title: String,
    val type: Int,
    val user: User
)
