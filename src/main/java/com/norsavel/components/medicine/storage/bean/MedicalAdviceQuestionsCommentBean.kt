/*
 * Holds one doctor's comment, its time and the DoctorBean who wrote it.
 */
package com.norsavel.components.medicine.storage.bean

/**
 * Only isAdopt is mutable; im_username may be null.
 */
data class MedicalAdviceQuestionsCommentBean(
        val id: Int,
        val time: Long,
        val doctor: DoctorBean,
        val doctorComment: String,
        val im_username: String?,
        var isAdopt: Boolean)
