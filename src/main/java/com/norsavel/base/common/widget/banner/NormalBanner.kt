/*
 * Auto-switching banner over a ViewPager2, driven by one posted Runnable. scheduleSwitch cancels
 * any pending post and posts again only while switching is on, the interval is above 0, there are
 * two or more pages and the view is attached. The task moves one page on, wrapping to the first,
 * then calls scheduleSwitch. Attaching, a page settling, adapter changes and applyConfig restart
 * the countdown; dragging, detaching and stopAutoSwitch cancel it.
 */
package com.norsavel.base.common.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 配置轮播：adapter、方向、自动切换间隔、页面两侧留白
 */
fun NormalBanner.config(block: BannerConfig.() -> Unit) {
    // Because it starts from live values, the block names only what it changes, and the rest is
    // reapplied as it was.
    val config = currentConfig()
    config.block()
    applyConfig(config)
}

/**
 * 基于 ViewPager2 的轮播：按间隔自动切到下一页，到最后一页后回到第一页；手指拖动时暂停。
 * Switching runs while the banner is attached to a window.
 */
class NormalBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)

    /** 自动切换间隔（毫秒） */
    private var interval = DEFAULT_INTERVAL

    /** 页面两侧留白(px) */
    private var itemMargin = 0

    /** stopAutoSwitch 之后不再自动切换 */
    private var autoSwitch = true

    private var pageSelectCall: ((position: Int) -> Unit)? = null

    /**
     * On page index 2 of 3, next is 3, which is not below count, so it scrolls back to 0; with
     * fewer than two pages it stays put.
     */
    private val switchTask = Runnable {
        val count = viewPager.adapter?.itemCount ?: 0
        if (count > 1) {
            val next = viewPager.currentItem + 1
            if (next < count) viewPager.setCurrentItem(next, true) else viewPager.setCurrentItem(0, true)
        }
        scheduleSwitch()
    }

    /**
     * Lets a list that grows past one page start switching, and one that shrinks to a single page
     * stop.
     */
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = scheduleSwitch()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = scheduleSwitch()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = scheduleSwitch()
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageSelectCall?.invoke(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Paused while the user drags; the countdown starts again once the page settles.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(switchTask)
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    scheduleSwitch()
                }
            }
        })
    }

    /**
     * 设置页面适配器，开始自动切换（stopAutoSwitch 之后除外）
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Returning early for the same adapter keeps the observer from being registered twice,
        // which applyConfig would otherwise do on each call.
        if (viewPager.adapter === adapter) return
        viewPager.adapter?.unregisterAdapterDataObserver(dataObserver)
        viewPager.adapter = adapter
        adapter?.registerAdapterDataObserver(dataObserver)
        scheduleSwitch()
    }

    /**
     * 加在页面上的装饰，如圆点指示器
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        viewPager.addItemDecoration(decor)
    }

    /**
     * 页面切换回调，position 从 1 开始（第几页）
     */
    fun onPageSelectCall(call: (position: Int) -> Unit) {
        pageSelectCall = call
    }

    /**
     * 停止自动切换，之后只能手动滑动
     */
    fun stopAutoSwitch() {
        // Nothing sets autoSwitch back to true, so later attach, setAdapter or applyConfig calls
        // post nothing.
        autoSwitch = false
        removeCallbacks(switchTask)
    }

    internal fun currentConfig() =
        BannerConfig(viewPager.adapter, viewPager.orientation, interval, itemMargin)

    internal fun applyConfig(config: BannerConfig) {
        viewPager.orientation = config.orientation
        interval = config.interval
        itemMargin = config.itemMargin
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            viewPager.setPadding(itemMargin, 0, itemMargin, 0)
        } else {
            viewPager.setPadding(0, itemMargin, 0, itemMargin)
        }
        setAdapter(config.adapter)
        // setAdapter schedules only for a new adapter, so this call restarts the countdown when
        // the interval has changed.
        scheduleSwitch()
    }

    private fun scheduleSwitch() {
        removeCallbacks(switchTask)
        val count = viewPager.adapter?.itemCount ?: 0
        // While the view is detached nothing is posted; onAttachedToWindow schedules again.
        if (autoSwitch && interval > 0 && count > 1 && isAttachedToWindow) {
            postDelayed(switchTask, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleSwitch()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(switchTask)
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_INTERVAL = 3000L
    }
}
