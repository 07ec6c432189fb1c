/*
 * Binds goods-order rows: the order number, a status label and action buttons chosen by
 * order_status, and a nested list of the order's goods. Each bind first hides every button, then a
 * when on the status code shows the ones for that state, so a recycled row keeps no buttons from
 * an earlier item. The nested LxcRecyclerView gets its GoodsMyOrderListChildAdapter once per view
 * holder; after that it is refreshed with the current item's status, comment flag and goods. Its
 * click listeners route to the comment screen and the order-detail screen.
 */
package com.norsavel.components.store.adatper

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
import com.norsavel.components.store.adatper.goods.GoodsMyOrderListChildAdapter
import com.norsavel.components.store.storage.bean.GoodsMyOrderListBean

class IndentGoodsListAdapter : BaseQuickAdapter<GoodsMyOrderListBean, BaseViewHolder>(R.layout.item_indent_goods), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsMyOrderListBean) {
        holder.setText(R.id.tv_order, ContextProvider.getString(R.string.indent_order_num) + item.order_sn)
        var statusText: String
        val cancel = holder.getView<CornerFrameLayout>(R.id.btn_order_cancel)
        val to_pay = holder.getView<CornerFrameLayout>(R.id.btn_order_to_pay)
        val check_logistics = holder.getView<CornerFrameLayout>(R.id.btn_order_check_logistics)
        val obtain = holder.getView<CornerFrameLayout>(R.id.btn_order_obtain)
        val delete = holder.getView<CornerFrameLayout>(R.id.btn_order_delete)
        val see = holder.getView<CornerFrameLayout>(R.id.btn_order_see)
        // Becomes true only for codes 401 and 402. It turns on commenting in the child adapter and
        // is sent to the detail screen.
        var isComment = false
        // All six buttons start hidden; the branch below re-shows only those that fit the status.
        cancel.setGone()
        to_pay.setGone()
        check_logistics.setGone()
        obtain.setGone()
        delete.setGone()
        see.setGone()
        // Several codes share a branch, e.g. 102, 103 and 104 all give the cancelled label with
        // only the delete button. An unlisted code gives an empty label and no buttons.
        when (item.order_status) {
            //101 待付款
            101 -> {
                statusText = ContextProvider.getString(R.string.store_goods_order_un_pay)
                cancel.setVisible()
                to_pay.setVisible()
            }
            //102、103、104 已取消
            104,103,102->{
                statusText = "已取消"
                delete.setVisible()
            }
            //201 待发货
            201 -> {
                statusText = ContextProvider.getString(R.string.store_goods_order_un_shipments)
                check_logistics.setVisible()
            }
            //301 待收货
            301 -> {
                statusText = ContextProvider.getString(R.string.store_goods_order_un_consignee)
                check_logistics.setVisible()
                obtain.setVisible()
            }
            //401、402 待评价
            402,401 -> {
                isComment = true
                statusText = "待评价"
                see.setVisible()
            }
            //501 完成
            501 -> {
                statusText = "交易完成"
                see.setVisible()
                delete.setVisible()
            }
            //202、203 订单取消
            202,203 -> {
                statusText = "订单取消"
                delete.setVisible()
            }
            else -> {
                statusText = ""
            }
        }
        holder.setText(R.id.tv_order_status, statusText)
        val recyclerList = holder.getView<LxcRecyclerView>(R.id.rv_list)
        // The child adapter and its divider are set up only the first time this view holder binds.
        // Later binds reuse the same adapter.
        if (recyclerList.adapter == null) {
            val childAdapter = GoodsMyOrderListChildAdapter(isComment, statusText)
            childAdapter.showStatus = false
            recyclerList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            recyclerList.setDivider(
                12F, leftMargin = 4F,
                rightMargin = 12F, topMargin = 4F,
                endMargin = 15F, startMargin = 15F
            )
            recyclerList.adapter = childAdapter
        }
        val childAdapter = recyclerList.adapter as GoodsMyOrderListChildAdapter
        // Overwritten on every bind because the constructor values above came from whichever item
        // first bound this holder.
        childAdapter.statusText = statusText
        childAdapter.openComment = isComment
        // Replaces the child list with this order's goods.
        childAdapter.setList(item.goods)
        childAdapter.addChildClickViewIds(R.id.btn_comment)
        // Listeners are set again on each bind and replace the earlier ones. This way the lambdas
        // capture this item's isComment and order_status instead of values from a previous item.
        childAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.btn_comment) {
                // Passes the clicked goods line's order id, SKU id, image, name and SKU name to
                // the comment screen.
                ARouter.getInstance().build("/store/GoodsPostCommentActivity")
                    .withInt("orderID", childAdapter.getItem(i).order_id)
                    .withInt("skuID", childAdapter.getItem(i).goods_sku_id)
                    .withString("image", childAdapter.getItem(i).thumb)
                    .withString("name", childAdapter.getItem(i).goods_name)
                    .withString("sku", childAdapter.getItem(i).goods_sku_name).navigation()
            }
        }
        childAdapter.setOnItemClickListener { _, _, i ->
            AppUtil.onClickSynchronized {
                // The order id is sent as a String under "_id". The status and comment flag come
                // from the parent order, not the child item.
                ARouter.getInstance().build("/store/GoodsOrderDetailActivity")
                    .withString("_id", childAdapter.getItem(i).order_id.toString())
                    .withInt("order_status", item.order_status)
                    .withBoolean("isComment", isComment).navigation()
            }
        }
    }
}
