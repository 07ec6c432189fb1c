/*
 * Immutable record of one variant, tied by goods_id, with prices, stock_count and thumb.
 */
package com.norsavel.components.store.storage.bean

data class SkuBean(
    val goods_id: Int,
    val id: Int,
    val name: String,
    val original_price: String,
    val price: String,
    val stock_count: Int,
    val thumb: String
)
