/*
 * Holds one post with a location: its coordinates as strings, distance, like count and flag,
 * thumbnail, optional title, type and author.
 */
package com.norsavel.components.piazza.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class PiazzaAddressInfo(
    val distance: Double,
    val id: Int,
    val latitude: String,
    val like_count: Int,
    val like_already: Int,
    val longitude: String,
    val thumb: String,
    val title: String = "",
    val type: Int,
    val user: UserBean
)
