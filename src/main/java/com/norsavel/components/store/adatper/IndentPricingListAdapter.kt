/*
 * Binds hospital pricing-plan order rows into the package row layout: plan name, hospital,
 * creation date and time, and status text. The action views and pay flow are hidden first, then a
 * when on order_status shows the ones for that state, so a recycled row starts from nothing.
 */
package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.PricingOrderListInfo

class IndentPricingListAdapter : BaseQuickAdapter<PricingOrderListInfo, BaseViewHolder>(R.layout.item_indent_pricing_package), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PricingOrderListInfo) {
            holder.setText(R.id.tv_order_name, item.hospital_plan.name).setText(R.id.tv_hospital, "医院：${item.hospital.name}")
                .setText(R.id.tv_time, ContextProvider.getString(R.string.indent_pricing_time) + DateUtil.formatDateTime(item.create_time*1000L, "yyyy-MM-dd HH:mm:ss"))
            holder.setText(R.id.tv_order_status, item.order_status_text)

            holder.setGone(R.id.v_complete, true)
            holder.setGone(R.id.v_check, true)
            holder.setGone(R.id.v_delete, true)
            holder.setGone(R.id.v_to_pay, true)
            holder.setGone(R.id.ll_pay_flow, true)
        // Only 201 shows the pay flow and pay view, and it leaves the check view hidden. 401 shows
        // delete plus check, while 101, 301 and any other code show only check.
        when (item.order_status) {
            101 -> {
                holder.setVisible(R.id.v_check, true)
            }
            201 -> {
                holder.setVisible(R.id.ll_pay_flow, true)
                holder.setVisible(R.id.v_to_pay, true)
            }
            301 -> {
                holder.setVisible(R.id.v_check, true)
            }
            401 -> {
                holder.setVisible(R.id.v_delete, true)
                holder.setVisible(R.id.v_check, true)
            }
            else -> {
                holder.setVisible(R.id.v_check, true)
            }
        }
    }
}
