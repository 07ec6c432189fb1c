/*
 * Immutable value pairing an id, a Long time, a UserBean and content text.
 */
package com.norsavel.components.medicine.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class EvaluateBean(
    val id: Int,
    val time: Long,
    val user: UserBean,
    val content: String,
)
