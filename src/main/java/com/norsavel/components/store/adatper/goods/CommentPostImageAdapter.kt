/*
 * Lays out a grid of comment images where an item flagged as the plus tile shows an add-picture
 * icon instead of a photo. Other items show their image and, if flagged, a delete control. Local
 * paths under /storage/emulated go through a media content Uri and Glide; any other string is
 * parsed as a Uri and loaded by ImageLoadUtil.
 */
package com.norsavel.components.store.adatper.goods

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.tool.GlideEngine
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.PostCommentImageBean

class CommentPostImageAdapter : BaseQuickAdapter<PostCommentImageBean, BaseViewHolder>(
    R.layout.item_comment_post_image
) {
    /**
     * Only the value 0 swaps in the add-picture drawable; any other value leaves the icon the
     * layout already has.
     */
    var type = 0
    override fun convert(holder: BaseViewHolder, item: PostCommentImageBean) {
        // The plus tile hides the photo and delete views so only the add icon is left.
        if (item.showPlusTag == true) {
            holder.setGone(R.id.iv_plus_tip,false)
            holder.setGone(R.id.v_delete,true)
            holder.setGone(R.id.iv_image,true)
            if (type == 0) {
                holder.setImageResource(R.id.iv_plus_tip,R.drawable.ic_goods_post_comment_pic)
            }

        } else {
            if (item.showDeleteTag == true) {
                holder.setGone(R.id.v_delete,false)
            } else {
                holder.setGone(R.id.v_delete,true)
            }
            holder.setGone(R.id.iv_plus_tip,true)
            holder.setGone(R.id.iv_image,false)
            // An empty url loads nothing, so the image view keeps whatever it last showed.
            if (!TextUtils.isEmpty(item.url)) {
                // Local files are loaded through their media content Uri
                if (item.url?.startsWith("/storage/emulated") == true) {
                    item.url?.let {
                        // If no content Uri can be found for the path, nothing is loaded.
                        ImageLoadUtil.getImageContentUri(context, it)?.let { contentUri ->
                            GlideEngine.getInstance().loadPhoto(context, contentUri, holder.getView(R.id.iv_image));
                        }
                    }
                } else {
                    val imagUri = Uri.parse(item.url)
                    ImageLoadUtil.loadPhoto(context, imagUri, holder.getView(R.id.iv_image))
                }
            }
        }
    }
}
