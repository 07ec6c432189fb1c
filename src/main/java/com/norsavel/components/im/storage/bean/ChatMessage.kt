package com.norsavel.components.im.storage.bean

/**
 * mine: sent by the signed-in user.
 */
data class ChatMessage(
    val id: Int,
    val from: String,
    val content: String,
    val mine: Boolean,
    val create_time: Long
)
