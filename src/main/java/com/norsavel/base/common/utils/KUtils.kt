package com.norsavel.base.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

object KUtils {

    /**
     * 数字按万缩写：below 10,000 the number comes with unit (e.g. 9999人), from 10,000 on it is
     * shown in ten-thousands with one decimal, trailing .0 dropped, and wUnit (e.g. 1.2万人).
     */
    fun numberToW(number: Int, unit: String, wUnit: String): String {
        if (number < 10000) return "$number$unit"
        val w = BigDecimal(number).divide(BigDecimal(10000), 1, RoundingMode.DOWN)
        return w.stripTrailingZeros().toPlainString() + wUnit
    }

    /**
     * 是否是数字（整数或小数），空串不算
     */
    fun isNumber(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        return str.matches(Regex("^-?\\d+(\\.\\d+)?$"))
    }
}
