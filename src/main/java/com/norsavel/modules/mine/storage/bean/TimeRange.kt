/*
 * Pairs a title string with an integer value; data-class equality compares both fields.
 */
package com.norsavel.modules.mine.storage.bean

data class TimeRange(
    val title: String,
    val value: Int
)
