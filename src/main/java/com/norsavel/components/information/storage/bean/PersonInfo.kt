/*
 * Immutable record of one person's identity, contact and progress fields; as a data class it
 * compares by value and supports copy with changed fields.
 */
package com.norsavel.components.information.storage.bean

data class PersonInfo(
    val address: String,
    val captcha: String,
    val contact_mobile: String,
    val contact_name: String,
    val create_time: Int,
    val id: String,
    val idcard_number: String,
    val mobile: String,
    val progress: Int,
    val real_name: String,
    val step: Int,
    val update_time: Int,
    val user_id: Int
)
