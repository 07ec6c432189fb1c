/*
 * Builds a tabbed order screen in which each tab shows one list fragment. The init block fills two
 * parallel lists, fragments and tabTexts, in matching order, so index i of one belongs to index i
 * of the other. initView puts a pager adapter over the fragments, styles the tab manager and links
 * it to the tab layout and pager. It then moves the pager to the page named by the "_type" intent
 * extra. Both lists are filled at construction, before initView reads them.
 */
package com.norsavel.components.store.view.indent

import android.graphics.Color
import android.graphics.Typeface

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityMineIndentBinding

class MineIndentActivity :
    BasePlusActivity<ActivityMineIndentBinding,BaseViewModel>() {
    /**
     * Index of the page to open, read from the "_type" extra in initView; values at or past the
     * page count fall back to 0.
     */
    var type = 0
    private val fragments = java.util.ArrayList<BaseFragment<*,*>>()
    private val tabTexts = java.util.ArrayList<GeneralTabItem>()
    private val tabManager = GeneralTabItemsManager()

    /**
     * Each fragment is added together with its tab label, so adding, removing or reordering an
     * entry in only one list would put the wrong label on a page.
     */
    init {
        fragments.add(MinePricingFragment.newInstance())
        tabTexts.add(
            GeneralTabItem(
                ContextProvider.getString(R.string.indent_tab_pricing_package)
            )
        )
        fragments.add(MineShortcutFragment.newInstance())
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.indent_tab_shortcut)))

        fragments.add(MineAccompanyFragment.newInstance())
        tabTexts.add(
            GeneralTabItem(
                ContextProvider.getString(R.string.indent_tab_accompany)
            )
        )

        fragments.add(MineGoodsFragment.newInstance())
        tabTexts.add(
            GeneralTabItem(
                ContextProvider.getString(R.string.indent_tab_stopping)
            )
        )

        fragments.add(MineRentingFragment.newInstance())
        tabTexts.add(
            GeneralTabItem(
                ContextProvider.getString(R.string.indent_tab_renting)
            )
        )
    }




    override fun getLayoutResId(): Int {
        return R.layout.activity_mine_indent
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.indent_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // When the extra is absent, type keeps its current value, so the first page opens.
        type = intent.getIntExtra("_type", type)
        //初始化视图
        viewBinding?.run {
            viewPager.adapter = TabFragmentAdapter(this@MineIndentActivity,fragments)
            tabManager.setSelectTextColor(R.color.font_black)
            tabManager.setUnSelectTextColor(R.color.color_gray_95)
            tabManager.setSelectTextSize(16f)
            tabManager.setUnSelectTextSize(16f)
            tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabManager.setIndicatorImageRes(0)
            // The styling setters all run before this call; tabs and pager are linked here, with
            // labels taken from tabTexts in the same order as fragments.
            tabManager.initTabLayout(tabLayout, viewPager, tabTexts)
            // Tab 0 is selected first, and the pager move below may then switch to another page.
            tabManager.setTabSelect(0)

            // With five pages, type 7 becomes 0 and opens the first page, while type 3 stays and
            // opens the fourth.
            if(type >= fragments.size){
                type = 0
            }
            viewPager.currentItem = type

        }
    }


}
