/*
 * Binds accompany-order rows into the shared pricing-package row layout, with load-more paging
 * from LoadMoreModule. Each row shows the accompany name, hospital, creation date and status text.
 */
package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.AccompanyOrderListInfo

class IndentAccompanyListAdapter : BaseQuickAdapter<AccompanyOrderListInfo, BaseViewHolder>(R.layout.item_indent_pricing_package), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AccompanyOrderListInfo) {
        holder.setText(R.id.tv_order_name, item.accompany.name).setText(R.id.tv_hospital, "医院：${item.hospital_name}")
            .setText(R.id.tv_time, ContextProvider.getString(R.string.indent_pricing_time) + DateUtil.formatDateTime(item.create_time*1000L, "yyyy-MM-dd"))
        holder.setText(R.id.tv_order_status, item.status_text)

        // All four action views are hidden for every row whatever its status, and tv_24 is shown
        // instead.
        holder.setGone(R.id.v_complete, true)
        holder.setGone(R.id.v_check, true)
        holder.setGone(R.id.v_delete, true)
        holder.setGone(R.id.v_to_pay, true)
        holder.setGone(R.id.tv_24, false)
    }
}
