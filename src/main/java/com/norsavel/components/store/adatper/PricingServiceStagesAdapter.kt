/*
 * Fills each instalment-plan row with a label and a per-instalment service-fee hint, and
 * highlights the row whose id matches selectId. The caller sets selectId and must trigger a rebind
 * for the new highlight to show.
 */
package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.StagesInfo

class PricingServiceStagesAdapter : BaseQuickAdapter<StagesInfo, BaseViewHolder>(
    R.layout.item_pricing_select_stages
)
{
    /**
     * Id of the highlighted plan; -1 highlights no row unless some item has id -1.
     */
    var selectId = -1
    override fun convert(holder: BaseViewHolder, item: StagesInfo) {
        // A plan with num 0 shows only its title and a fixed zero service-fee hint.
        if (item.num == 0) {
            holder.setText(R.id.tv_stages_text,item.title)
            holder.setText(R.id.tv_stages_hint,"含服务费¥0/期")
        } else {
            // Otherwise the label is the amount, an "x", then the title, so an amount of 100 gives
            // "100x" followed by the title.
            holder.setText(R.id.tv_stages_text,"${item.per_instalment_amount}x" + item.title)
            holder.setText(R.id.tv_stages_hint,"含服务费¥" + item.rate_amount + "/期")
        }

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the other state's look.
        if (selectId == item.id) {
            holder.setBackgroundResource(R.id.v_layout,R.color.color_theme10)
            holder.setTextColor(R.id.tv_stages_text,ContextProvider.getColor(R.color.color_theme))
            holder.setTextColor(R.id.tv_stages_hint,ContextProvider.getColor(R.color.color_theme))
        } else {
            holder.setBackgroundResource(R.id.v_layout,R.color.color_black10)
            holder.setTextColor(R.id.tv_stages_text,ContextProvider.getColor(R.color.font_black))
            holder.setTextColor(R.id.tv_stages_hint,ContextProvider.getColor(R.color.font_black))
        }
    }
}
