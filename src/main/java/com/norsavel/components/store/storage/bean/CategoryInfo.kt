/*
 * Immutable category record; create_time defaults to 0 when omitted at construction.
 */
package com.norsavel.components.store.storage.bean

data class CategoryInfo(
    val create_time: Int = 0,
    val id: Int,
    val name: String,
    val sort: Int,
)
