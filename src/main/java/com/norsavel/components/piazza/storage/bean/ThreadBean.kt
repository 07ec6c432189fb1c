/*
 * Immutable thread record that refers to its author only by numeric user_id, not an embedded User.
 */
package com.norsavel.components.piazza.storage.bean

data class ThreadBean(
        val id: Int,
        val thumb: String,
        val title: String,
        val type: Int,
        val user_id: Int,
)
