/*
 * Wraps a single integer count in an immutable, value-compared data class.
 */
package com.norsavel.components.store.storage.bean

data class CartCountInfo(
    val count: Int,
)
