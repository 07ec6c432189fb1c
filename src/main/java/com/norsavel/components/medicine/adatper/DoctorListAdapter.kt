/*
 * Renders the paged doctor list. Each row shows the avatar, name, profession and hospital. It also
 * shows up to three colored tags taken from the front of the doctor's tag list.
 */
package com.norsavel.components.medicine.adatper

import android.graphics.Color
import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.DoctorBean

class DoctorListAdapter : BaseQuickAdapter<DoctorBean, BaseViewHolder>(R.layout.item_doctor_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DoctorBean) {
        ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(item.avatar),holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_profession,item.professionName)
            .setText(R.id.tv_hospital,item.hospitalName)
        // Tag slots fill in order, and each unused slot is set gone so a reused row never keeps an
        // earlier doctor's tags. For example, two tags show slots one and two and hide slot three.
        // A null or empty list hides all three.
        if(item.tag != null && item.tag.isNotEmpty()){
            holder.setGone(R.id.v_tag1,false)
            holder.setText(R.id.tv_tag1,item.tag[0].name)
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            // tagBgColor and tagTextColor therefore need forms such as "#RRGGBB" or "#AARRGGBB".
            holder.setBackgroundColor(R.id.tv_tag1,Color.parseColor(item.tag[0].tagBgColor))
            holder.setTextColor(R.id.tv_tag1,Color.parseColor(item.tag[0].tagTextColor))
            if(item.tag.size > 1){
                holder.setGone(R.id.v_tag2,false)
                holder.setText(R.id.tv_tag2,item.tag[1].name)
                holder.setBackgroundColor(R.id.tv_tag2,Color.parseColor(item.tag[1].tagBgColor))
                holder.setTextColor(R.id.tv_tag2,Color.parseColor(item.tag[1].tagTextColor))

                if(item.tag.size > 2){
                    holder.setGone(R.id.v_tag3,false)
                    holder.setText(R.id.tv_tag3,item.tag[2].name)
                    holder.setBackgroundColor(R.id.tv_tag3,Color.parseColor(item.tag[2].tagBgColor))
                    holder.setTextColor(R.id.tv_tag3,Color.parseColor(item.tag[2].tagTextColor))
                }else{
                    holder.setGone(R.id.v_tag3,true)
                }
            }else{
                holder.setGone(R.id.v_tag2,true)
                    .setGone(R.id.v_tag3,true)
            }
        }else{
            holder.setGone(R.id.v_tag1,true)
                .setGone(R.id.v_tag2,true)
                .setGone(R.id.v_tag3,true)
        }
    }

}
