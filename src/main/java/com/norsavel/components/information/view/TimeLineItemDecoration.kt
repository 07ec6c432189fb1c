package com.norsavel.components.information.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.base.common.utils.dpToPxOffset

/**
 * 时间轴：每行左侧留出一条竖线和一个圆点的位置
 */
open class TimeLineItemDecoration(private val dotColor: Int = Color.parseColor("#FF6A8D")) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val left = 24.dpToPxOffset()
    private val radius = 4.dpToPxOffset().toFloat()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val x = left / 2f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Header and empty views are 0 wide or carry no item: no dot for them.
            if (child.width == 0) continue
            paint.color = Color.parseColor("#E5E5E5")
            c.drawRect(x - 1, child.top.toFloat(), x + 1, child.bottom.toFloat(), paint)
            paint.color = dotColor
            // The dot's centre is three radii below the child's top; for example, a radius of 8px
            // puts it 24px down.
            c.drawCircle(x, child.top + radius * 3, radius, paint)
        }
    }
}
