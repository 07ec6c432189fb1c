/*
 * Holds one row of a rental order list, with its status code and text. Being Serializable, it can
 * only be written whole if the ApartmentInfo it holds is serializable too.
 */
package com.norsavel.components.store.storage.bean

import java.io.Serializable

data class RentingOrderListInfo(
    val actual_price: String,
    val apartment: ApartmentInfo,
    val apartment_id: Int,
    val create_time: Int = 0,
    val day_count: Int,
    val id: Int,
    val in_time: Int,
    val mobile: String,
    val order_sn: String,
    val order_status: Int,
    val order_status_text: String,
    val out_time: Int,
    val resident: String
): Serializable
