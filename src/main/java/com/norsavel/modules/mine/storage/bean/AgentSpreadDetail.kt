/*
 * Immutable record linking inviter_id and invitee_id, with the nested Invitee object and its
 * UserCard list.
 */
package com.norsavel.modules.mine.storage.bean

data class AgentSpreadDetail(
    val create_time: Int,
    val id: Int,
    val invitee: Invitee,
    val invitee_id: Int,
    val inviter_id: Int,
    val is_purchase: Int,
    val note_name: String,
    val cards: List<UserCard>,
    val source_type: Int,
    val source_type_text: String
)
