package com.norsavel.components.information.storage.bean

/**
 * source_type is the only mutable field and defaults to 2 when not given.
 */
data class Content (
    val file : String, // 文件
    val name : String, // 文件名称
    var source_type : Int  = 2, // 来源类型
    val type : String // 资源类型
)
