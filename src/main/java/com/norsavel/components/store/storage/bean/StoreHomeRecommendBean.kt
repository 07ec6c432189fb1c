/*
 * Immutable holder pairing a RentingBean list with a GoodsBean list.
 */
package com.norsavel.components.store.storage.bean

data class StoreHomeRecommendBean(
    val apartments: List<RentingBean>,
    val goodses: List<GoodsBean>
)
