/*
 * One page of CashoutData entries plus the paging counters for that page.
 */
package com.norsavel.modules.mine.storage.bean

data class CashoutList(
    val current_page: Int,
    val `data`: List<CashoutData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
