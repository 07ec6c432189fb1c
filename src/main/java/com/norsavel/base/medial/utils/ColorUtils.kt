package com.norsavel.base.medial.utils

import androidx.annotation.ColorRes
import com.norsavel.base.common.utils.ContextProvider

/**
 * 颜色字符串：#AARRGGBB, as Color.parseColor reads it
 */
object ColorUtils {

    /**
     * opacity 0..1 with a colour "RRGGBB" (a leading # is allowed), e.g. 0.5 and "16C9D8"
     * give "#8016C9D8".
     */
    fun getColorHexa(opacity: Double, color: String): String {
        val alpha = Math.round(opacity.coerceIn(0.0, 1.0) * 255).toInt()
        return String.format("#%02X%s", alpha, color.removePrefix("#"))
    }

    fun getColorHexaRes(@ColorRes colorRes: Int): String {
        return String.format("#%08X", ContextProvider.getColor(colorRes))
    }
}
