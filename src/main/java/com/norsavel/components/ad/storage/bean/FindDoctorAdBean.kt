/*
 * Holds one ad record from the IAdApi endpoints, of which AdServiceImp reads only id, link,
 * picture and title.
 */
package com.norsavel.components.ad.storage.bean

data class FindDoctorAdBean(
    val ad_position_id: Int,
    val create_time: Int,
    val end_time: String,
    val id: Int,
    val intro: String,
    val link: String,
    val picture: String,
    val sort: Int,
    val start_time: String,
    val status: Int,
    val title: String
)
