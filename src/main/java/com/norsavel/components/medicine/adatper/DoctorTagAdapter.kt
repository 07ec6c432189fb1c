/*
 * Binds one tag per row, coloring its text and background from the tag's own color strings.
 * Color.parseColor throws on any malformed value.
 */
package com.norsavel.components.medicine.adatper

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.TagBean

class DoctorTagAdapter : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_doctor_tag) {

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        holder.setText(R.id.tv_tag,item.name)
        holder.setTextColor(R.id.tv_tag, Color.parseColor(item.tagTextColor))
        holder.setBackgroundColor(R.id.tv_tag, Color.parseColor(item.tagBgColor))
    }
}
