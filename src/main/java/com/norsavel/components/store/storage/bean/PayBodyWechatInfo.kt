/*
 * WeChat payment request parameters, filled from JSON by Gson using the field names.
 */
package com.norsavel.components.store.storage.bean

import com.google.gson.annotations.SerializedName

data class PayBodyWechatInfo(
    val appid: String,
    val noncestr: String,
    val order_id: Int,
    @SerializedName(value = "package")
    val packageV: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
