/*
 * Holds one doctor entry with its tags; online_price defaults to "0" when a constructor call omits
 * it.
 */
package com.norsavel.components.medicine.storage.bean

data class DoctorListInfo(
    val avatar: String,
    val hospital_name: String,
    val id: Int,
    val job_id: Int,
    val job_name: String,
    val name: String,
    val online_price: String = "0",
    val tags: List<TagInfo>
)
