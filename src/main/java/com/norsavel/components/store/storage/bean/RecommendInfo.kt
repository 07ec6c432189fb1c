package com.norsavel.components.store.storage.bean

/**
 * @Description 推荐信息
 */
data class RecommendInfo(
    val id: Int,
    val name: String,
    val price: String,
    val thumb: String
)
