/*
 * Holds one page of Clinic results, with paging counters and a total count.
 */
package com.norsavel.modules.mine.storage.bean

data class Clinics(
    val current_page: Int,
    val data: MutableList<Clinic>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
