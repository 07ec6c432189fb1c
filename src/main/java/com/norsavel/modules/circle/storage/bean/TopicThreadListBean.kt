package com.norsavel.modules.circle.storage.bean

//帖子列表结构
data class TopicThreadListBean(
    val current_page: Int,
    val data: List<TopicThread>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
