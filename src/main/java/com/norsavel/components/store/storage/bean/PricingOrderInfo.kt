/*
 * Immutable data class for an order holding its number, price text and payment voucher strings,
 * plus doctor, hospital and plan objects.
 */
package com.norsavel.components.store.storage.bean

/**
 * order_status is a numeric code with matching text and image fields; equality covers every field,
 * including the pay_voucher list.
 */
data class PricingOrderInfo(
    val create_time: Int,
    val doctor: Doctor,
    val doctor_id: Int,
    val hospital: Hospital,
    val hospital_id: Int,
    val hospital_plan: HospitalPlan,
    val id: Int,
    val order_sn: String,
    val order_price: String,
    val order_status: Int,
    val order_status_image: String,
    val order_status_text: String,
    val pay_voucher: List<String>
)
