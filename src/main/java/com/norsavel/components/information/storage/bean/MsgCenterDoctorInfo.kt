/*
 * Doctor entry for the message center, with profile strings plus im_username and question_id.
 */
package com.norsavel.components.information.storage.bean

data class MsgCenterDoctorInfo(
    val avatar: String,
    val hospital_name: String,
    val id: Int,
    val job_name: String,
    val name: String,
    val im_username: String,
    val question_id: Int
)
