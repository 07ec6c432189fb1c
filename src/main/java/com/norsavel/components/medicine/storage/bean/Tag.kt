/*
 * Holds a tag's id, name, creation time and colour strings, all required.
 */
package com.norsavel.components.medicine.storage.bean

data class Tag(
    val background_color: String,
    val background_opacity: String,
    val create_time: Int,
    val id: Int,
    val name: String,
    val text_color: String
)
