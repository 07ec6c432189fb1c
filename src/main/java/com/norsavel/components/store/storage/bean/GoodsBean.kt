/*
 * Goods summary parsed by Gson, which fills name from JSON key "title".
 */
package com.norsavel.components.store.storage.bean

import com.google.gson.annotations.SerializedName

data class GoodsBean(
    val id: Int,
    val thumb: String,
    @SerializedName("title")
    val name: String,
    val month_sale_count: Int,
    val price: String
)
