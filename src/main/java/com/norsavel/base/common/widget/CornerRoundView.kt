/*
 * Rounded frame layout whose fill and stroke colours come from layout attributes or from setters;
 * all drawing goes through the CornerHelper inherited from CornerFrameLayout.
 */
package com.norsavel.base.common.widget

import android.content.Context
import android.util.AttributeSet
import com.norsavel.app.R

/**
 * 圆角背景布局：在 CornerFrameLayout 之上画圆角背景色。
 */
open class CornerRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CornerFrameLayout(context, attrs, defStyleAttr) {

    init {
        // The starting colours may come from the layout (app:roundBackgroundColor, app:roundStrokeColor).
        val a = context.obtainStyledAttributes(attrs, R.styleable.CornerRoundView, defStyleAttr, 0)
        // Without the attribute, each colour keeps CornerHelper's transparent default, which draws
        // nothing.
        corner.fillColor = a.getColor(R.styleable.CornerRoundView_roundBackgroundColor, corner.fillColor)
        corner.strokeColor = a.getColor(R.styleable.CornerRoundView_roundStrokeColor, corner.strokeColor)
        a.recycle()
    }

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
        // Goes through the inherited property, which forwards to the helper and redraws.
        strokeColor = color
    }

    /**
     * 描边宽度(dp)，0 即不描边
     */
    fun setRoundStrokeSize(size: Float) {
        // dp times density: 1.5 dp at density 2 gives 3 px.
        strokeWidth = size * resources.displayMetrics.density
    }
}
