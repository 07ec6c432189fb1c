/*
 * Shows age groups as labels and highlights the one whose id equals selectId with theme colours.
 */
package com.norsavel.components.store.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.AgeGroupInfo

class PricingServiceAgeAdapter :
    BaseQuickAdapter<AgeGroupInfo, BaseViewHolder>(R.layout.item_pricing_select_age) {
    /**
     * At -1, nothing is highlighted as long as no age group has id -1. convert reads this only
     * when a row is bound, so callers set it and then refresh the adapter.
     */
    var selectId=-1

    override fun convert(holder: BaseViewHolder, item: AgeGroupInfo) {
        holder.setText(R.id.tv_text,item.title)
        // Both branches set background and text colour, so a reused holder never keeps another
        // row's highlight.
        if(selectId==item.id){
            holder.setBackgroundResource(R.id.tv_text,R.color.color_theme10)
            holder.setTextColor(R.id.tv_text,ContextProvider.getColor(R.color.color_theme))
        }else{
            holder.setBackgroundResource(R.id.tv_text,R.color.color_black10)
            holder.setTextColor(R.id.tv_text,ContextProvider.getColor(R.color.font_black))
        }
    }


}
