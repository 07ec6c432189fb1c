/*
 * A signature pad: touches build a single Path, and onDraw strokes it with a black paint 8 pixels
 * wide with round caps. Each down starts a new subpath and each move extends it, so separate
 * strokes all stay in the one path until clear resets it. getBitmap redraws that path onto white
 * in a bitmap the size of the view, and can crop it to the strokes.
 */
package com.norsavel.components.information.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 手写签名板
 */
class LinePathView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** True once the user has drawn something since the last clear. */
    var touched = false
        private set

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Every event, up included, triggers a redraw and is consumed; returning true on down is what
     * makes the view receive the moves that follow.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                // Only a move sets touched, so a tap without movement adds a moveTo but leaves
                // touched false.
                touched = true
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        touched = false
        invalidate()
    }

    /**
     * The signature on white; with clearBlank, cut to the drawn strokes plus blank pixels around.
     */
    fun getBitmap(clearBlank: Boolean, blank: Int): Bitmap {
        // coerceAtLeast(1) keeps createBitmap from failing when the view has not been laid out and
        // its width or height is 0.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        if (!clearBlank || path.isEmpty) return bitmap
        val bounds = android.graphics.RectF()
        path.computeBounds(bounds, true)
        // Example: strokes spanning x 100 to 300 with blank 20 give l 80 and r 320, each clamped
        // into 0 to the bitmap width.
        val l = (bounds.left.toInt() - blank).coerceAtLeast(0)
        val t = (bounds.top.toInt() - blank).coerceAtLeast(0)
        val r = (bounds.right.toInt() + blank).coerceAtMost(bitmap.width)
        val b = (bounds.bottom.toInt() + blank).coerceAtMost(bitmap.height)
        // If clamping leaves no width or height, the uncropped bitmap is returned.
        if (r <= l || b <= t) return bitmap
        return Bitmap.createBitmap(bitmap, l, t, r - l, b - t)
    }
}
