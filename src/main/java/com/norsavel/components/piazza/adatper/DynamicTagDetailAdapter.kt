/*
 * Fills each tag chip with its name and with background and text colours taken from the colour
 * strings on the tag.
 */
package com.norsavel.components.piazza.adatper

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.TagBean

class DynamicTagDetailAdapter :
    BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_dynamic_detail_tag) {
    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.setText(R.id.tv_tag_name, item.name)
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, which
        // fails the whole row bind.
        holder.setBackgroundColor(R.id.tv_tag_name, Color.parseColor(item.tagBgColor))
        holder.setTextColor(R.id.tv_tag_name, Color.parseColor(item.tagTextColor))
    }
}
