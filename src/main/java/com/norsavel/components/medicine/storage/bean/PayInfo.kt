/*
 * Wraps a payment body whose type T the caller picks, together with the payment method and order
 * identifiers.
 */
package com.norsavel.components.medicine.storage.bean

data class PayInfo<T>(
    val pay_body: T,
    val pay_method: Int,
    val order_id: Int,
    val order_sn: String
)
