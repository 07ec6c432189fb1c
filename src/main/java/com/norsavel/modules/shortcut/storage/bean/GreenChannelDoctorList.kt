/*
 * Holds one page of doctors plus the paging counters from the list endpoint.
 */
package com.norsavel.modules.shortcut.storage.bean

data class GreenChannelDoctorList(
    val current_page: Int,
    val data: List<GreenChannelDoctor>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
