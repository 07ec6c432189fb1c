/*
 * Immutable ad record; create_time defaults to 0 when omitted, while start_time and end_time are
 * kept as strings.
 */
package com.norsavel.components.store.storage.bean

data class AdInfo(
    val ad_position_id: Int,
    val create_time: Int = 0,
    val end_time: String,
    val id: Int,
    val intro: String,
    val link: String,
    val picture: String,
    val sort: Int,
    val start_time: String,
    val status: Int,
    val title: String,
)
