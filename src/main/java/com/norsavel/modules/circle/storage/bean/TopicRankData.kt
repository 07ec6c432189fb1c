/*
 * One ranked topic with its comment and hot counts, its picture and its Thread entries.
 */
package com.norsavel.modules.circle.storage.bean

data class TopicRankData(
    val comment_count: Int,
    val hot_count: Int,
    val id: Int,
    val picture: String,
    val threads: List<Thread>,
    val title: String
)
