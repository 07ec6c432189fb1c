/*
 * Immutable record of ids, a source type code with its text, a plan name, spread_profit kept as a
 * String, and a nested User.
 */
package com.norsavel.modules.mine.storage.bean

data class AgentSpresdData(
    val agent_id: Int,
    val create_time: Int,
    val id: Int,
    val invitee_id: Int,
    val inviter_id: Int,
    val is_purchase: Int,
    val note_name: String,
    val plan_name: String,
    val source_type: Int,
    val source_type_text: String,
    val spread_profit: String,
    val user: User
)
