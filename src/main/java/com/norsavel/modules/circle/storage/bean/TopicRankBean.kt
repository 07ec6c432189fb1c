/*
 * Paged result of topic/rank, with the same paging fields as TopicListBean but with TopicRankData
 * items.
 */
package com.norsavel.modules.circle.storage.bean

data class TopicRankBean(
    val current_page: Int,
    val `data`: List<TopicRankData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
