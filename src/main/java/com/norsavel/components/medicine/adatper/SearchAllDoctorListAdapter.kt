/*
 * Shows doctor search results with avatar, name, profession, hospital and up to two colored tags.
 * Tags are taken from item.tag in order. Each tag that is shown takes its text, background color
 * and text color from its own bean.
 */
package com.norsavel.components.medicine.adatper

import android.graphics.Color
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.DoctorBean

class SearchAllDoctorListAdapter :
    BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_search_all_doctor_list) {
    override fun convert(holder: BaseViewHolder, item: DoctorBean) {
        ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(item.avatar), holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_profession, item.professionName)
            .setText(R.id.tv_hospital, item.hospitalName)

        val tagList = item.tag
        // A null or empty tag list hides both tag views.
        if (tagList.isNullOrEmpty()) {
            holder.setGone(R.id.v_tag1, true)
                .setGone(R.id.v_tag2, true)
        } else {
            holder.setGone(R.id.v_tag1, false)
            val bean1 = tagList[0]
            holder.setText(R.id.tv_tag1, bean1.name)
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws on others,
            // so tag colors must be in that form.
            holder.setBackgroundColor(R.id.tv_tag1, Color.parseColor(bean1.tagBgColor))
            holder.setTextColor(R.id.tv_tag1, Color.parseColor(bean1.tagTextColor))
            // With only one tag, the second view is hidden. A third tag or any later one is never
            // shown.
            if (tagList.size > 1) {
                holder.setGone(R.id.v_tag2, false)
                val bean2 = tagList[1]
                holder.setText(R.id.tv_tag2, bean2.name)
                holder.setBackgroundColor(R.id.tv_tag2, Color.parseColor(bean2.tagBgColor))
                holder.setTextColor(R.id.tv_tag2, Color.parseColor(bean2.tagTextColor))
            } else {
                holder.setGone(R.id.v_tag2, true)
            }
        }
    }
}
