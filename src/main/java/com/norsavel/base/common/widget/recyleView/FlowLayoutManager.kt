/*
 * Places items left to right, starts a new line when the next one would pass the right padding,
 * and scrolls the result vertically. onLayoutChildren binds and positions every adapter item in
 * one pass and records the total content height. scrollVerticallyBy and the compute methods read
 * that height together with scrollOffset, which layout and scrolling both keep in step with where
 * the children actually are.
 */
package com.norsavel.base.common.widget.recyleView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 流式布局：从左到右排列，放不下换行，竖向滚动。
 * Lays out every item at once, which suits the short tag lists it is used for.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Pixels the content is scrolled up, kept between 0 and contentHeight minus the view height.
     */
    private var scrollOffset = 0
    /**
     * Height of all lines plus the vertical padding from the last layout, reported as the scroll
     * range.
     */
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Every item is added again below, so the old children are scrapped first; otherwise they
        // would be attached twice.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentHeight = 0
            return
        }
        val lineStart = paddingLeft
        val lineEnd = width - paddingRight
        var x = lineStart
        var y = paddingTop
        var lineHeight = 0
        // Example with a 300 px line and items 120 px wide: x goes 0, 120, 240, and the third item
        // would end at 360, so it starts a new line at 0. An item wider than the line still takes
        // a line of its own, because x equals lineStart.
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            // Decorated sizes include any ItemDecoration insets, and the margins are added on top,
            // so w and h cover the whole slot.
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // Wrap to a new line unless this is the line's first item.
            if (x + w > lineEnd && x > lineStart) {
                x = lineStart
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        contentHeight = y + lineHeight + paddingBottom
        val maxOffset = maxOf(0, contentHeight - height)
        if (scrollOffset > maxOffset) {
            // If the content shrank, for example offset 200, content 500 and height 400, maxOffset
            // is 100, so the children move down 100 and the offset drops to 100.
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        // Example: offset 90, maxOffset 100 and dy 30 give target 100 and consumed 10. When the
        // content fits, maxOffset is 0 and nothing is consumed.
        val target = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height
}
