/*
 * Shows selectable cards with name and phone. The row at curIndex is drawn selected, with the
 * choice icon and a theme-colored border, and every other row is drawn unselected.
 */
package com.norsavel.modules.mine.adatper

import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.InformationInfo
import com.ruffian.library.widget.RLinearLayout

class ReplaceCardAdatper : BaseQuickAdapter<InformationInfo, BaseViewHolder>(R.layout.item_replace_card),LoadMoreModule{
    /**
     * curIndex lives in the companion object, so one value is shared by every instance of this
     * adapter. Because it starts at 0, the first row is selected by default.
     */
    companion object {
        var curIndex = 0
    }

    override fun convert(holder: BaseViewHolder, item: InformationInfo) {
        holder.setText(R.id.tv_name, item.real_name)
            .setText(R.id.tv_mobile, "电话：${item.mobile}")
        val view = holder.getView<RLinearLayout>(R.id.ll_replace_card)
        val ivChoice = holder.getView<ImageView>(R.id.iv_choice)
        var helper = view.helper
        // The comparison uses layoutPosition at bind time, so after curIndex changes, the affected
        // rows must be rebound to repaint.
        if (curIndex != holder.layoutPosition){
            ivChoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bank_unchoice))
            helper.borderColorNormal = ContextProvider.getColor(R.color.white)
        } else{
            ivChoice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bank_choice))
            helper.borderColorNormal = ContextProvider.getColor(R.color.color_theme)
        }

    }

}
