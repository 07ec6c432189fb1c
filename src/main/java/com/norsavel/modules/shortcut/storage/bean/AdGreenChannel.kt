/*
 * Holds one green-channel advertisement: its id, title, link and picture.
 */
package com.norsavel.modules.shortcut.storage.bean

data class AdGreenChannel(
    val id: Int,
    val title: String,
    val link: String,
    val picture: String
)
