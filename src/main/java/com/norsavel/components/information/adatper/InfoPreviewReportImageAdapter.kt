/*
 * Shows each image URI string as an 80dp thumbnail and hides the close icon of the shared item
 * layout on every row, so the grid offers no removal control.
 */
package com.norsavel.components.information.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.information.R

class InfoPreviewReportImageAdapter
    :BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_verify_report_select_image) {
    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoadUtil.loadDefaultImage(context,Uri.parse(item),holder.getView(R.id.iv_image), defaultWidth = 80.dpToPxOffset(),defaultHeight = 80.dpToPxOffset())
        holder.setGone(R.id.iv_close,true)
    }
}
