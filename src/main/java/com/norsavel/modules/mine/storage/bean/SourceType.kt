/*
 * Couples a title string with an integer value; equal when both match.
 */
package com.norsavel.modules.mine.storage.bean

data class SourceType(
    val title: String,
    val value: Int
)
