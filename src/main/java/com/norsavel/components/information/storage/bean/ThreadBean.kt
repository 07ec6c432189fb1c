/*
 * Immutable record of an id, thumb, title and integer type, compared by value.
 */
package com.norsavel.components.information.storage.bean

data class ThreadBean(
    val id: Int,
    val thumb: String,
    val title: String,
    val type: Int
)
