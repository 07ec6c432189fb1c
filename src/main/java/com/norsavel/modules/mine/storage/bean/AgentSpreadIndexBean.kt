/*
 * Groups Agent, Info and Statistic objects with SourceType and TimeRange lists.
 */
package com.norsavel.modules.mine.storage.bean

data class AgentSpreadIndexBean(
    val agent: Agent,
    val info: Info,
    val source_type: List<SourceType>,
    val statistic: Statistic,
    val time_range: List<TimeRange>
)
