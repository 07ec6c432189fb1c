/*
 * Holds one rental listing's details, and picks which of its two image fields to share.
 */
package com.norsavel.components.store.storage.bean

import android.text.TextUtils

data class RentingDetailBean(
    val address: String,
    val comment_count: Int,
    val facility: List<String>,
    val id: Int,
    val latitude: String,
    val longitude: String,
    val picture: List<String>,
    val price: String,
    val score: String,
    val tel: String,
    val title: String,
    val share_link:String,
    private val thumb: String,
    private val thumbnail: String
) {
    /**
     * Returns thumb only when thumbnail is null or empty, as TextUtils.isEmpty checks; otherwise
     * thumbnail is returned.
     */
    val shareThumb: String
        get() = if (TextUtils.isEmpty(thumbnail)) thumb else thumbnail
}
