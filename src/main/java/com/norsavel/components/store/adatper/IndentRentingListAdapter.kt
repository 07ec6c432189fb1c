/*
 * Binds each rental order to an item_indent_renting row in a paged list. convert fills the photo,
 * order number, apartment title, time and price, then hides all five action buttons. It re-shows
 * only the buttons that fit the order_status code and writes a status label chosen in the same
 * branch. No state is kept between calls, so each row depends only on its item.
 */
package com.norsavel.components.store.adatper

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.CornerFrameLayout
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.RentingOrderListInfo

/**
 *
 * 租房订单
 */
class IndentRentingListAdapter : BaseQuickAdapter<RentingOrderListInfo, BaseViewHolder>(
    R.layout.item_indent_renting
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RentingOrderListInfo) {
        // 图片
        if (!TextUtils.isEmpty(item.apartment.thumb)) {
            val imageUri = Uri.parse(item.apartment.thumb)
            ImageLoadUtil.loadPhoto(context, imageUri, holder.getView(R.id.iv_image))
        } else {
            // When thumb is null or empty, clearing the drawable keeps a reused row from showing
            // an earlier order's photo.
            holder.setImageDrawable(R.id.iv_image, null)
        }

        // Each text is a localized prefix plus the raw value. create_time is multiplied by 1000
        // before DateUtil formats it as yyyy-MM-dd HH:mm, so a value of 60 is passed as 60000. The
        // price gets a ¥ sign, so 88.5 shows as prefix + ¥88.5.
        holder.setText(
            R.id.tv_order, ContextProvider.getString(R.string.indent_order_num) + item.order_sn
        ).setText(R.id.tv_name, item.apartment.title).setText(
            R.id.tv_time,
            ContextProvider.getString(R.string.indent_order_pay_time) + DateUtil.formatDateTime(
                item.create_time * 1000L, "yyyy-MM-dd HH:mm"
            )
        ).setText(
            R.id.tv_price,
            ContextProvider.getString(R.string.indent_order_pay_price) + "¥" + item.actual_price
        )

        // 订单状态按钮
        val btnCancel = holder.getView<CornerFrameLayout>(R.id.btn_order_cancel)
        val btnToPay = holder.getView<CornerFrameLayout>(R.id.btn_order_to_pay)
        val btnDelete = holder.getView<CornerFrameLayout>(R.id.btn_order_delete)
        val btnComment = holder.getView<CornerFrameLayout>(R.id.btn_order_comment)
        val btnSee = holder.getView<CornerFrameLayout>(R.id.btn_order_see)
        // Holders are reused, so every button is hidden first and the when below turns on only
        // those for this status. Without this reset, buttons from an earlier row would stay
        // visible.
        btnCancel.setGone()
        btnToPay.setGone()
        btnDelete.setGone()
        btnComment.setGone()
        btnSee.setGone()

        // 订单状态
        val orderStatus: String
        // Status 101 shows cancel and pay, 201 and 401 show comment, and 501 and 102–104 show
        // delete. Any other code shows only the see button.
        when (item.order_status) {
            101 -> {
                // 待支付
                orderStatus = ContextProvider.getString(R.string.store_goods_order_un_pay)
                btnCancel.setVisible()
                btnToPay.setVisible()
            }

            201 -> {
                // 待入住
                orderStatus = "待入住"
                btnComment.setVisible()
            }

            401 -> {
                // 待评价
                orderStatus = "待评价"
                btnComment.setVisible()
            }

            501 -> {
                // 已完成
                orderStatus = "已完成"
                btnDelete.setVisible()
            }

            102, 103, 104 -> {
                orderStatus = "已取消"
                btnDelete.setVisible()
            }

            else -> {
                btnSee.setVisible()
                // An empty label is still written after the when, so an unknown status never keeps
                // a reused row's old text.
                orderStatus = ""
            }
        }
        holder.setText(R.id.tv_order_status, orderStatus)
    }
}
