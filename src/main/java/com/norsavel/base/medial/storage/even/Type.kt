package com.norsavel.base.medial.storage.even

/**
 * EventPublic的类型
 */
enum class Type {
    // 选择收货地址，data 为地址的 JSONObject
    SELECT_SKU_ADDRESS
}
