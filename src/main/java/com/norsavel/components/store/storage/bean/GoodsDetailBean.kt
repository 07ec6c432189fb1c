/*
 * Holds one goods item's detail fields and picks the image used for sharing from two private image
 * fields.
 */
package com.norsavel.components.store.storage.bean

import android.text.TextUtils

data class GoodsDetailBean(
    val comments: List<GoodsCommentBean>?,
    val content: String,
    val id: Int,
    //月销量（个）
    val month_sale_count: Int,
    val name: String,
    //原价
    val original_price: String,
    val picture: List<String>,
    //售价 (0.00)
    val price: String,
    val skus: List<SkuBean>,
    //库存（个）
    val stock_count: Int,
    val tips: String,
    // 分享链接
    val share_link: String,
    //分享图片
    private val thumb: String,
    private val thumbnail: String,
) {
    /**
     * Returns thumbnail unless it is null or empty, in which case thumb is returned, even if it is
     * also empty.
     */
    val shareThumb: String
        get() = if (TextUtils.isEmpty(thumbnail)) thumb else thumbnail
}
