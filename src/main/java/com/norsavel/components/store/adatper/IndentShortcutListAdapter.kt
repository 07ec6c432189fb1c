/*
 * Binds green-channel package orders to item_indent_pricing_package rows. convert writes a
 * hospital-based title, the date and the server-supplied status text, then hides the four action
 * views. It adds a doctor line when one exists and shows the check view.
 */
package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.ShortcutOrderListInfo

class IndentShortcutListAdapter : BaseQuickAdapter<ShortcutOrderListInfo, BaseViewHolder>(
    R.layout.item_indent_pricing_package
), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShortcutOrderListInfo) {
        // 绿通套餐
        holder.setText(R.id.tv_order_name, "绿通套餐：${item.hospital.name}")
            .setText(R.id.tv_hospital, "")
            .setText(
                R.id.tv_time,
                ContextProvider.getString(R.string.indent_pricing_time) + DateUtil.formatDateTime(
                    item.create_time * 1000L, "yyyy.MM.dd"
                )
            )

        // 订单状态按钮
        holder.setText(R.id.tv_order_status, item.order_status_text)
        // All four views are hidden to reset a reused holder; only v_check is turned back on
        // below.
        holder.setGone(R.id.v_complete, true)
        holder.setGone(R.id.v_check, true)
        holder.setGone(R.id.v_delete, true)
        holder.setGone(R.id.v_to_pay, true)

        // The doctor line appears only when both doctor and its name are non-null, written as
        // 医生：name(job_name).
        item.doctor?.let {
            item.doctor.name?.let {
                holder.setVisible(R.id.tv_hospital, true)
                holder.setText(R.id.tv_hospital, "医生：${item.doctor.name}(${item.doctor.job_name})")
            }
        }

        // Every branch, else included, shows v_check, so the outcome is the same for any
        // order_status.
        when (item.order_status) {
            101 -> {
                holder.setVisible(R.id.v_check, true)

            }

            201 -> {
                holder.setVisible(R.id.v_check, true)
            }

            301 -> {
                holder.setVisible(R.id.v_check, true)
            }

            401 -> {
                holder.setVisible(R.id.v_check, true)
            }

            else -> {
                holder.setVisible(R.id.v_check, true)
            }
        }
    }
}
