package com.norsavel.base.network.storage.bean

/**
 * 分页列表数据：一页的条目与总数
 */
data class ListResponse<T>(
    val data: List<T>? = null,
    val total: Int? = 0
)
