/*
 * Highlights the row whose layout position equals defaultIndex when that row is bound.
 * defaultIndex lives in the companion object, so every instance shares it, and it starts at 0. Set
 * it before rows bind, because rows already shown keep their colour until they are bound again.
 */
package com.norsavel.base.medial.adatper

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.R

/**
 * 下拉选择列表，当前选中项（setDefaultIndex）用主题色。
 */
class DropDownPopAdatper : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_drop_down) {

    companion object {
        private var defaultIndex = 0

        fun setDefaultIndex(index: Int) {
            defaultIndex = index
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val color = if (holder.layoutPosition == defaultIndex) R.color.color_theme else R.color.font_black
        holder.setText(R.id.tv_name, item)
            .setTextColor(R.id.tv_name, ContextCompat.getColor(context, color))
    }
}
