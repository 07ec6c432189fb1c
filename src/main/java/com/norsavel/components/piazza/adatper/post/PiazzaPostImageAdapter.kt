/*
 * Binds each SelectImageBean to one cell of item_piazza_post_image, showing either an add tile or
 * a picture with an optional delete view. showPlusTag picks the tile, and showDeleteTag toggles
 * the delete view. The url's prefix picks the loader: paths under /storage/emulated go through a
 * content uri and GlideEngine, and anything else goes through Uri.parse and
 * ImageLoadUtil.loadAvatarPhoto.
 */
package com.norsavel.components.piazza.adatper.post

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.SelectImageBean

class PiazzaPostImageAdapter : BaseQuickAdapter<SelectImageBean, BaseViewHolder>(R.layout.item_piazza_post_image) {
    override fun convert(holder: BaseViewHolder, item: SelectImageBean) {
        // A null showPlusTag counts as false, so a bean with the flag unset renders as a picture
        // cell.
        if (item.showPlusTag == true) {
            // setGone(id, true) hides a view and setGone(id, false) shows it. Holders are
            // recycled, so each branch sets all three views to keep state from a previous item out
            // of this cell.
            holder.setGone(R.id.iv_plus_tip, false)
            holder.setGone(R.id.v_delete, true)
            holder.setGone(R.id.iv_image, true)
        } else {
            // Only an explicit true shows the delete view; null or false hides it.
            if (item.showDeleteTag == true) {
                holder.setGone(R.id.v_delete, false)
            } else {
                holder.setGone(R.id.v_delete, true)
            }
            holder.setGone(R.id.iv_plus_tip, true)
            holder.setGone(R.id.iv_image, false)
            // A null or empty url skips loading entirely.
            if (!TextUtils.isEmpty(item.url)) {
                // Local files are loaded through their MediaStore content uri
                if (item.url?.startsWith("/storage/emulated") == true) {
                    item.url?.let {
                        // If getImageContentUri returns null for the path, no load is issued for
                        // this bind.
                        ImageLoadUtil.getImageContentUri(context, it)?.let {
                            GlideEngine.getInstance().loadPhoto(context,it ,
                                holder.getView(R.id.iv_image)
                            )
                        }
                    }
                } else {
                    ImageLoadUtil.loadAvatarPhoto(
                        context,
                        Uri.parse(item.url),
                        holder.getView(R.id.iv_image)
                    )
                }
            }
        }
    }
}
