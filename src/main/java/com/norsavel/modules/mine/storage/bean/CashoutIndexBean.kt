/*
 * Three money totals, each kept as a String rather than a number.
 */
package com.norsavel.modules.mine.storage.bean

data class CashoutIndexBean(
    val balance: String,
    val month_profit: String,
    val profit_total: String
)
