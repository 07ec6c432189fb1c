package com.norsavel.components.store.storage.bean

/**
 * @Description 租赁信息
 */
data class RentingBean(
    val address: String,
    val comment_count: Int,
    val distance: Int,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val price: String,
    val score: String,
    val thumb: String,
    val title: String
)
