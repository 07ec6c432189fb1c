/*
 * Holds one user's comment on a doctor, with the author as a UserBean; create_time defaults to 0
 * when omitted.
 */
package com.norsavel.components.medicine.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class DoctorDetailCommentInfo(
    val content: String,
    val create_time: Int = 0,
    val doctor_id: Int,
    val id: Int,
    val user: UserBean,
    val user_id: Int
)
