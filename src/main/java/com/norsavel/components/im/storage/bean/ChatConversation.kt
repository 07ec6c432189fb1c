package com.norsavel.components.im.storage.bean

/**
 * A conversation as the signed-in user sees it: peer is the other side's im_username; name and
 * avatar are the ones the peer's last message carried (empty before the peer wrote).
 */
data class ChatConversation(
    val id: Int,
    val kind: String,
    val peer: String,
    val question_id: Int,
    val content: String?,
    val time: Long,
    val unread: Int,
    val name: String?,
    val avatar: String?
)
