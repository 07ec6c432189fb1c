package com.norsavel.components.piazza.storage.bean

// 话题下的内容
data class TopicThread(
        val id: Int,
        val like_count: Int,
        val thumb: String,
        val title: String,
        val type: Int,
        val user: User
)
