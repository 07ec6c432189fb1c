/*
 * Binds TopicRankData items to item_circle rows in the paged forum topic list. convert loads the
 * item picture, fills the title, heat and comment counts, and shows a section header only at
 * position 1. It picks a rank badge for positions up to 10 through getKeyImgName. It then fills up
 * to three avatars and two thread titles from the item's threads.
 */
package com.norsavel.modules.circle.adatper

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.KUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.circle.R
import com.norsavel.modules.circle.storage.bean.TopicRankData
import com.xuexiang.xui.utils.ResUtils

/**
 *
 * 论坛帖子的适配器
 */
class CircleAdatper : BaseQuickAdapter<TopicRankData, BaseViewHolder>(R.layout.item_circle), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TopicRankData) {
        val uri = Uri.parse(item.picture)
        ImageLoadUtil.loadAvatarPhoto(context, uri, holder.getView<ImageView>(R.id.iv_picture))

        holder.setText(R.id.tv_title_talk, "#" + item.title + " #")
                .setText(R.id.tv_hot_count, "热度 " + KUtils.numberToW(item.hot_count,"","w"))?.
                setText(R.id.tv_comment_count, KUtils.numberToW(item.comment_count,"人","万人")+"热议中")

        // Only the row at adapter position 1 shows the header block and the divider. All other
        // rows hide them explicitly, so recycled holders don't carry them over.
        if (holder.adapterPosition == 1) {
            setVisible(holder.getView<View>(R.id.ll_today_talk))
            setVisible(holder.getView<View>(R.id.v_line))
        } else {
            setGone(holder.getView(R.id.ll_today_talk))
            setGone(holder.getView(R.id.v_line))
        }


        val ivListTalk = holder.getView<ImageView>(R.id.iv_list_talk)
        // The position itself is the key here, so position 4 resolves ic_list_talk4. Rows above
        // 10, or rows with no matching drawable (getIdentifier returns 0), hide the badge.
        if (holder.adapterPosition <= 10) {
            val keyImgName = getKeyImgName((holder.adapterPosition).toString())
            if (keyImgName > 0) {
                ivListTalk.setImageResource(keyImgName)
                setVisible(ivListTalk)
            } else {
                setGone(ivListTalk)
            }
        } else {
            setGone(ivListTalk)
        }


        val avatar1 = holder.getView<ImageView>(R.id.iv_user_avatar1)
        val avatar2 = holder.getView<ImageView>(R.id.iv_user_avatar2)
        val avatar3 = holder.getView<ImageView>(R.id.iv_user_avatar3)
        val threadsTitle1 = holder.getView<TextView>(R.id.tv_threads_title1)
        val threadsTitle2 = holder.getView<TextView>(R.id.tv_threads_title2)

        // Every thread-driven view starts hidden, so an item with fewer threads shows only the
        // slots it fills.
        setGone(avatar1)
        setGone(avatar2)
        setGone(avatar3)
        setGone(threadsTitle1)
        setGone(threadsTitle2)

        // Threads 0 and 1 each fill an avatar and a title. Thread 2 fills only the third avatar,
        // and later threads are not shown.
        item.threads.forEachIndexed { index, thread ->
            when (index) {
                0 -> {
                    val uri = Uri.parse(thread.user.avatar)
                    ImageLoadUtil.loadAvatarPhoto(context, uri, avatar1)
                    setVisible(avatar1)
                    threadsTitle1.text = thread.title
                    setVisible(threadsTitle1)
                }
                1 -> {
                    val uri = Uri.parse(thread.user.avatar)
                    ImageLoadUtil.loadAvatarPhoto(context, uri, avatar2)
                    setVisible(avatar2)
                    threadsTitle2.text = thread.title
                    setVisible(threadsTitle2)
                }
                2 -> {
                    val uri = Uri.parse(thread.user.avatar)
                    ImageLoadUtil.loadAvatarPhoto(context, uri, avatar3)
                    setVisible(avatar3)
                }

            }

        }

    }

    /**
     * 获取近日热议key
     */
    fun getKeyImgName(key: String): Int {

        // The "?" key maps to the ask suffix. convert passes only position digits, so the names
        // built here are ic_list_talk followed by the number.
        val imgKey = "ic_list_talk" + (if (key == "?") "ask" else key)
        return ResUtils.getResources().getIdentifier(imgKey, "drawable",
                AppUtils.getAppPackageName())
    }


}
