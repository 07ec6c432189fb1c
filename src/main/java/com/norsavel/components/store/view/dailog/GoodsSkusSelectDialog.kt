/*
 * Bottom sheet that lets the user pick one SKU from a flow-laid list and a quantity, then hands
 * both to a callback. initView fills the adapter and preselects a SKU through doSelect, which
 * refreshes the image, prices, name and stock text and caps the quantity at that SKU's stock. The
 * plus and minus listeners keep the count between 1 and maxCount. Confirming passes the adapter's
 * selected SKU and the count to call, then dismisses; if no callback was set, confirming only
 * closes the dialog.
 */
package com.norsavel.components.store.view.dailog

import android.graphics.Paint
import android.net.Uri
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.goods.GoodsSelectSkuAdapter
import com.norsavel.components.store.databinding.DialogGoodsSkuSelectBinding
import com.norsavel.components.store.storage.bean.SkuBean

class GoodsSkusSelectDialog(
    val isAddCart: Boolean, val skus: List<SkuBean>, val selectId: Int, var selectCount: Int
) :
    BasePlusBottomDialog<GoodsSkusSelectDialog, DialogGoodsSkuSelectBinding, BaseViewModel>() {
    override fun getExLayoutResId(): Int {
        return R.layout.dialog_goods_sku_select
    }

    /**
     * Receives the chosen SKU and quantity on confirm; setSelectCall assigns it and returns the
     * dialog so calls can be chained.
     */
    var call: ((skuBean: SkuBean, count: Int) -> Unit)? = null

    fun setSelectCall(call: (skuBean: SkuBean, count: Int) -> Unit): GoodsSkusSelectDialog {
        this.call = call
        return this
    }

    override fun initView() {
        super.initView()
        exViewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FLOW)
        exViewBinding?.rvList?.setNestedScrollingEnabled(false)
        exViewBinding?.rvList?.setAdapter(goodsSelectAdapter)

        goodsSelectAdapter.setList(skus)
        // A selectId of 0 means no SKU was passed in, so the first SKU is selected instead; with
        // an empty list nothing is selected.
        if (selectId == 0) {
            if (skus.isNotEmpty()) {
                doSelect(skus[0].id)
            }
        } else {
            doSelect(selectId)
        }

        // A count of 0 starts at 1, so the minus button's lower bound holds from the first
        // display.
        if (selectCount == 0) {
            selectCount = 1
        }
        exViewBinding?.tvCount?.text = selectCount.toString()
        if (isAddCart) {
            exViewBinding?.tvOk?.text = ContextProvider.getString(R.string.store_view_detail_add_item)
        } else {
            exViewBinding?.tvOk?.text = ContextProvider.getString(R.string.text_confirm)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        goodsSelectAdapter.setOnItemClickListener { adapter, view, position ->
            goodsSelectAdapter.selectId = goodsSelectAdapter.getItem(position).id
            doSelect(goodsSelectAdapter.getItem(position).id)
            goodsSelectAdapter.notifyDataSetChanged()
        }
        exViewBinding?.tvAdd?.setOnClickListener {
            // maxCount comes from the selected SKU's stock; while it is 0 this check always fails,
            // so the button only shows the limit toast.
            if (selectCount < maxCount) {
                selectCount++
                exViewBinding?.tvCount?.text = selectCount.toString()
            } else {
                ToastUtil.show(R.string.store_view_goods_sku_count_select_max)
            }
        }
        exViewBinding?.tvSubtract?.setOnClickListener {
            if (selectCount > 1) {
                selectCount--
                exViewBinding?.tvCount?.text = selectCount.toString()
            }
        }
        exViewBinding?.tvOk?.setOnClickListener {
            // With no SKUs the callback is skipped; a toast is shown and the dialog closes.
            if (goodsSelectAdapter.data.isNullOrEmpty()) {
                ToastUtil.show(R.string.store_view_goods_cart_select_empty)
                dismiss()
            } else {
                // The SKU is looked up by the adapter's selectId, which both the initial doSelect
                // and item clicks update.
                call?.invoke(skus.first { it.id == goodsSelectAdapter.selectId }, selectCount)
                dismiss()
            }
        }
    }

    private val goodsSelectAdapter = GoodsSelectSkuAdapter()
    var maxCount: Int = 0
    private fun doSelect(selectedId: Int) {
        // 0 is treated as no selection, leaving the header, maxCount and count unchanged.
        if (selectedId == 0) {
            return
        }
        skus.first { it.id == selectedId }.let {
            ImageLoadUtil.loadPhoto(activity!!, Uri.parse(it.thumb), exViewBinding!!.ivImage)
            exViewBinding?.tvPrice?.text = "¥" + it.price
            exViewBinding?.tvOriginalPrice?.text = "¥" + it.original_price
            exViewBinding?.tvOriginalPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            exViewBinding?.tvSkuSelect?.text =
                ContextProvider.getString(R.string.store_view_goods_sku_select) + " " + it.name
            exViewBinding?.tvInventory?.text =
                ContextProvider.getString(R.string.store_view_goods_sku_stock_count).format(it.stock_count)
            maxCount = it.stock_count
            // Clamps the quantity to stock, for example stock 3 with count 5 gives 3; zero stock
            // leaves the count as it is.
            if (maxCount > 0 && selectCount > maxCount) {
                selectCount = maxCount
                exViewBinding?.tvCount?.text = selectCount.toString()
            }
            goodsSelectAdapter.selectId = selectedId
            goodsSelectAdapter.notifyDataSetChanged()
        }
    }
}
