package com.norsavel.base.common.widget.banner.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播圆点指示器，画在页面之上（NormalBanner / ViewPager2 的 addItemDecoration）。
 * Sizes in px. A dotSpace or normalColor of 0 takes the default: a gap of one dot, light grey.
 *
 * @param isCenter 水平居中；否则从左侧 leftOffset 处开始
 * @param dotSize 圆点直径
 * @param dotSpace 圆点间距
 * @param normalColor 未选中颜色
 * @param selectedColor 选中颜色
 * @param bottomOffset 距底部距离
 * @param leftOffset 距左侧距离（居中时为偏移）
 */
class DotIndicatorDecoration(
    private val isCenter: Boolean,
    private val dotSize: Int,
    private val dotSpace: Int = 0,
    private val normalColor: Int = 0,
    private val selectedColor: Int = Color.WHITE,
    private val bottomOffset: Int = 0,
    private val leftOffset: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count <= 1 || dotSize <= 0) return
        val space = if (dotSpace > 0) dotSpace else dotSize
        val total = count * dotSize + (count - 1) * space
        val startX = if (isCenter) (parent.width - total) / 2f + leftOffset else leftOffset.toFloat()
        val radius = dotSize / 2f
        val cy = parent.height - bottomOffset - radius
        val selected = currentPosition(parent)
        for (i in 0 until count) {
            paint.color = if (i == selected) selectedColor else if (normalColor != 0) normalColor else DEFAULT_NORMAL_COLOR
            c.drawCircle(startX + i * (dotSize + space) + radius, cy, radius, paint)
        }
    }

    /**
     * The page covering most of the view: the first visible one unless it has scrolled more than
     * half away.
     */
    private fun currentPosition(parent: RecyclerView): Int {
        val lm = parent.layoutManager as? LinearLayoutManager ?: return 0
        val first = lm.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return 0
        val view = lm.findViewByPosition(first) ?: return first
        val horizontal = lm.orientation == RecyclerView.HORIZONTAL
        val size = if (horizontal) view.width else view.height
        val visible = if (horizontal) view.right - parent.paddingLeft else view.bottom - parent.paddingTop
        return if (size > 0 && visible < size / 2) first + 1 else first
    }

    companion object {
        private val DEFAULT_NORMAL_COLOR = Color.parseColor("#CCCCCC")
    }
}
