/*
 * Immutable label record: a name plus text and background styling kept as raw strings.
 */
package com.norsavel.modules.shortcut.storage.bean

data class Tag(
    val background_color: String,
    val background_opacity: String,
    val create_time: Int,
    val id: Int,
    val name: String,
    val text_color: String
)
