package com.norsavel.modules.mine.storage.bean

/**
 * 分销下级分页
 */
data class AgentSpreadBean(
    val current_page: Int,
    val data: List<AgentSpresdData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
