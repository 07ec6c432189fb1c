/*
 * Holds the summary fields of one goods item, with prices kept as strings.
 */
package com.norsavel.components.store.storage.bean

data class GoodsListInfo(
    val id: Int,
    //月销量（个）
    val month_sale_count: Int,
    val name: String,
    //原价
    val original_price: String,
    //售价 (0.00)
    val price: String,
    val thumb: String
)
