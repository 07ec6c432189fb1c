/*
 * Body of the topic detail response: the same fields as Topic plus share_link.
 */
package com.norsavel.modules.circle.storage.bean

data class TopicDetail(
    val click_count: Int,
    val content: String,
    val id: Int,
    val join_count: Int,
    val picture: String,
    val share_link: String,
    val title: String
)
