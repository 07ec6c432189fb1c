/*
 * Holds a user's id, nickname, avatar string and im_username.
 */
package com.norsavel.components.medicine.storage.bean

data class UserX(
    val avatar: String,
    val id: Int,
    val im_username: String,
    val nickname: String
)
