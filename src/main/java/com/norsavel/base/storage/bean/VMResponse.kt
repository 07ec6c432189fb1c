package com.norsavel.base.storage.bean

/**
 * 定义一个ViewModel层返回数据的类
 */
data class VMResponse<T>(
    val result: Boolean,
    val msg: String? = "",
    val extInfo: T? = null
)
