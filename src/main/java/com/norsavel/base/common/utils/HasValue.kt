/*
 * Enum constants implement this so EnumConverter can look them up by value.
 */
package com.norsavel.base.common.utils

/**
 * 带取值的枚举：value是它在接口数据里的值
 */
interface HasValue<T> {
    val value: T
}
