/*
 * Holds one rental order with its nested listing, which may be null; create_time is 0 when not
 * supplied.
 */
package com.norsavel.components.store.storage.bean

data class RentingOrderDetailBean(
    val actual_price: String,
    val apartment: RentingDetailBean?,
    val apartment_id: Int,
    val create_time: Int = 0,
    val day_count: Int,
    val id: Int,
    val in_time: Int,
    val mobile: String,
    val order_sn: String,
    val out_time: Int,
    val resident: String
)
