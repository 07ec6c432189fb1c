/*
 * Binds doctor rows for the hospital ask list. Each row shows the doctor's name and job_name text,
 * plus an avatar loaded from the avatar string parsed as a Uri.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.DoctorInfo

class HospitalAskListAdapter :
    BaseQuickAdapter<DoctorInfo, BaseViewHolder>(R.layout.item_doctor_ask_list) {

    override fun convert(holder: BaseViewHolder, item: DoctorInfo) {
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_job_name,item.job_name)
        ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(item.avatar),holder.getView(R.id.iv_avatar))
    }
}
