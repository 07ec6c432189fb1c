/*
 * Wraps one page of MineSpreadData with its page number, page size and totals.
 */
package com.norsavel.modules.mine.storage.bean

data class MineSpreadBean(
    val current_page: Int,
    val data: List<MineSpreadData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
