/*
 * Immutable pair of comment counts: all, and those counted under picture.
 */
package com.norsavel.components.store.storage.bean

data class StoreCommentCountInfo(
    val all: Int,
    val picture: Int
)
