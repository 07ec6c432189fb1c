/*
 * Shows three vertical lists (goods, pricing and renting) filled from the lists held by
 * DynamicPostSelectGoodsManager, with a header count kept current by that manager's countLiveData.
 * The re-select button only closes the screen, leaving the manager's lists as they are. The
 * confirm button posts a sticky EventCloseSelectGoods on the default EventBus before closing, so
 * subscribers that register after this screen is gone still receive it.
 */
package com.norsavel.components.store.view

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PostDynamicSelectGoodsAdapter
import com.norsavel.components.store.adatper.PostDynamicSelectPricingAdapter
import com.norsavel.components.store.adatper.PostDynamicSelectRentingAdapter
import com.norsavel.components.store.databinding.ActivityPostDynamicSelectedGoodsBinding
import com.norsavel.components.store.storage.even.DynamicPostSelectGoodsManager
import com.norsavel.components.store.storage.even.EventCloseSelectGoods
import org.greenrobot.eventbus.EventBus

class PostDynamicSelectedGoodsActivity : BasePlusActivity<ActivityPostDynamicSelectedGoodsBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_post_dynamic_selected_goods

    /**
     * Keeps the bars visible but makes the status bar transparent; marginStatusBar in initView
     * then pushes content below it.
     */
    override fun getImmersionBarSetting(): ImmersionBar =
        super.getImmersionBarSetting()
            .transparentStatusBar()
            .hideBar(BarHide.FLAG_SHOW_BAR)



    /**
     * Adapters are created with the activity so initView binds these same instances to the three
     * lists.
     */
    private val pricingAdapter = PostDynamicSelectPricingAdapter()
    private val goodsAdapter = PostDynamicSelectGoodsAdapter()
    private val rentingAdapter = PostDynamicSelectRentingAdapter()
    override fun initView() {
        super.initView()
        marginStatusBar()
        // All three lists get the same setup: vertical layout, 15/5 dividers and nested scrolling
        // turned off.
        viewBinding?.rvGoods?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvGoods?.setDivider(15F, 5F, 15F, 5F)
        viewBinding?.rvGoods?.setNestedScrollingEnabled(false)
        viewBinding?.rvGoods?.setAdapter(goodsAdapter)
        // Each adapter is filled once, from the manager's list as it stands when the view is
        // built.
        goodsAdapter.setList(DynamicPostSelectGoodsManager.goodsSelectList)
        viewBinding?.rvPricing?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvPricing?.setDivider(15F, 5F, 15F, 5F)
        viewBinding?.rvPricing?.setNestedScrollingEnabled(false)
        viewBinding?.rvPricing?.setAdapter(pricingAdapter)
        pricingAdapter.setList(DynamicPostSelectGoodsManager.pricingSelectList)
        viewBinding?.rvRenting?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvRenting?.setDivider(15F, 5F, 15F, 5F)
        viewBinding?.rvRenting?.setNestedScrollingEnabled(false)
        viewBinding?.rvRenting?.setAdapter(rentingAdapter)
        rentingAdapter.setList(DynamicPostSelectGoodsManager.rentingSelectList)
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Observing with this activity as owner means updates arrive only while it is active and
        // stop on destroy; the value fills the placeholder of store_goods_count, so its type must
        // match that placeholder.
        DynamicPostSelectGoodsManager.countLiveData.observe(this) {
            viewBinding?.tvGoodsCount?.text =
                String.format(ContextProvider.getString(R.string.store_goods_count), it)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvReSelect?.setOnClickListener {
            finish()
        }

        viewBinding?.btnOk?.setOnClickListener {
            // The event is posted before finish so it is queued even as the activity closes.
            EventBus.getDefault().postSticky(EventCloseSelectGoods())
            finish()
        }
    }


}
