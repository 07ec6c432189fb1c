/*
 * Binds RecommendFollowBean rows: the avatar and name, a follow button shown only for users who
 * are neither followed nor the signed-in user, and up to three preview slots built from
 * item.threads. Each slot is an image, a title and a play icon. All slots are hidden first, then
 * only the slots backed by a thread are shown, and the play icon appears only for type 2 entries.
 */
package com.norsavel.components.user.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.user.R
import com.norsavel.components.user.storage.bean.RecommendFollowBean

class RecommendFollowAdapter :
    BaseQuickAdapter<RecommendFollowBean, BaseViewHolder>(R.layout.item_recommend_follow),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecommendFollowBean) {
        ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(item.avatarUrl),
            holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.userName)
        if (!item.getIsFollowed() && GlobalSpEngine.userId != item.userId) {
            holder.setGone(R.id.btn_followed, false)
        } else {
            holder.setGone(R.id.btn_followed, true)
        }
        // Every slot is reset to gone before filling because a reused holder may still show slots
        // from an earlier item with more threads. For example, a row that had three threads,
        // reused for an item with two, would otherwise keep slot 3 visible.
        holder.setGone(R.id.iv_dynamic_image1, true).setGone(R.id.iv_dynamic_image2, true)
            .setGone(R.id.iv_dynamic_image3, true).setGone(R.id.iv_play1, true)
            .setGone(R.id.iv_play2, true).setGone(R.id.iv_play3, true)
            .setGone(R.id.tv_title1, true).setGone(R.id.tv_title2, true)
            .setGone(R.id.tv_title3, true)
        // Only the first three threads are used, and any beyond index 2 are ignored. An empty list
        // leaves all three slots hidden.
        if (item.threads.isNotEmpty()) {
            val d1 = item.threads[0]
            holder.setVisible(R.id.iv_dynamic_image1, true)
            holder.setVisible(R.id.tv_title1, true)
            holder.setText(R.id.tv_title1, d1.title)
            ImageLoadUtil.loadPhoto(context, Uri.parse(d1.thumb),
                holder.getView(R.id.iv_dynamic_image1))
            // When the thread is not type 2, the play icon stays hidden from the reset above.
            if (d1.type == 2) {
                //video
                holder.setVisible(R.id.iv_play1, true)
            }
            if (item.threads.size > 1) {
                val d2 = item.threads[1]
                holder.setVisible(R.id.iv_dynamic_image2, true)
                holder.setVisible(R.id.tv_title2, true)
                holder.setText(R.id.tv_title2, d2.title)
                ImageLoadUtil.loadPhoto(context, Uri.parse(d2.thumb),
                    holder.getView(R.id.iv_dynamic_image2))
                if (d2.type == 2) {
                    //video
                    holder.setVisible(R.id.iv_play2, true)
                }
            }
            if (item.threads.size > 2) {
                val d3 = item.threads[2]
                holder.setVisible(R.id.iv_dynamic_image3, true)
                holder.setVisible(R.id.tv_title3, true)
                holder.setText(R.id.tv_title3, d3.title)
                ImageLoadUtil.loadPhoto(context, Uri.parse(d3.thumb),
                    holder.getView(R.id.iv_dynamic_image3))
                if (d3.type == 2) {
                    //video
                    holder.setVisible(R.id.iv_play3, true)
                }
            }
        }
    }
}
