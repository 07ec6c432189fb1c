/*
 * Payment wrapper whose generic pay_body can carry a method-specific body such as
 * PayBodyWechatInfo.
 */
package com.norsavel.components.store.storage.bean

data class PayInfo<T>(
    val pay_body: T,
    val pay_method: Int,
    val order_id: Int,
    val order_sn: String
)
