/*
 * One page of TopicThread entries, carried with current_page, last_page, per_page and total
 * counts.
 */
package com.norsavel.components.piazza.storage.bean

data class TopicThreadListBean(
        val current_page: Int,
        val data: List<TopicThread>,
        val last_page: Int,
        val per_page: Int,
        val total: Int
)
