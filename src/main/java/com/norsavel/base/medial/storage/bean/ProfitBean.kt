/*
 * Carries today's and total profit as non-null strings, without parsing or arithmetic.
 */
package com.norsavel.base.medial.storage.bean

data class ProfitBean(
    val today_profit: String,
    val total_profit: String
)
