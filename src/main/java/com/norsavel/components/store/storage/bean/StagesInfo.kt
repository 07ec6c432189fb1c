/*
 * Immutable record of one instalment option, with amounts, rate, num and title; all amounts are
 * Float.
 */
package com.norsavel.components.store.storage.bean

data class StagesInfo(
    val id : Int,
    val instalment_amount : Float,
    val original_amount : Float,
    val per_instalment_amount : Float,
    val rate : Float,
    val rate_amount : Float,
    val reate_amount_total : Float,
    val num : Int,
    val title : String,
)
