/*
 * A RecyclerView that picks its layout manager from a LayoutType, owns at most one
 * LxcRecyclerDecoration built from dp values, shows or hides an empty view by the adapter's item
 * count, and can pause Glide requests while scrolling. setAdapter moves one data observer from the
 * old adapter to the new one, so later inserts, removes and full changes refresh the empty view.
 * The emptyView setter and setAdapter both refresh it at once, so they can be called in either
 * order.
 */
package com.norsavel.base.common.widget.recyleView

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide

/**
 * 封装的 RecyclerView：按类型设置 LayoutManager，间距装饰（dp），空布局，滚动时暂停 Glide 加载。
 */
class LxcRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    enum class LayoutType {
        /** 竖向列表 */
        VERTICAL,

        /** 横向列表 */
        HORIZONTAL,

        /** 竖向网格 */
        GRID_VERTICAL,

        /** 竖向瀑布流 */
        FALLS_VERTICAL,

        /** 流式布局 */
        FLOW
    }

    /**
     * Only setLayoutManagerType writes this; a manager set from XML or through the layoutManager
     * property leaves it unchanged.
     */
    var layoutType: LayoutType = LayoutType.VERTICAL
        private set

    /** 当前的间距装饰，再次 setDivider 时替换 */
    private var divider: LxcRecyclerDecoration? = null

    /**
     * Non-null once openGlideLoadOptimize has run, which keeps the listener from being added
     * twice.
     */
    private var glideOptimizeListener: OnScrollListener? = null

    /**
     * 空布局：adapter 没有数据时显示，有数据时隐藏
     */
    var emptyView: View? = null
        set(value) {
            field = value
            updateEmptyView()
        }

    /** 注册了 emptyObserver 的 adapter */
    private var observedAdapter: Adapter<*>? = null

    /**
     * Moves and in-place changes keep the item count the same, so only these three callbacks can
     * flip the empty state.
     */
    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    init {
        // A layoutManager given in the layout XML wins over the default.
        if (layoutManager == null) {
            setLayoutManagerType(LayoutType.VERTICAL)
        }
    }

    /**
     * 设置布局类型；spanCount 为网格列数 / 瀑布流列数
     */
    fun setLayoutManagerType(type: LayoutType, spanCount: Int = 1) {
        layoutType = type
        // A spanCount of 0 or less becomes 1; the list and flow types ignore it.
        val span = spanCount.coerceAtLeast(1)
        layoutManager = when (type) {
            LayoutType.VERTICAL -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            LayoutType.HORIZONTAL -> LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            LayoutType.GRID_VERTICAL -> GridLayoutManager(context, span, GridLayoutManager.VERTICAL, false)
            LayoutType.FALLS_VERTICAL -> StaggeredGridLayoutManager(span, StaggeredGridLayoutManager.VERTICAL)
            LayoutType.FLOW -> FlowLayoutManager()
        }
    }

    /**
     * 间隔形式(dp)：项与项之间隔 dpSize（BOTTOM 沿列表方向，GRID 网格行列），
     * 每项四边加 margin，首项前 startMargin、末项后 endMargin。
     */
    fun setDivider(
        dpSize: Float,
        type: LxcRecyclerDecoration.IntervalType = LxcRecyclerDecoration.IntervalType.BOTTOM,
        leftMargin: Float = 0f,
        topMargin: Float = 0f,
        rightMargin: Float = 0f,
        bottomMargin: Float = 0f,
        startMargin: Float = 0f,
        endMargin: Float = 0f
    ) {
        // Each value is converted on its own, so each is truncated to whole pixels separately.
        replaceDivider(
            LxcRecyclerDecoration(
                px(dpSize), type,
                px(leftMargin), px(topMargin), px(rightMargin), px(bottomMargin),
                px(startMargin), px(endMargin)
            )
        )
    }

    /**
     * 边距形式(dp)：每项四边 left/top/right/bottom，首项前 dpFirst、末项后 dpLast（0 即用对应边）
     */
    fun setDivider(
        dpLeft: Float, dpTop: Float, dpRight: Float, dpBottom: Float,
        dpFirst: Float = 0f, dpLast: Float = 0f
    ) {
        replaceDivider(
            LxcRecyclerDecoration(
                px(dpLeft), px(dpTop), px(dpRight), px(dpBottom), px(dpFirst), px(dpLast)
            )
        )
    }

    private fun replaceDivider(decoration: LxcRecyclerDecoration) {
        // Only the decoration set by setDivider is removed; decorations added elsewhere stay.
        divider?.let { removeItemDecoration(it) }
        divider = decoration
        addItemDecoration(decoration)
    }

    /**
     * Converts using the display density and truncates: 0.5 dp at density 3 is 1.5 px, which gives
     * 1.
     */
    private fun px(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    /**
     * 开启滚动时 Glide 暂停加载图片，停下后恢复
     */
    fun openGlideLoadOptimize() {
        if (glideOptimizeListener != null) return
        val listener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Requests pause while the list is dragged or settling and resume only when it is
                // idle.
                try {
                    if (newState == SCROLL_STATE_IDLE) {
                        Glide.with(context).resumeRequests()
                    } else {
                        Glide.with(context).pauseRequests()
                    }
                } catch (e: IllegalArgumentException) {
                    // Glide refuses a destroyed activity; nothing is loading there any more.
                }
            }
        }
        glideOptimizeListener = listener
        addOnScrollListener(listener)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregisters first, so the old adapter no longer refreshes this view's empty state.
        observedAdapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        observedAdapter = adapter
        // Refreshing here covers an adapter that is set when it is already empty or already
        // filled.
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val empty = emptyView ?: return
        // A missing adapter counts as empty.
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        empty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
