/*
 * Shows a three-tab screen whose fragments list pricing, goods and renting items for selection.
 * The selected ids live in DynamicPostSelectGoodsManager, and this screen shows their shared count
 * as a badge. Before it opens the selected-goods route, it rebuilds the manager's object lists by
 * matching each tab's loaded data against those ids. The screen finishes on the back image, on the
 * post button or on an EventCloseSelectGoods event, and each destroy hands the id lists to the
 * manager's callback.
 */
package com.norsavel.components.store.view

import android.graphics.Typeface

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityPostDynamicSelectGoodsBinding
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager
import com.norsavel.components.store.storage.even.EventCloseSelectGoods
import com.norsavel.components.store.view.combo.PostDynamicSelectPricingFragment
import com.norsavel.components.store.view.goods.PostDynamicSelectGoodsFragment
import com.norsavel.components.store.view.renting.PostDynamicSelectRentingFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *Desc: 发布动态选择  商品
 */
@BindEventBus
class PostDynamicSelectGoodsActivity :
    BasePlusActivity<ActivityPostDynamicSelectGoodsBinding, BaseViewModel>() {

    private val tabManager = GeneralTabItemsManager()

    /**
     * Titles follow the same order as the fragments below (pricing, goods, renting), so each title
     * matches its page by index.
     */
    private val tabTexts = arrayListOf<GeneralTabItem>().apply {
        add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_tab_pricing)))
        add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_tab_recommend)))
        add(GeneralTabItem(ContextProvider.getString(R.string.store_goods_tab_renting)))
    }

    /**
     * countSelectGoods casts these entries by position (0 pricing, 1 goods, 2 renting), so
     * reordering this list without changing those casts throws ClassCastException.
     */
    private val fragments = arrayListOf<Fragment>().apply {
        add(PostDynamicSelectPricingFragment.newInstance())
        add(PostDynamicSelectGoodsFragment.newInstance())
        add(PostDynamicSelectRentingFragment.newInstance())
    }

    override fun getLayoutResId(): Int = R.layout.activity_post_dynamic_select_goods

    override fun buildToolBar(): BaseToolBar.Builder {
        return InteractiveToolBar.Builder(this)
            .setLeftImage(R.drawable.ic_navigation_return_black)
            .setCenterText(ContextProvider.getString(R.string.store_goods_about))
            .setClickListener { widgetSet ->
                when (widgetSet) {
                    // Only the left image reacts, and it closes the screen the same way the post
                    // button does.
                    InteractiveToolBar.WidgetSet.LEFT_IMAGE -> {
                        finish()
                    }
                    else -> {
                    }
                }
            }
    }

    override fun initView() {
        super.initView()
        // Selected and unselected tabs share size 16f and differ only in colour and weight.
        tabManager.setUnSelectTextColor(com.norsavel.components.medicine.R.color.color_gray_95)
        tabManager.setSelectTextColor(com.norsavel.components.medicine.R.color.font_black)
        tabManager.setSelectTextSize(16f)
        tabManager.setUnSelectTextSize(16f)
        tabManager.setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
        tabManager.setSelectTextStyle(Typeface.defaultFromStyle(Typeface.BOLD))
        // If viewBinding is null, neither the pager adapter nor the tabs are set up.
        viewBinding?.apply {
            viewPager.adapter = TabFragmentAdapter(this@PostDynamicSelectGoodsActivity, fragments)
            tabManager.initTabLayout(tabLayout, viewPager, tabTexts)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // The text and the icon both rebuild the manager's object lists before opening the
        // selected-goods route.
        viewBinding?.tvGoods?.setOnClickListener {
            countSelectGoods()
            ARouter.getInstance().build("/store/PostDynamicSelectedGoodsActivity")
                .navigation()
        }
        viewBinding?.ivGoods?.setOnClickListener {
            countSelectGoods()
            ARouter.getInstance().build("/store/PostDynamicSelectedGoodsActivity")
                .navigation()
        }
        viewBinding?.btnPost?.setOnClickListener {
            finish()
        }
    }

    /**
     * Rebuilds the three object lists from scratch. For each tab it keeps only the items in the
     * adapter's loaded data whose id appears in the matching id list. Selected ids that are
     * missing from the loaded data stay in the id lists but get no object. For example,
     * selectGoodsList [3, 7] with loaded goods ids 3 and 5 leaves goodsSelectList holding only
     * item 3.
     */
    private fun countSelectGoods() {
        DynamicPostSelectGoodsManager.goodsSelectList.clear()
        DynamicPostSelectGoodsManager.pricingSelectList.clear()
        DynamicPostSelectGoodsManager.rentingSelectList.clear()
        val mPricingFragment = fragments[0] as PostDynamicSelectPricingFragment
        val pricingData = mPricingFragment.listAdapter.data
        // The result follows the adapter's data order, not the order in which ids were selected.
        val pricingList = pricingData.filter {
            DynamicPostSelectGoodsManager.selectPricingList.contains(it.id)
        }
        pricingList.forEach {
            DynamicPostSelectGoodsManager.pricingSelectList.add(it)
        }

        val mGoodsFragment = fragments[1] as PostDynamicSelectGoodsFragment
        val goodsData = mGoodsFragment.listAdapter.data
        val goodsList = goodsData.filter {
            DynamicPostSelectGoodsManager.selectGoodsList.contains(it.id)
        }
        goodsList.forEach {
            DynamicPostSelectGoodsManager.goodsSelectList.add(it)
        }

        val mRentingFragment = fragments[2] as PostDynamicSelectRentingFragment
        val rentingData = mRentingFragment.listAdapter.data
        val rentingList = rentingData.filter {
            DynamicPostSelectGoodsManager.selectRentingList.contains(it.id)
        }
        rentingList.forEach {
            DynamicPostSelectGoodsManager.rentingSelectList.add(it)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        DynamicPostSelectGoodsManager.countLiveData.observe(this) {
            // A count above zero shows the number in the badge, and zero hides the badge. Because
            // the observer is tied to this activity's lifecycle, values posted while it is stopped
            // arrive when it restarts.
            if (it > 0) {
                viewBinding?.tvMsg?.setVisible()
                viewBinding?.tvMsg?.text = it.toString()
            } else {
                viewBinding?.tvMsg?.setGone()
            }
        }
    }

    /**
     * Runs on the main thread, so any screen can close this one by posting EventCloseSelectGoods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close(event: EventCloseSelectGoods) {
        this.finish()
    }


    /**
     * Runs on every destroy, including configuration recreation, and hands the callback the live
     * id lists themselves rather than copies.
     */
    override fun onDestroy() {
        super.onDestroy()
        DynamicPostSelectGoodsManager.onBack()
    }
}
