/*
 * Lists tags and marks one as chosen by comparing each row's layoutPosition with curIndex.
 */
package com.norsavel.components.information.adatper

import android.widget.ImageView
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.Tag

class TagProgressAdapter :
    BaseQuickAdapter<Tag, BaseViewHolder>(R.layout.item_tag_progress), LoadMoreModule {
    /**
     * curIndex lives in the companion object, so every TagProgressAdapter instance shares it. It
     * starts at the first row.
     */
    companion object{
        var curIndex = 0
    }
    override fun convert(holder: BaseViewHolder, item: Tag) {
        holder.setText(R.id.tv_tag, item.title)
        val iv_choice = holder.getView<ImageView>(R.id.iv_choice)
        // The check runs only at bind time, so after curIndex changes, the affected rows must be
        // rebound before their icons update.
        if (curIndex == holder.layoutPosition) {
            iv_choice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bank_choice))
        } else {
            iv_choice.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bank_unchoice))
        }
    }

}
