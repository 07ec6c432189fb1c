/*
 * Paged result of topic/list, where current_page and last_page set the paging bounds and data
 * holds the Topic items.
 */
package com.norsavel.modules.circle.storage.bean

data class TopicListBean(
    val current_page: Int,
    val `data`: List<Topic>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
