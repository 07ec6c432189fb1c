package com.norsavel.base.common.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 圆角 FrameLayout：背景与子 View 按圆角裁剪，可加描边。
 */
open class CornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val corner = CornerHelper(this)

    /** 圆角半径(px) */
    var radius by corner::radius

    /** 描边宽度(px) */
    var strokeWidth by corner::strokeWidth

    /** 描边颜色 */
    var strokeColor by corner::strokeColor

    /**
     * 描边颜色。Callers use both strokeColor = c and setStrokeColor(c); the function takes
     * another JVM name so it does not clash with the property's setter.
     */
    @JvmName("setStrokeColorValue")
    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    init {
        // A ViewGroup without a background skips draw(); the clip and stroke live there.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        val count = corner.begin(canvas)
        super.draw(canvas)
        corner.end(canvas, count)
    }
}
