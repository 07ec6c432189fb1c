package com.norsavel.base.common.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 圆角背景布局：在 CornerFrameLayout 之上画圆角背景色。
 */
open class CornerRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CornerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * 圆角背景颜色
     */
    fun setRoundBackgroundColor(color: Int) {
        corner.fillColor = color
    }

    /**
     * 描边颜色，0 即不描边
     */
    fun setRoundStrokeColor(color: Int) {
        strokeColor = color
    }

    /**
     * 描边宽度(dp)，0 即不描边
     */
    fun setRoundStrokeSize(size: Float) {
        strokeWidth = size * resources.displayMetrics.density
    }
}
