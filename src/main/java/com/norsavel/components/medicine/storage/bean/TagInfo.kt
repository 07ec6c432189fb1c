/*
 * Holds a tag's id, name and colour strings; create_time defaults to 0 when omitted.
 */
package com.norsavel.components.medicine.storage.bean

data class TagInfo(
    val background_color: String,
    val background_opacity: String,
    val create_time: Int = 0,
    val id: Int,
    val name: String,
    val text_color: String
)
