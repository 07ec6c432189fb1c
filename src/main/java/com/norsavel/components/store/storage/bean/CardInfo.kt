/*
 * Immutable record of name, ID number, mobile and an integer step, none nullable.
 */
package com.norsavel.components.store.storage.bean

data class CardInfo (
    val id : Int,
    val real_name : String,
    val idcard_number : String,
    val mobile : String,
    val step : Int,
)
