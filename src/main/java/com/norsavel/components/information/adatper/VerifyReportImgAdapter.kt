/*
 * Binds each report attachment into a cell. The close button shows only for source_type 1. The
 * type field chooses between an 80dp image thumbnail and a file row that shows the name. Tap
 * handling lives in a separate item-child click listener.
 */
package com.norsavel.components.information.adatper

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.Content

class VerifyReportImgAdapter :
    BaseQuickAdapter<Content, BaseViewHolder>(R.layout.item_verify_report_img),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Content) {
        // The check is an exact match on 1, so every other source_type hides iv_close and gives no
        // delete action in this list.
        if (item.source_type==1){
            holder.getView<View>(R.id.iv_close).setVisible()
        }else holder.getView<View>(R.id.iv_close).setGone()
        // This is an exact string compare, so any other value, for example "Image", takes the file
        // branch.
        if (item.type == "image") {
            holder.getView<View>(R.id.iv_image).setVisible()
            holder.getView<View>(R.id.ll_pdf_file).setGone()
            ImageLoadUtil.loadDefaultImage(
                context,
                Uri.parse(item.file),
                holder.getView(R.id.iv_image),
                80.dpToPxOffset(),
                80.dpToPxOffset()
            )
        } else {
            holder.getView<View>(R.id.iv_image).setGone()
            holder.getView<View>(R.id.ll_pdf_file).setVisible()
            holder.setText(R.id.tv_pdf_file,item.name)
        }
    }
}
