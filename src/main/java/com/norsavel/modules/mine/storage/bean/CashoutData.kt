/*
 * One cashout entry with its nested Bankcard; money stays a String, not a number.
 */
package com.norsavel.modules.mine.storage.bean

data class CashoutData(
    val bankcard: Bankcard,
    val bankcard_id: Int,
    val create_time: Int,
    val id: Int,
    val money: String,
    val status: Int,
    val status_text: String,
    val user_id: Int
)
