/*
 * Shows the shopping cart as a list with a bottom bar for select-all, the running total, checkout
 * and batch delete, and switches between a browse mode and an edit mode from the toolbar's right
 * text. Selection is held in the adapter's checkMap, keyed by item id, and each change to it is
 * followed by doCountPrice to refresh the total. User actions call GoodsCartVM methods, and the
 * matching LiveData observers dismiss the loading dialog, patch the list and checkMap, then
 * recompute the total. initView has to run before initViewListener, since the listeners attach to
 * cartBottomBinding, emptyLayout and menu, which are created there.
 */
package com.norsavel.components.store.view.goods

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsCartListAdapter
import com.norsavel.components.store.databinding.LayoutCartEmptyBinding
import com.norsavel.components.store.databinding.LayoutGoodsCartBottomBinding
import com.norsavel.components.store.storage.bean.GoodsCartBean
import com.norsavel.components.store.view.pop.CartLongClickMenu
import com.norsavel.components.store.viewmodel.goods.GoodsCartVM

/**
 * Serves as the click listener for the bottom-bar and empty-layout views; onClick tells them apart
 * by comparing the view instance.
 */
class GoodsCartActivity : BasePlusActivity<LayoutOnlyListBinding, GoodsCartVM>(), View.OnClickListener {
    private lateinit var emptyLayout: LayoutCartEmptyBinding  //空布局
    lateinit var cartBottomBinding: LayoutGoodsCartBottomBinding
    val listAdapter = GoodsCartListAdapter()
    /**
     * False is browse mode: a tap opens goods detail, a long press opens the menu, and the
     * quantity buttons are shown. True is edit mode: a tap toggles selection and the delete layout
     * replaces the price views.
     */
    var isEdit = false
    /**
     * Tracks only the select-all button state. It is cleared whenever one item is unchecked, but
     * checking every item one by one does not set it.
     */
    var isSelectAll = false

    /**
     * Set from the toolbar's lis in the textAction create callback and used to swap the right text
     * between manage and finish. The safe calls skip the text change while it is still null.
     */
    private var toolbarTextEmitter: InteractiveToolBar.ActionListener? = null
    lateinit var menu: CartLongClickMenu

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return InteractiveToolBar.Builder(this)
            .setCenterText(ContextProvider.getString(R.string.store_view_goods_cart_title))
            .setLeftImage(R.drawable.ic_navigation_return_black)
            .setRightText(ContextProvider.getString(R.string.text_manager))
            .setClickListener {
                when (it) {
                    InteractiveToolBar.WidgetSet.LEFT_IMAGE -> {
                        finish()
                    }
                    InteractiveToolBar.WidgetSet.RIGHT_TEXT -> {
                        // Leaving edit mode keeps checkMap as it is, so items chosen while editing
                        // stay selected for checkout.
                        if (isEdit) {
                            isEdit = false
                            toolbarTextEmitter?.action(InteractiveToolBar.ViewItem(InteractiveToolBar.WidgetSet.RIGHT_TEXT, ContextProvider.getString(R.string.text_manager)))
                            cartBottomBinding.tvBalance.setVisible()
                            cartBottomBinding.tvPrice.setVisible()
                            cartBottomBinding.tvPriceHint.setVisible()
                            cartBottomBinding.vDeleteLayout.setGone()
                            listAdapter.showBtn = true
                            // A full refresh is needed because showBtn affects the binding of
                            // every row, not just one.
                            listAdapter.notifyDataSetChanged()
                        } else {
                            isEdit = true
                            toolbarTextEmitter?.action(InteractiveToolBar.ViewItem(InteractiveToolBar.WidgetSet.RIGHT_TEXT, ContextProvider.getString(R.string.text_finish)))
                            cartBottomBinding.tvBalance.setGone()
                            cartBottomBinding.tvPrice.setGone()
                            cartBottomBinding.tvPriceHint.setGone()
                            cartBottomBinding.vDeleteLayout.setVisible()
                            listAdapter.showBtn = false
                            listAdapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
            .textAction(object : InteractiveToolBar.ResAction() {
                override fun create() {
                    toolbarTextEmitter = lis
                }
            })
    }

    override fun initView() {
        super.initView()
        cartBottomBinding = LayoutGoodsCartBottomBinding.inflate(layoutInflater)
        // The bottom bar is built in code and placed into the shared list layout's vBottomLayout
        // container.
        viewBinding?.vBottomLayout?.addView(cartBottomBinding.root)
        emptyLayout = LayoutCartEmptyBinding.inflate(layoutInflater)
        // The adapter shows this view whenever its list is empty, which is where vGoShoreHome
        // becomes reachable.
        listAdapter.setEmptyView(emptyLayout.root)
        menu = CartLongClickMenu(this)
        viewBinding?.rvList?.apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            setDivider(15F, 5F, 15F, 5F, 10F, 15F)
            adapter = listAdapter
        }
        // The spinner is turned off only by the listLiveData observer, on success or failure.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        // The cart reloads every time the screen resumes, so changes made on the detail or order
        // screens show up; the list observer keeps earlier checks for ids that are still present.
        viewModel?.loadCartList()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vSrl?.setOnRefreshListener { viewModel?.loadCartList() }
        cartBottomBinding.cbSelectAll.setOnClickListener(this)
        cartBottomBinding.tvSelectAll.setOnClickListener(this)
        emptyLayout.vGoShoreHome.setOnClickListener(this)
        cartBottomBinding.vBalanceLayout.setOnClickListener(this)
        // Only these three child ids reach the child click listener below.
        listAdapter.addChildClickViewIds(R.id.cb_check_layout, R.id.tv_subtract, R.id.tv_add)
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.getItem(position)
            when (view.id) {
                R.id.cb_check_layout -> {
                    // Checking an item never re-evaluates isSelectAll; only unchecking changes it.
                    if (listAdapter.checkMap.containsKey(item.id)) {
                        listAdapter.checkMap.remove(item.id)
                        isSelectAll = false
                        selectAllBtnStatus()
                    } else {
                        listAdapter.checkMap[item.id] = item
                    }
                    listAdapter.notifyItemChanged(position)
                    doCountPrice()
                }
                R.id.tv_subtract -> {
                    AppUtil.onClickSynchronized {
                        // Subtract does nothing at a quantity of 1, so the count never drops below
                        // 1 from here and no dialog is shown. The row is redrawn only when
                        // updateSkuLiveData reports success.
                        if (item.number > 1) {
                            showLoadingDialog()
                            viewModel?.updateSkuCount(item.number - 1, position, item)
                        }
                    }
                }
                R.id.tv_add -> {
                    AppUtil.onClickSynchronized {
                        showLoadingDialog()
                        viewModel?.updateSkuCount(item.number + 1, position, item)
                    }
                }
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            if (isEdit) {
                val item = listAdapter.getItem(position)
                if (listAdapter.checkMap.containsKey(item.id)) {
                    listAdapter.checkMap.remove(item.id)
                    isSelectAll = false
                    selectAllBtnStatus()
                } else {
                    listAdapter.checkMap[item.id] = item
                }
                listAdapter.notifyItemChanged(position)
                doCountPrice()
            } else {
                AppUtil.onClickSynchronized {
                    // The detail screen is reached by route path and receives goods_id under the
                    // "_id" key.
                    ARouter.getInstance()
                        .build("/store/GoodsDetailActivity")
                        .withInt("_id", listAdapter.getItem(position).goods_id)
                        .navigation()
                }
            }
        }

        cartBottomBinding.tvDelete.setOnClickListener(this)
        // The menu returns the row position; it goes to deleteSku with the sku id and comes back
        // as extInfo in deleteSkuLiveData.
        menu.setDeleteClickCall {
            showLoadingDialog()
            viewModel?.deleteSku(listAdapter.getItem(it).goods_sku_id, it)
        }

        listAdapter.setOnItemLongClickListener { _, view, position ->
            if (isEdit) {
                // Returning false in edit mode leaves the long press unconsumed, and no menu is
                // shown.
                return@setOnItemLongClickListener false
            } else {
                menu.show(window, listAdapter.getItem(position), view, position)
            }

            return@setOnItemLongClickListener true
        }
    }


    /**
     * Sums price times number over the checked items, then rounds to two decimals via
     * Math.round(x*100)/100.0. Example: 12.5×3 plus 0.99×1 is 38.49 and shows "¥38.49"; 10.5×2
     * shows "¥21.0", because the Double keeps only one trailing zero; an empty selection shows
     * "¥0.0".
     */
    fun doCountPrice() {
        var price = 0.0
        listAdapter.checkMap.values.forEach {
            price += it!!.price.toDouble() * it.number
        }
        cartBottomBinding.tvPrice.text = "¥${Math.round(price * 100) / 100.0}"
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.apply {
            deleteSkuLiveData.observe(this@GoodsCartActivity, object : Observer<VMResponse<Int>> {
                override fun onChanged(t: VMResponse<Int>) {
                    dismissLoadingDialog()
                    if (t.result) {
                        // The item must be read by position and dropped from checkMap before
                        // removeAt, because after removal that position points at a different
                        // item.
                        listAdapter.checkMap.remove(listAdapter.getItem(t.extInfo!!).id)
                        listAdapter.removeAt(t.extInfo!!)
                        doCountPrice()
                        ToastUtil.show(R.string.store_view_goods_delete_success)
                    } else {
                        ToastUtil.show(t.msg)
                    }
                }
            })

            deleteSkusLiveData.observe(this@GoodsCartActivity, object : Observer<SimpleVMResponse> {
                override fun onChanged(t: SimpleVMResponse) {
                    dismissLoadingDialog()
                    if (t.result) {
                        // Checked items are removed from the adapter by object, not by position,
                        // so the order in the map does not matter; the map is cleared only
                        // afterward.
                        listAdapter.checkMap.values.forEach {
                            it?.let { item ->
                                listAdapter.remove(item)
                            }
                        }
                        listAdapter.checkMap.clear()
                        isSelectAll = false
                        selectAllBtnStatus()
                        doCountPrice()
                        ToastUtil.show(R.string.store_view_goods_delete_success)
                    } else {
                        ToastUtil.show(t.msg)
                    }
                }
            })

            listLiveData.observe(this@GoodsCartActivity, object : Observer<VMResponse<List<GoodsCartBean>>> {
                override fun onChanged(t: VMResponse<List<GoodsCartBean>>) {
                    viewBinding?.vSrl?.isRefreshing = false
                    if (t.result) {
                        // Selection survives a reload: only ids present in the new list stay
                        // checked, and they map to the fresh objects, so the total uses the new
                        // price and number. Example: checked {3, 7} and reloaded ids 3 and 5 give
                        // checkMap {3}.
                        val checkedIds = listAdapter.checkMap.keys.toList()
                        listAdapter.checkMap.clear()
                        t.extInfo?.forEach {
                            if (checkedIds.contains(it.id)) listAdapter.checkMap[it.id] = it
                        }
                        listAdapter.setList(t.extInfo)
                    } else {
                        ToastUtil.show(t.msg)
                    }
                    // This runs on failure too, so the total always matches the current checkMap.
                    doCountPrice()
                }
            })

            updateSkuLiveData.observe(this@GoodsCartActivity, object : Observer<VMResponse<Int>> {
                override fun onChanged(t: VMResponse<Int>) {
                    dismissLoadingDialog()
                    if (t.result) {
                        // extInfo carries the position that was passed to updateSkuCount, so only
                        // that row is redrawn.
                        listAdapter.notifyItemChanged(t.extInfo!!)
                        doCountPrice()
                    } else {
                        ToastUtil.show(t.msg)
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            cartBottomBinding.cbSelectAll, cartBottomBinding.tvSelectAll -> {
                // Select-all puts every loaded item into checkMap, and turning it off clears all
                // checks, including ones made by hand.
                isSelectAll = !isSelectAll
                if (isSelectAll) {
                    listAdapter.data.forEach {
                        listAdapter.checkMap[it.id] = it
                    }
                } else {
                    listAdapter.checkMap.clear()
                }
                selectAllBtnStatus()
                listAdapter.notifyDataSetChanged()
                doCountPrice()
            }

            cartBottomBinding.vBalanceLayout -> {
                AppUtil.onClickSynchronized {
                    // Checkout runs inside loginJumpFilter and does nothing when nothing is
                    // checked. The sku ids of the checked items are passed under "_id".
                    AppUtil.loginJumpFilter {
                        if (listAdapter.checkMap.isEmpty()) {
                            return@loginJumpFilter
                        } else {
                            val list = ArrayList<Int>()
                            listAdapter.checkMap.values.forEach {
                                it?.let { item ->
                                    list.add(item.goods_sku_id)
                                }
                            }
                            ARouter.getInstance()
                                .build("/store/GoodsApplyOrderActivity")
                                .withIntegerArrayList("_id", list)
                                .navigation()
                            // Clearing the selection here does not redraw the rows or the total;
                            // they are refreshed when the next loadCartList result reaches the
                            // list observer.
                            listAdapter.checkMap.clear()
                            isSelectAll = false
                            selectAllBtnStatus()
                        }
                    }
                }
            }
            emptyLayout.vGoShoreHome -> {
                ARouter.getInstance()
                    .build("/store/StoreGoodsHomeActivity")
                    .navigation()
                // The cart closes after it opens the store home, so it is not left on the back
                // stack behind it.
                finish()
            }
            cartBottomBinding.tvDelete -> {
                AppUtil.onClickSynchronized {
                    if (listAdapter.checkMap.isEmpty())
                        return@onClickSynchronized
                    NormalDialog()
                        .affirmShow(true)
                        .cancelShow(true)
                        .setAffirmTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                        .setSubTitle(ContextProvider.getString(R.string.store_view_goods_delete_all_hint))
                        .setAffirmListener {
                            showLoadingDialog()
                            // The current checkMap values are sent for deletion, and the
                            // deleteSkusLiveData observer later removes those same items and
                            // clears the map.
                            viewModel?.deleteSkus(listAdapter.checkMap.values)
                            false
                        }
                        .show(this)
                }
            }
        }
    }

    /**
     * Only restyles the round checkbox from isSelectAll: a red fill with no stroke when on, a
     * white fill with a gray stroke when off. It never touches checkMap.
     */
    fun selectAllBtnStatus() {
        if (isSelectAll) {
            cartBottomBinding.cbSelectAll.setRoundStrokeColor(Color.TRANSPARENT)
            cartBottomBinding.cbSelectAll.setRoundBackgroundColor(ContextProvider.getColor(R.color.color_red_F94D36))
        } else {
            cartBottomBinding.cbSelectAll.setRoundStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
            cartBottomBinding.cbSelectAll.setRoundBackgroundColor(Color.WHITE)
        }
    }
}
