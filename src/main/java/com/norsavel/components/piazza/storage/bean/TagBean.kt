/*
 * A named tag whose background and text colors are kept as strings.
 */
package com.norsavel.components.piazza.storage.bean

data class TagBean(
    val id: Int,
    val name: String,
    val tagBgColor: String,
    val tagTextColor: String
)
