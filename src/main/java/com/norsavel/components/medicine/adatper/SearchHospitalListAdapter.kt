/*
 * Binds a hospital search result on every bind: the name, a recommendation line from intro, a
 * description from content, and the picture URL loaded into the image view. All four views are set
 * straight from the bean each time, so a recycled row always shows the current hospital.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.HospitalDetailInfo

class SearchHospitalListAdapter :
    BaseQuickAdapter<HospitalDetailInfo, BaseViewHolder>(R.layout.item_medicine_hospital_list) {
    override fun convert(holder: BaseViewHolder, item: HospitalDetailInfo) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_recommend, item.intro)
        holder.setText(R.id.tv_hospital_intro, item.content)

        ImageLoadUtil.loadPhoto(
            context,
            Uri.parse(item.picture),
            holder.getView(R.id.iv_image)
        )
    }
}
