/*
 * Immutable holder grouping three lists: ads, categories and recommends.
 */
package com.norsavel.components.store.storage.bean

data class ShoreGoodsHomeInfo(
    val ads : List<AdInfo>,
    val categories : List<CategoryInfo>,
    val recommends : List<RecommendInfo>
)
