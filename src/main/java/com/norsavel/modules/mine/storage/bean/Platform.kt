/*
 * Wraps a single integer spread_count; equality compares only that count.
 */
package com.norsavel.modules.mine.storage.bean

data class Platform(
    val spread_count: Int
)
