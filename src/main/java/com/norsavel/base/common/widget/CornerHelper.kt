package com.norsavel.base.common.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.TypedValue
import android.view.View

/**
 * 圆角控件共用的绘制：圆角裁剪、背景填充、描边。
 * Sizes are in pixels; the defaults come from dp at construction.
 */
internal class CornerHelper(private val view: View) {

    /** 圆角半径(px) */
    var radius: Float = dp(DEFAULT_RADIUS_DP)
        set(value) {
            field = value
            view.invalidate()
        }

    /** 描边宽度(px) */
    var strokeWidth: Float = dp(DEFAULT_STROKE_DP)
        set(value) {
            field = value
            view.invalidate()
        }

    /** 描边颜色，透明时不画 */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            view.invalidate()
        }

    /** 圆角背景颜色，透明时不画 */
    var fillColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            view.invalidate()
        }

    private val clipPath = Path()
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics)

    private fun updatePath() {
        rect.set(0f, 0f, view.width.toFloat(), view.height.toFloat())
        // A radius beyond half the shorter side makes a capsule rather than a broken shape.
        val r = radius.coerceAtMost(minOf(rect.width(), rect.height()) / 2f).coerceAtLeast(0f)
        clipPath.reset()
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW)
    }

    /**
     * Clips [canvas] to the rounded shape and fills the background colour; returns the save count
     * for [end].
     */
    fun begin(canvas: Canvas): Int {
        updatePath()
        val count = canvas.save()
        canvas.clipPath(clipPath)
        if (Color.alpha(fillColor) != 0) {
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            canvas.drawPath(clipPath, paint)
        }
        return count
    }

    /**
     * Restores the clip and draws the stroke along the rounded edge, inside the bounds.
     */
    fun end(canvas: Canvas, saveCount: Int) {
        canvas.restoreToCount(saveCount)
        if (Color.alpha(strokeColor) == 0 || strokeWidth <= 0f) return
        val half = strokeWidth / 2f
        rect.set(half, half, view.width - half, view.height - half)
        val r = (radius - half).coerceAtMost(minOf(rect.width(), rect.height()) / 2f).coerceAtLeast(0f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        canvas.drawRoundRect(rect, r, r, paint)
    }

    companion object {
        const val DEFAULT_RADIUS_DP = 6f
        const val DEFAULT_STROKE_DP = 1f
    }
}
