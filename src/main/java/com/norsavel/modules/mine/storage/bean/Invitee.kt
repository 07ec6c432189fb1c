/*
 * Holds an invited user's id, nickname and avatar as an immutable value.
 */
package com.norsavel.modules.mine.storage.bean

data class Invitee(
    val avatar: String,
    val id: Int,
    val nickname: String
)
