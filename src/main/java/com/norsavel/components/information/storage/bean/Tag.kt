/*
 * Immutable pairing of an integer id with a title, compared by value.
 */
package com.norsavel.components.information.storage.bean

data class Tag(
    val id: Int,
    val title: String
)
