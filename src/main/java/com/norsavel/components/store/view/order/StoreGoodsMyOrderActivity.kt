/*
 * Tabbed order list with five GoodsMyOrderListFragment pages in a ViewPager that is tied to a tab
 * layout. The pages are created with status arguments 0 to 4, in the same order as their tab
 * titles. The "_type" extra picks the starting tab and falls back to the first one when it is out
 * of range. The toolbar's right icon opens the order search screen by route, and each onResume
 * reloads all five fragments.
 */
package com.norsavel.components.store.view.order

import android.graphics.Typeface

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityStoreMyOrderBinding

class StoreGoodsMyOrderActivity : BasePlusActivity<ActivityStoreMyOrderBinding, BaseViewModel>() {

    /**
     * Index of the starting tab. It stays 0 when the extra is absent.
     */
    var type: Int = 0
    private val tabManager: GeneralTabItemsManager = GeneralTabItemsManager()
    private val tabTexts: ArrayList<GeneralTabItem> = ArrayList()
    /**
     * This list runs parallel to tabTexts: index i in each belongs to the same page, so adding to
     * one list without the other breaks the pairing.
     */
    private val fragments: ArrayList<BaseFragment<*, *>> = ArrayList()

    override fun getLayoutResId(): Int {
        return R.layout.activity_store_my_order
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return InteractiveToolBar.Builder(this)
            .setLeftImage(R.drawable.ic_navigation_return_black)
            .setCenterText(ContextProvider.getString(R.string.indent_title))
            .setRightImageRes(R.drawable.ic_search_home_tab)
            .setClickListener {
                when (it) {
                    InteractiveToolBar.WidgetSet.LEFT_IMAGE -> finish()
                    // ARouter resolves the destination from this path string rather than from a
                    // class reference.
                    InteractiveToolBar.WidgetSet.RIGHT_IMAGE -> ARouter.getInstance().build("/store/GoodsOrderSearchActivity").navigation()
                    else -> {}
                }
            }
    }

    override fun initView() {
        super.initView()
        type = intent.getIntExtra("_type", type)
        fragments.add(GoodsMyOrderListFragment.newInstance(false, 0))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_order_all)))
        fragments.add(GoodsMyOrderListFragment.newInstance(false, 1))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_order_un_pay)))
        fragments.add(GoodsMyOrderListFragment.newInstance(false, 2))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_order_un_shipments)))
        fragments.add(GoodsMyOrderListFragment.newInstance(false, 3))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_order_un_consignee)))
        // Only this last tab passes true as the first argument.
        fragments.add(GoodsMyOrderListFragment.newInstance(true, 4))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_order_comment)))

        initPageView()
    }

    private fun initPageView() {
        // Colours come from the medicine component's R class, not from this module's R class.
        tabManager.setUnSelectTextColor(com.norsavel.components.medicine.R.color.color_gray_95)
        tabManager.setSelectTextColor(com.norsavel.components.medicine.R.color.font_black)
        tabManager.setSelectTextSize(15f)
        tabManager.setUnSelectTextSize(15f)
        tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
        tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
        // Passing 0 as the indicator image resource.
        tabManager.setIndicatorImageRes(0)
        viewBinding?.apply {
            viewPager.adapter = TabFragmentAdapter(this@StoreGoodsMyOrderActivity, fragments)
            tabManager.initTabLayout(
                tabLayout,
                viewPager, tabTexts
            )
            // Setting the limit to fragments.size (5) keeps every page alive, so switching between
            // distant tabs does not recreate them.
            viewPager.offscreenPageLimit = fragments.size
            // Only an index past the end is reset: type 7 with five pages opens tab 0, which is
            // all orders.
            if (type >= fragments.size) {
                type = 0
            }
            viewPager.currentItem = type
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first display, so each time the screen comes
        // back to the foreground all lists are refreshed.
        reloadAll()
    }

    fun reloadAll() {
        // The cast relies on every entry being a GoodsMyOrderListFragment, which holds for all
        // five pages added in initView. A fragment of another type would throw ClassCastException.
        fragments.forEach {
            (it as GoodsMyOrderListFragment).reload()
        }
    }

}
