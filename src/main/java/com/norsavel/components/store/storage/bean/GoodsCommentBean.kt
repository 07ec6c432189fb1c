/*
 * Comment on a goods item, holding text, picture URLs, the author and the ordered cart line it
 * concerns.
 */
package com.norsavel.components.store.storage.bean

import com.norsavel.base.medial.storage.bean.UserBean

data class GoodsCommentBean(
    val content: String,
    val create_time: Int = 0,
    val goods_id: Int,
    val id: Int,
    val picture: List<String>,
    val user: UserBean,
    val user_id: Int,
    val order_goods:GoodsCartBean
)
