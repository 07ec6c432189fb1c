/*
 * Groups four figures: profit fields are Strings while spread counts are Ints.
 */
package com.norsavel.modules.mine.storage.bean

data class Spread(
    val profit_total: String,
    val spread_count: Int,
    val today_profit: String,
    val today_spread: Int
)
