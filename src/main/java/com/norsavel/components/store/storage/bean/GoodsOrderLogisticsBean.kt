/*
 * Immutable shipment record pairing an AddressBean and shipped goods with shipping channel,
 * ship_sn and time.
 */
package com.norsavel.components.store.storage.bean

data class GoodsOrderLogisticsBean (
    val address: AddressBean,
    val goods: List<GoodsCartBean>,
    val id: Int,
    val ship_channel: String,
    val ship_sn: String,
    val ship_time: Int
)
