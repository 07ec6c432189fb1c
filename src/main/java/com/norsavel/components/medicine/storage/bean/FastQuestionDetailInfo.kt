/*
 * Holds one question's detail with picture strings and its UserBean; create_time falls back to 0
 * when a constructor call omits it.
 */
package com.norsavel.components.medicine.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class FastQuestionDetailInfo(
    val content: String,
    val create_time: Int = 0,
    val id: Int,
    val is_anonymous: Int,
    val picture: List<String>,
    val title: String,
    val user: UserBean,
    val user_id: Int
)
