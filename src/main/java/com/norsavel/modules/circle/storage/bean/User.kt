/*
 * Holds a user's id, nickname and avatar string as an immutable record.
 */
package com.norsavel.modules.circle.storage.bean

data class User(
    val avatar: String,
    val id: Int,
    val nickname: String
)
