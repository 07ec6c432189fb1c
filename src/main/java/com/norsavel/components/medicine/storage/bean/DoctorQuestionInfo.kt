/*
 * Holds a question with its replies; reply_count is a separate field and is not computed from the
 * replies list.
 */
package com.norsavel.components.medicine.storage.bean

data class DoctorQuestionInfo(
    val title: String,
    val content: String,
    val id: Int,
    val is_anonymous: Int,
    val is_solve: Int,
    val replies: List<ReplyInfo>,
    val reply_count: Int
)
