/*
 * Binds goods comments into a paged list, with the user's avatar, name, the date as yyyy-MM-dd,
 * the text, an optional SKU line and up to three pictures. showSku and showImage let one adapter
 * serve both a short detail-page preview and a full list. A rebind is needed for a change to
 * either flag to show.
 */
package com.norsavel.components.store.adatper.goods

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsCommentBean

class GoodsDetailCommentAdapter : BaseQuickAdapter<GoodsCommentBean, BaseViewHolder>(
    R.layout.item_goods_detail_comment
),
    LoadMoreModule {

    /**
     * When false, the picture row is gone for every comment.
     */
    var showImage = true
    /**
     * When false, the SKU line is gone.
     */
    var showSku = true
    override fun convert(holder: BaseViewHolder, item: GoodsCommentBean) {
        // An empty avatar url clears the avatar so a recycled row doesn't show another user's
        // picture.
        if (!TextUtils.isEmpty(item.user.avatarUrl)) {
            val imagUri = Uri.parse(item.user.avatarUrl)
            ImageLoadUtil.loadAvatarPhoto(context, imagUri, holder.getView(R.id.iv_avatar))
        } else {
            holder.setImageDrawable(R.id.iv_avatar, null)
        }
        // create_time is in seconds and is multiplied by 1000 for milliseconds; 1000 seconds
        // becomes 1,000,000 ms.
        holder.setText(R.id.tv_name,item.user.userName)
            .setText(R.id.tv_time,
                DateUtil.formatDateTime(item.create_time * 1000.toLong(),"yyyy-MM-dd"))
            .setText(R.id.tv_comment,item.content)

        if (showSku) {
            holder.setVisible(R.id.tv_sku_name,true)
            // The SKU line is the localized label, a full-width colon, then the ordered SKU name.
            holder.setText(R.id.tv_sku_name,ContextProvider.getString(R.string.store_view_goods_sku_standard) + "：" + item.order_goods.goods_sku_name)
        } else {
            holder.setGone(R.id.tv_sku_name,true)
        }

        // Shows up to three comment pictures
        if (showImage) {
            // A null or empty picture list hides the whole picture row.
            if (item.picture.isNullOrEmpty()) {
                holder.setGone(R.id.v_image_layout,true)
            } else {
                holder.setVisible(R.id.v_image_layout,true)
                holder.setVisible(R.id.iv_image1,true)
                // The first picture always fills slot 1, and each later slot is filled only when
                // the list is long enough.
                var imagUri = Uri.parse(item.picture[0])
                ImageLoadUtil.loadPhoto(context, imagUri, holder.getView(R.id.iv_image1))
                if (item.picture.size > 1) {
                    holder.setVisible(R.id.iv_image2,true)
                    imagUri = Uri.parse(item.picture[1])
                    ImageLoadUtil.loadPhoto(context, imagUri, holder.getView(R.id.iv_image2))
                    // With two pictures, slots 1 and 2 show and slot 3 turns invisible; with one,
                    // slots 2 and 3 are invisible. Extra pictures past three are not shown.
                    if (item.picture.size > 2) {
                        holder.setVisible(R.id.iv_image3,true)
                        imagUri = Uri.parse(item.picture[2])
                        ImageLoadUtil.loadPhoto(context, imagUri, holder.getView(R.id.iv_image3))
                    } else {
                        // Unused slots are made invisible, not gone, so they keep their place in
                        // the row.
                        holder.setVisible(R.id.iv_image3,false)
                    }
                } else {
                    holder.setVisible(R.id.iv_image2,false)
                    holder.setVisible(R.id.iv_image3,false)
                }
            }
        } else {
            // The row is hidden here even if the comment has pictures.
            holder.setGone(R.id.v_image_layout,true)
        }
    }
}
