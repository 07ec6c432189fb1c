/*
 * Ties an agent number to its company and user records.
 */
package com.norsavel.modules.mine.storage.bean

data class Agent(
    val agent_no: String,
    val company: Company,
    val company_id: Int,
    val id: Int,
    val is_manager: Int,
    val user: User
)
