/*
 * Shows image URI strings as 100dp thumbnails, each with a close icon whose visibility follows one
 * adapter-wide flag.
 */
package com.norsavel.components.store.adatper

import android.net.Uri
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R

class PayFlowAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pay_flow),
    LoadMoreModule {
    /**
     * convert reads this flag on every bind. A change through setShowClose reaches rows only when
     * they are bound again, so callers must refresh the adapter to see it.
     */
    private var isShowClose = false

    fun isShowClose(): Boolean {
        return isShowClose
    }

    fun setShowClose(isShowClose: Boolean) {
        this.isShowClose = isShowClose
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<View>(R.id.iv_image).setVisible()
        val uri = Uri.parse(item)
        // Each item string is parsed as a Uri and loaded with a 100 by 100 dp target size.
        ImageLoadUtil.loadDefaultImage(
            context,
            uri,
            holder.getView(R.id.iv_image),
            100.dpToPxOffset(),
            100.dpToPxOffset()
        )
        val ivClose = holder.getView<View>(R.id.iv_close)
        if (isShowClose) {
            ivClose.setVisible()
        } else {
            ivClose.setGone()
        }
    }


}
