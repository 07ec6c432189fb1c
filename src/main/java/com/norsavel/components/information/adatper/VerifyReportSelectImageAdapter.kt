/*
 * Shows each picked Photo as an 80dp thumbnail loaded straight from its uri. The adapter has no
 * click or remove handling of its own.
 */
package com.norsavel.components.information.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.information.R

class VerifyReportSelectImageAdapter:BaseQuickAdapter<Photo, BaseViewHolder>(R.layout.item_verify_report_select_image){
    override fun convert(holder: BaseViewHolder, item: Photo) {
        ImageLoadUtil.loadDefaultImage(
            context,
            item.uri,
            holder.getView(R.id.iv_image),
            80.dpToPxOffset(),
            80.dpToPxOffset()
        )
    }

}
