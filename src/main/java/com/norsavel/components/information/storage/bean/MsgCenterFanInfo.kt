/*
 * Fan entry holding only an id, an avatar and a nickname.
 */
package com.norsavel.components.information.storage.bean

data class MsgCenterFanInfo(
    val avatar: String,
    val id: Int,
    val nickname: String
)
