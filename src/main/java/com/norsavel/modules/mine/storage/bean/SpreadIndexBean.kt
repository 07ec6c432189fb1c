/*
 * Immutable value record grouping an Info, a Statistic and a list of TimeRange entries; none may
 * be null.
 */
package com.norsavel.modules.mine.storage.bean

data class SpreadIndexBean(
    val `info`: Info,
    val statistic: Statistic,
    val time_range: List<TimeRange>
)
