/*
 * Immutable record of one order, holding numeric ids plus nested doctor, hospital and card
 * objects.
 */
package com.norsavel.components.store.storage.bean

/**
 * order_price is a String, so it must be converted before any arithmetic.
 */
data class ShortcutOrderListInfo(
    val appointment_time: Int,
    val card_id: Int,
    val create_time: Int,
    val doctor: Doctor,
    val doctor_id: Int,
    val hospital: Hospital,
    val hospital_id: Int,
    val id: Int,
    val order_price: String,
    val order_sn: String,
    val order_status: Int,
    val card: CardInfo,
    val order_status_text: String
)
