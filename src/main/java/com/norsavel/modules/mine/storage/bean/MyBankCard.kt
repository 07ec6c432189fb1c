/*
 * Holds one bank card record, with each field read-only and the timestamp stored as an Int.
 */
package com.norsavel.modules.mine.storage.bean

data class MyBankCard(
    val bank_code: String,
    val bank_name: String,
    val card_no: String,
    val create_time: Int,
    val id: Int,
    val real_name: String,
    val user_id: Int
)
