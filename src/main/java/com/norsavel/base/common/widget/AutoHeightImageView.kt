package com.norsavel.base.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 高度随图片比例自适应的 ImageView：宽度由布局给定，高度 = 宽度 × 图片高宽比，
 * 不超过 [setMaxImageHeight] 设定的高度。
 */
open class AutoHeightImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** 最大高度(px)，0 不限制 */
    private var maxImageHeight = 0

    /**
     * 设置图片最大高度(px)，0 表示不限制
     */
    fun setMaxImageHeight(height: Int) {
        if (maxImageHeight != height) {
            maxImageHeight = height
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Without a sized image or a known width, or with a fixed height from the layout, measure
        // as a plain ImageView.
        if (d == null || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0 || width <= 0 ||
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ||
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val contentWidth = width - paddingLeft - paddingRight
        var height = contentWidth * d.intrinsicHeight / d.intrinsicWidth + paddingTop + paddingBottom
        if (maxImageHeight in 1 until height) {
            height = maxImageHeight
        }
        setMeasuredDimension(width, height)
    }
}
