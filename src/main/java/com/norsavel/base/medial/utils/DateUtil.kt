package com.norsavel.base.medial.utils

import com.blankj.utilcode.util.TimeUtils

/**
 * 时间格式化，times in milliseconds
 */
object DateUtil {

    fun formatDateTime(millis: Long, pattern: String): String = TimeUtils.millis2String(millis, pattern)

    /**
     * 距现在多久：刚刚、x秒前、x分钟前、今天 15:32、昨天 15:32, or the date.
     */
    fun timeCompare(millis: Long): String = TimeUtils.getFriendlyTimeSpanByNow(millis)

    // 星期几
    fun getWeek(millis: Long): String = TimeUtils.getChineseWeek(millis)

    // null when date does not match pattern
    fun strFormatTimeToLong(date: String, pattern: String): Long? {
        return TimeUtils.string2Millis(date, pattern).takeIf { it != -1L }
    }
}
