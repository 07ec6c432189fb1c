/*
 * Holds one order's detail; address may be null, and create_time defaults to 0 when not given.
 */
package com.norsavel.components.store.storage.bean

data class GoodsOrderDetailBean(
    val actual_price: String,
    val address: AddressBean?,
    val consignee: String,
    val create_time: Int = 0,
    val goods: List<GoodsCartBean>,
    val id: Int,
    val mobile: String,
    val order_sn: String
)
