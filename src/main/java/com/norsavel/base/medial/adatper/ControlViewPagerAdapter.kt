/*
 * Pages are the list's own View objects, so each one is attached and detached rather than created.
 * The click callback is read when a click happens, so it can be set after the pages exist.
 */
package com.norsavel.base.medial.adatper

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager 的 View 页面适配器：一页一个 View，按列表顺序；列表改动后 notifyDataSetChanged 重建各页。
 */
class ControlViewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    private var itemClick: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(lis: (position: Int) -> Unit) {
        itemClick = lis
    }

    override fun getCount(): Int = views.size

    /**
     * The object that identifies a page is its view.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        // Each click reports the index the page had when it was instantiated.
        view.setOnClickListener { itemClick?.invoke(position) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
