/*
 * A vertical list used as a picker. LinearSnapHelper settles the nearest row at the centre, and
 * when scrolling stops the centred row is selected. Padding of half the free height lets the first
 * and last rows reach the centre. The single index selected drives both row colours and the scroll
 * position. select() is the only path to the listener and calls it only when the index changes.
 */
package com.norsavel.base.medial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.base.medial.R

/**
 * 滚轮选择：竖直列表，停下时居中的一项为选中项（主题色），点一项也选中它。
 * setData and setSelect do not call the listener; only the user's choice does.
 */
class WheelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    fun interface OnSelectListener {
        fun onSelect(position: Int, data: String)
    }

    /**
     * Row height is 40dp in pixels. The padding in onSizeChanged assumes every row has this
     * height.
     */
    private val itemHeight = (40 * resources.displayMetrics.density).toInt()
    private val data = ArrayList<String>()
    private var selected = 0
    private var listener: OnSelectListener? = null
    private val snapHelper = LinearSnapHelper()

    init {
        layoutManager = LinearLayoutManager(context)
        // Rows inside the padding area are still drawn, so neighbours show above and below the
        // centre row.
        clipToPadding = false
        adapter = WheelAdapter()
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    // findSnapView returns the child nearest the centre, and that row's adapter
                    // position becomes the selection.
                    snapHelper.findSnapView(layoutManager)?.let { select(getChildAdapterPosition(it)) }
                }
            }
        })
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 上下留白，首尾两项也能停在中间
        val pad = ((h - itemHeight) / 2).coerceAtLeast(0)
        setPadding(0, pad, 0, pad)
        // The scroll offset depends on the padding, so the selected row is placed again after a
        // resize.
        scrollToSelected()
    }

    /**
     * 换数据后选中第一项
     */
    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        // The listener is not called here, so callers must reset their own state for index 0.
        selected = 0
        adapter?.notifyDataSetChanged()
        scrollToSelected()
    }

    fun setSelect(position: Int) {
        // An out-of-range position is ignored, and the listener is not called.
        if (position !in data.indices) return
        selected = position
        adapter?.notifyDataSetChanged()
        scrollToSelected()
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    private fun select(position: Int) {
        // Returns when the row is already selected, so settling back onto it does not fire the
        // listener again.
        if (position !in data.indices || position == selected) return
        selected = position
        adapter?.notifyDataSetChanged()
        listener?.onSelect(position, data[position])
    }

    private fun scrollToSelected() {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selected, 0)
    }

    private inner class WheelAdapter : Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val tv = TextView(parent.context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemHeight)
                gravity = Gravity.CENTER
                textSize = 15f
                maxLines = 1
            }
            return object : ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = data[position]
                setTextColor(
                    ContextCompat.getColor(
                        context, if (position == selected) R.color.color_theme else R.color.color_gray_95
                    )
                )
                setOnClickListener {
                    // The position is read at click time because the holder may have been rebound.
                    // NO_POSITION (-1) fails the range check in select.
                    val p = holder.bindingAdapterPosition
                    select(p)
                    scrollToSelected()
                }
            }
        }

        override fun getItemCount(): Int = data.size
    }
}
