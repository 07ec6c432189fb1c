/*
 * Draws one goods line of an order: thumbnail, name, SKU name, unit price and quantity, plus an
 * optional status text and comment button. The parent adapter sets openComment and statusText
 * before calling setList, and comment mode swaps price and quantity for the button.
 */
package com.norsavel.components.store.adatper.goods

import android.net.Uri
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsCartBean

class GoodsMyOrderListChildAdapter(
    var openComment: Boolean = false,
    var statusText: String?
) :
    BaseQuickAdapter<GoodsCartBean, BaseViewHolder>(R.layout.item_goods_my_order_child_list) {
    /**
     * Defaults to true and is checked last in convert.
     */
    var showStatus: Boolean = true
    override fun convert(holder: BaseViewHolder, item: GoodsCartBean) {
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.thumb), holder.getView<ImageView>(R.id.iv_image))
        holder.setText(R.id.tv_name, item.goods_name).setText(R.id.tv_sku_name, item.goods_sku_name)
            .setText(R.id.tv_price, "¥" + item.price).setText(R.id.tv_sku_count, "×" + item.number)
        // An empty or null statusText hides the status view.
        if (android.text.TextUtils.isEmpty(statusText)) {
            holder.setGone(R.id.tv_order_status, true)
        } else {
            holder.setVisible(R.id.tv_order_status, true)
            holder.setText(R.id.tv_order_status, statusText)
        }

        // In comment mode the button shows only for lines whose comment_status is 0, and price,
        // quantity and status text are hidden.
        if (openComment) {
            if (item.comment_status == 0) {
                holder.setVisible(R.id.btn_comment, true)
            } else {
                holder.setGone(R.id.btn_comment, true)
            }
            holder.setGone(R.id.tv_price, true)
            holder.setGone(R.id.tv_sku_count, true)
            holder.setGone(R.id.tv_order_status, true)
        } else {
            holder.setGone(R.id.btn_comment, true)
            holder.setVisible(R.id.tv_price, true)
            holder.setVisible(R.id.tv_sku_count, true)
        }
        // Runs last, so its result replaces whatever status view visibility was set above.
        if (showStatus) {
            holder.setVisible(R.id.tv_order_status, true)
        }else{
            holder.setVisible(R.id.tv_order_status, false)
        }
    }
}
