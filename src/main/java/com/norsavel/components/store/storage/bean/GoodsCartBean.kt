/*
 * One cart line for a goods SKU; number is the only var, so quantity changes in place while other
 * fields stay fixed.
 */
package com.norsavel.components.store.storage.bean

data class GoodsCartBean(
    val create_time: Int = 0,
    val goods_id: Int,
    val goods_name: String,
    val goods_sku_id: Int,
    val goods_sku_name: String,
    val id: Int,
    var number: Int,
    val original_price: String,
    val price: String,
    val thumb: String,
    val user_id: Int,
    val comment_status: Int,
    val order_id: Int
)
