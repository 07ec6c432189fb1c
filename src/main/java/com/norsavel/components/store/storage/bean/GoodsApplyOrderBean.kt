/*
 * Bundles the actual price string, a nullable address and the cart-line skus list.
 */
package com.norsavel.components.store.storage.bean

data class GoodsApplyOrderBean(
    val actual_price: String,
    val address: AddressBean?,
    val skus: List<GoodsCartBean>
)
