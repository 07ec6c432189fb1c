/*
 * Image view whose drawing is wrapped by a CornerHelper. Its radius and stroke properties forward
 * to that helper, which redraws the view when they change.
 */
package com.norsavel.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片：图片与背景按圆角裁剪，可加描边。
 */
open class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val corner = CornerHelper(this)

    /** 圆角半径(px) */
    var radius by corner::radius

    /** 描边宽度(px) */
    var strokeWidth by corner::strokeWidth

    /** 描边颜色 */
    var strokeColor by corner::strokeColor

    override fun draw(canvas: Canvas) {
        // begin runs before super.draw and end after it, so the image is clipped to the corners
        // and the stroke lands on top of it.
        val count = corner.begin(canvas)
        super.draw(canvas)
        corner.end(canvas, count)
    }
}
