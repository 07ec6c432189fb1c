/*
 * Links a TabLayout to a ViewPager2 with inflated tab views. Each tab's binding is stored in
 * tab.tag, and both style() and updateText read it from there. The style setters only change
 * fields that style() reads, so a change made after initTabLayout reaches a tab only when that tab
 * is next selected or unselected. TabLayoutMediator creates the tabs, a selection listener
 * restyles them on each change, and a final loop styles every tab once.
 */
package com.norsavel.base.medial.widget.tab

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setInVisible
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.ItemGeneralTabIndicatorBinding
import com.norsavel.base.medial.storage.bean.GeneralTabItem

/**
 * TabLayout 与 ViewPager2 联动，每个标签为 item_general_tab_indicator（文字 + 选中时下方指示图）。
 * 样式在 initTabLayout 之前设置；指示图为 0 时不显示。
 */
class GeneralTabItemsManager {

    @ColorRes
    private var selectTextColor = R.color.font_black
    @ColorRes
    private var unSelectTextColor = R.color.color_gray_95
    /**
     * Sizes are in sp and are applied with COMPLEX_UNIT_SP.
     */
    private var selectTextSize = 16f
    private var unSelectTextSize = 14f
    private var selectTextStyle: Typeface = Typeface.DEFAULT_BOLD
    private var unSelectTextStyle: Typeface = Typeface.DEFAULT
    @DrawableRes
    private var indicatorImageRes = R.color.color_theme
    /**
     * Kept for setTabSelect and updateText; both do nothing until initTabLayout has run.
     */
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null

    fun setSelectTextColor(@ColorRes color: Int) {
        selectTextColor = color
    }

    fun setUnSelectTextColor(@ColorRes color: Int) {
        unSelectTextColor = color
    }

    /** sp */
    fun setSelectTextSize(size: Float) {
        selectTextSize = size
    }

    /** sp */
    fun setUnSelectTextSize(size: Float) {
        unSelectTextSize = size
    }

    fun setSelectTextStyle(style: Typeface) {
        selectTextStyle = style
    }

    fun setUnSelectTextStyle(style: Typeface) {
        unSelectTextStyle = style
    }

    fun setIndicatorImageRes(@DrawableRes res: Int) {
        indicatorImageRes = res
    }

    fun initTabLayout(tabLayout: TabLayout, viewPager: ViewPager2, items: List<GeneralTabItem>) {
        this.tabLayout = tabLayout
        this.viewPager = viewPager
        // The built-in indicator is made transparent, so only ivIndicator marks the selected tab.
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        // This runs for each tab the mediator creates and indexes items by position, so items
        // needs an entry for every adapter page, or it throws IndexOutOfBoundsException.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val binding = ItemGeneralTabIndicatorBinding.inflate(LayoutInflater.from(tabLayout.context))
            binding.tvTab.text = items[position].text
            if (indicatorImageRes != 0) binding.ivIndicator.setImageResource(indicatorImageRes)
            tab.customView = binding.root
            tab.tag = binding
            // The selected position may not be final while tabs are being created; the loop below
            // restyles every tab.
            style(tab, position == tabLayout.selectedTabPosition)
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Restyles every tab once the listener is attached, in case a tab was selected before the
        // listener existed.
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.let { style(it, it.isSelected) }
        }
    }

    /** The pager moves to [index] without animation (it may not be laid out yet), then the tab is selected. */
    fun setTabSelect(index: Int) {
        // Without animation the pager jumps directly to the page, with no smooth scroll.
        viewPager?.setCurrentItem(index, false)
        // select() fires the listener, which restyles both the old tab and the new one.
        tabLayout?.getTabAt(index)?.select()
    }

    /**
     * Changes only the text, not the style. An index with no tab, or a call before initTabLayout,
     * does nothing.
     */
    fun updateText(index: Int, text: String) {
        (tabLayout?.getTabAt(index)?.tag as? ItemGeneralTabIndicatorBinding)?.tvTab?.text = text
    }

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        // A tab without a binding in its tag is left unstyled.
        val binding = tab.tag as? ItemGeneralTabIndicatorBinding ?: return
        binding.tvTab.apply {
            setTextColor(ContextCompat.getColor(context, if (selected) selectTextColor else unSelectTextColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectTextSize else unSelectTextSize)
            typeface = if (selected) selectTextStyle else unSelectTextStyle
        }
        when {
            // With no indicator the view is gone and frees its space. Otherwise unselected tabs
            // keep it invisible, so the text does not move when the selection changes.
            indicatorImageRes == 0 -> binding.ivIndicator.setGone()
            selected -> binding.ivIndicator.setVisible()
            else -> binding.ivIndicator.setInVisible()
        }
    }
}
