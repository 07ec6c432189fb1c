/*
 * Spaces RecyclerView items: each item starts from its four margins, and then one of two modes
 * adds to them. In interval mode, BOTTOM adds space after every item but the last along the scroll
 * direction, and first and last replace the outer edges. GRID splits space among the columns and
 * puts it above every row but the first. Margin mode applies only the first and last overrides.
 */
package com.norsavel.base.common.widget.recyleView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * LxcRecyclerView 的间距装饰，尺寸均为 px。
 *
 * - 间隔形式：每项之间隔 [space]（BOTTOM：列表方向上的间隔；GRID：网格行列间隔），
 *   外加各边 margin，首项前 [first]、末项后 [last]（0 即用 margin）。
 * - 边距形式：每项四边 left/top/right/bottom，首项前 [first]、末项后 [last]（0 即用对应边）。
 */
class LxcRecyclerDecoration private constructor(
    private val type: IntervalType?,
    private val space: Int,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val first: Int,
    private val last: Int
) : RecyclerView.ItemDecoration() {

    enum class IntervalType {
        /** 列表方向上项与项之间的间隔 */
        BOTTOM,

        /** 网格：行与行、列与列之间的间隔 */
        GRID
    }

    /**
     * 间隔形式
     */
    constructor(
        space: Int, type: IntervalType,
        left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0,
        first: Int = 0, last: Int = 0
    ) : this(type, space, left, top, right, bottom, first, last)

    /**
     * 边距形式
     */
    constructor(left: Int, top: Int, right: Int, bottom: Int, first: Int = 0, last: Int = 0) :
            this(null, 0, left, top, right, bottom, first, last)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items that have no adapter position, such as ones being removed, get no offsets from
        // this decoration.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Without an adapter the count is 0, so no position counts as last.
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(left, top, right, bottom)
        when (type) {
            // GRID skips edgeOffsets, so first and last have no effect in that mode.
            IntervalType.GRID -> gridOffsets(outRect, view, parent)
            IntervalType.BOTTOM -> {
                // The interval goes after every item but the last.
                if (position < count - 1) {
                    // Example, vertical with top 4, bottom 4, space 8 and first 16, three items:
                    // item 0 gets top 16 and bottom 12, and the last item keeps bottom 4.
                    if (isHorizontal(parent)) outRect.right += space else outRect.bottom += space
                }
                edgeOffsets(outRect, parent, position, count)
            }
            null -> edgeOffsets(outRect, parent, position, count)
        }
    }

    /**
     * First item's leading edge and last item's trailing edge, along the scroll direction.
     */
    private fun edgeOffsets(outRect: Rect, parent: RecyclerView, position: Int, count: Int) {
        val horizontal = isHorizontal(parent)
        if (first != 0 && position == 0) {
            if (horizontal) outRect.left = first else outRect.top = first
        }
        if (last != 0 && position == count - 1) {
            if (horizontal) outRect.right = last else outRect.bottom = last
        }
    }

    /**
     * Even gaps of [space] between columns and between rows; none on the outer edges.
     */
    private fun gridOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val position = parent.getChildAdapterPosition(view)
        val lm = parent.layoutManager
        val spanCount: Int
        val column: Int
        when (lm) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                // The span lookup gives the starting column, so an item spanning several columns
                // reports the first one it covers.
                column = lm.spanSizeLookup.getSpanIndex(position, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            }
            else -> {
                // Other layout managers count as a single column, so only the top space applies,
                // and it goes on every item but the first.
                spanCount = 1
                column = 0
            }
        }
        // Each cell gives up the same width, so the columns stay equal.
        outRect.left += column * space / spanCount
        // With space 30 and 3 columns, the left/right pairs are 0/20, 10/10 and 20/0, so each cell
        // gives up 20 px. The division rounds down: with space 10, column 1 gets left 3 and right
        // 4.
        outRect.right += space - (column + 1) * space / spanCount
        // Adapter positions below spanCount count as the first row and get no top space.
        if (position >= spanCount) outRect.top += space
    }

    /**
     * GridLayoutManager is a LinearLayoutManager and falls into the first branch;
     * FlowLayoutManager and other managers count as vertical.
     */
    private fun isHorizontal(parent: RecyclerView): Boolean = when (val lm = parent.layoutManager) {
        is LinearLayoutManager -> lm.orientation == RecyclerView.HORIZONTAL
        is StaggeredGridLayoutManager -> lm.orientation == StaggeredGridLayoutManager.HORIZONTAL
        else -> false
    }
}
