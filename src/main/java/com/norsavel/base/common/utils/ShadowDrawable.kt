package com.norsavel.base.common.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View

/**
 * 带阴影的背景：a white rounded rectangle (or circle) with a soft grey shadow all round, drawn
 * inside the view's bounds, so the view needs padding of about the shadow size.
 */
class ShadowDrawable(
    private val isCircle: Boolean,
    private val radius: Float,
    private val shadowRadius: Float,
    bgColor: Int = Color.WHITE,
    shadowColor: Int = DEFAULT_SHADOW_COLOR
) : Drawable() {

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(
            bounds.left + shadowRadius, bounds.top + shadowRadius,
            bounds.right - shadowRadius, bounds.bottom - shadowRadius
        )
    }

    override fun draw(canvas: Canvas) {
        if (isCircle) {
            val r = minOf(rect.width(), rect.height()) / 2
            canvas.drawCircle(rect.centerX(), rect.centerY(), r, shadowPaint)
            canvas.drawCircle(rect.centerX(), rect.centerY(), r, bgPaint)
        } else {
            canvas.drawRoundRect(rect, radius, radius, shadowPaint)
            canvas.drawRoundRect(rect, radius, radius, bgPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
        shadowPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val DEFAULT_SHADOW_COLOR = 0x33000000

        /**
         * Sets the shadow background on view; radiusDp is the corner radius, shadowDp the blur
         * width, both in dp.
         */
        @JvmStatic
        @JvmOverloads
        fun setDefaultShadow(view: View, isCircle: Boolean = false, radiusDp: Float = 4f, shadowDp: Float = 5f) {
            val dm = view.resources.displayMetrics
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, dm)
            val shadow = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, shadowDp, dm)
            // Shadow layers draw only in software.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = ShadowDrawable(isCircle, radius, shadow)
        }
    }
}
