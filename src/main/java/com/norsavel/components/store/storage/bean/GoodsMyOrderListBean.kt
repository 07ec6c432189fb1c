/*
 * Holds one order's summary: its number, status, paid price and goods.
 */
package com.norsavel.components.store.storage.bean

data class GoodsMyOrderListBean(
    val actual_price: String,
    val goods: List<GoodsCartBean>,
    val id: Int,
    val order_status: Int,
    val order_sn: String,
)
