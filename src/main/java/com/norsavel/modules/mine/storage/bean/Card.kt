/*
 * Immutable person record; the generated toString includes the idcard_number and mobile values.
 */
package com.norsavel.modules.mine.storage.bean

data class Card(
    val age: Int,
    val idcard_number: String,
    val id: Int,
    val mobile: String,
    val real_name: String
)
