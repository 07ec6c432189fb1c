package com.norsavel.base.common.utils

/**
 * 枚举按值查找，通常作为枚举的companion object
 */
open class EnumConverter<V, E>(private val valueMap: Map<V, E>) {

    /**
     * Null for a value no constant has.
     */
    fun fromValue(value: V): E? = valueMap[value]
}
