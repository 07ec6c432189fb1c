/*
 * Wraps one page of GreenChannelHospital items with the current page number, page size, last page
 * and total count.
 */
package com.norsavel.components.medicine.storage.bean

data class GreenChannelHospitalList(
    val current_page: Int, 
    val data: List<GreenChannelHospital>,
    val last_page: Int, 
    val per_page: Int, 
    val total: Int 
)
