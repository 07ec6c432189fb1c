/*
 * Holds a reply tied to a doctor and question id; only is_adopt can change after construction.
 */
package com.norsavel.components.medicine.storage.bean

data class ReplyInfo(
    val content: String,
    val doctor: DoctorInfo,
    val doctor_id: Int,
    val id: Int,
    val create_time: Int = 0,
    val question_id: Int,
    var is_adopt: Int
)
