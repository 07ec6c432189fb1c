/*
 * Payment parameters for a WeChat payment, with Gson reading the JSON key "package" into packageV
 * because package is a Kotlin keyword.
 */
package com.norsavel.components.medicine.storage.bean

import com.google.gson.annotations.SerializedName

data class PayBodyWechatInfo(
    val appid: String,
    val noncestr: String,
    val order_id: Int,
    val order_sn: String,
    @SerializedName(value = "package")
    val packageV: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)
