/*
 * One entry of a topic list page, kept in TopicListBean's data list.
 */
package com.norsavel.modules.circle.storage.bean

data class Topic(
    val click_count: Int,
    val content: String,
    val id: Int,
    val join_count: Int,
    val picture: String,
    val title: String
)
