/*
 * Binds one order card per GoodsMyOrderListBean: a goods count, the paid total, a row of action
 * buttons picked by the order's status code, and a nested list of the order's goods drawn by
 * GoodsMyOrderListChildAdapter. Each bind first resets the recycled views. A when on order_status
 * then picks the status text, the visible buttons and the comment flag, and hands them to the
 * child adapter. Taps in the nested list open the comment or order detail screen through ARouter.
 */
package com.norsavel.components.store.adatper.goods

import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.CornerFrameLayout
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsMyOrderListBean

/**
 * isComment is the list-wide comment mode: it seeds each order's comment flag and, when true,
 * hides every order's button row.
 */
class GoodsMyOrderListAdapter(var isComment: Boolean) :
    BaseQuickAdapter<GoodsMyOrderListBean, BaseViewHolder>(R.layout.item_goods_my_order_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsMyOrderListBean) {
        // Counts goods lines, not their quantities: an order with 3 lines reads "共 3 件" whatever
        // each line's number is.
        holder.setText(R.id.tv_goods_count, "共 " + item.goods.size + " 件")
        holder.setText(R.id.tv_price, "¥" + item.actual_price)

        var btnOrderCancel = holder.getView<CornerFrameLayout>(R.id.btn_order_cancel)
        var btnOrderToPay = holder.getView<CornerFrameLayout>(R.id.btn_order_to_pay)
        var btnOrderCheckLogistics = holder.getView<CornerFrameLayout>(R.id.btn_order_check_logistics)
        var btnOrderObtain = holder.getView<CornerFrameLayout>(R.id.btn_order_obtain)
        var tvOrderCheckLogistics = holder.getView<TextView>(R.id.tv_order_check_logistics)
        // Holders are recycled, so every button is hidden before the status shows some; otherwise
        // a card could keep the buttons of the order it showed before.
        setGone(btnOrderCancel)
        setGone(btnOrderToPay)
        setGone(btnOrderCheckLogistics)
        setGone(btnOrderObtain)
        // Only codes 101, 201 and 301 set isShow; 101, 201, 301 and 501 force the comment flag
        // off, 401 and 402 force it on, and the other codes keep isComment.
        var isShow = false
        var isShowComment = isComment
        // A val, so every branch, including else, must assign it exactly once.
        val statusText: String
        when (item.order_status) {
            101 -> {
                isShow = true
                statusText = ContextProvider.getString(R.string.store_goods_order_un_pay)
                setVisible(btnOrderCancel)
                setVisible(btnOrderToPay)
                isShowComment = false
            }
            201 -> {
                isShow = true
                statusText = ContextProvider.getString(R.string.store_goods_order_un_shipments)
                setVisible(btnOrderCheckLogistics)
                // Colours are set in both 201 and 301, so a recycled card never keeps the other
                // code's colours.
                btnOrderCheckLogistics.setStrokeColor(ContextProvider.getColor(R.color.color_red_F94D36))
                tvOrderCheckLogistics.setTextColor(ContextProvider.getColor(R.color.color_red_F94D36))
                isShowComment = false
            }
            301 -> { //待收货
                isShow = true
                setVisible(btnOrderCheckLogistics)
                btnOrderCheckLogistics.setStrokeColor(ContextProvider.getColor(R.color.color_gray_95))
                tvOrderCheckLogistics.setTextColor(ContextProvider.getColor(R.color.color_gray_6B))
                setVisible(btnOrderObtain)
                isShowComment = false
                statusText = ContextProvider.getString(R.string.store_goods_order_un_consignee)
            }
            401 -> {
                isShowComment = true
                statusText = "交易完成"
            }
            402 -> {
                isShowComment = true
                statusText = "交易完成"
            }
            102, 103, 104 -> {
                statusText = "已取消"
            }
            202, 203 -> {
                statusText = "订单取消"
            }
            501 -> {
                isShowComment = false
                statusText = "交易完成"
            }
            else -> {
                // An empty text is what the child adapter checks to hide its status view.
                statusText = ""
            }
        }
        var recyclerView = holder.getView<LxcRecyclerView>(R.id.rv_list)
        // The child adapter and layout setup are made once per recycled view and then reused, so
        // the constructor arguments only matter until the assignments below overwrite them.
        if (recyclerView.adapter == null) {
            val adapter1 = GoodsMyOrderListChildAdapter(isShowComment, statusText)
            recyclerView.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            recyclerView.setDivider(12F, 4F, 12F, 4F, 15F, 15F)
            recyclerView.adapter = adapter1
        }
        val adapter1 = recyclerView.adapter as GoodsMyOrderListChildAdapter
        // Reassigned on every bind because the reused child adapter may still hold the previous
        // order's text, flag and goods.
        adapter1.statusText = statusText
        adapter1.openComment = isShowComment
        adapter1.setList(item.goods)
        adapter1.addChildClickViewIds(R.id.btn_comment)
        // Set again on each bind, replacing the earlier listeners, so the lambdas capture this
        // order's item and isShowComment.
        adapter1.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btn_comment -> {
                    ARouter.getInstance().build("/store/GoodsPostCommentActivity")
                        .withInt("orderID", adapter1.getItem(position).order_id)
                        .withInt("skuID", adapter1.getItem(position).goods_sku_id)
                        .withString("image", adapter1.getItem(position).thumb)
                        .withString("name", adapter1.getItem(position).goods_name)
                        .withString("sku", adapter1.getItem(position).goods_sku_name)
                        .navigation()
                }
            }

        }
        // The order id comes from the tapped goods line, while order_status and the comment flag
        // come from the enclosing order.
        adapter1.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/store/GoodsOrderDetailActivity")
                    .withString("_id", adapter1.getItem(position).order_id.toString())
                    .withInt("order_status", item.order_status)
                    .withBoolean("isComment", isShowComment)
                    .navigation()
            }

        }
        // Example: code 101 with isComment false shows the cancel and pay buttons, but 101 with
        // isComment true hides the whole row.
        if (!isComment && isShow) {
            holder.setVisible(R.id.v_btn_layout, true)
        } else {
            holder.setGone(R.id.v_btn_layout, true)
        }
    }


}
