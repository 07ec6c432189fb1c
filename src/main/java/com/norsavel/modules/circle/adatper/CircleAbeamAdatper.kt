/*
 * Binds TopicRankData items to item_circle_abeam rows in a paged topic list. For each row, convert
 * sets the title and the comment count, picks a background card by position through getKeyImgName,
 * and turns the row at position 7 into a fixed closing label. It also shows up to three author
 * avatars taken from the item's threads.
 */
package com.norsavel.modules.circle.adatper

import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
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
 * 帖子
 */
class CircleAbeamAdatper : BaseQuickAdapter<TopicRankData, BaseViewHolder>(R.layout.item_circle_abeam),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TopicRankData) {
        holder.setText(R.id.tv_title_talk, "#" + item.title)?.
        setText(R.id.tv_comment_count, KUtils.numberToW(item.comment_count,"人","w人"))

        val llCircleAbeam = holder.getView<LinearLayout>(R.id.ll_circle_abeam)
        // Positions 0 to 6 look up the card numbered one higher, so position 2 resolves
        // ic_topic_card3. The background is set only when that drawable exists, because
        // getIdentifier returns 0 for a missing name.
        if (holder.adapterPosition <= 6) {
            val keyImgName = getKeyImgName((holder.adapterPosition + 1).toString())
            if (keyImgName > 0) {
                llCircleAbeam.setBackgroundResource(keyImgName)
                setVisible(llCircleAbeam)
            }
        }

        // Position 7 hides the info views and overwrites the title set above. Every other row
        // shows both views again, because holders are recycled.
        if (holder.adapterPosition == 7) {
            setGone(holder.getView(R.id.tv_title_talk_well))
            setGone(holder.getView(R.id.ll_info))
            holder.setText(R.id.tv_title_talk,"更多话题 >>")
        } else {
            setVisible(holder.getView(R.id.tv_title_talk_well))
            setVisible(holder.getView(R.id.ll_info))
        }


        val avatar1 = holder.getView<ImageView>(R.id.iv_user_avatar1)
        val avatar2 = holder.getView<ImageView>(R.id.iv_user_avatar2)
        val avatar3 = holder.getView<ImageView>(R.id.iv_user_avatar3)

        // All avatars start hidden, so a recycled row never keeps avatars from an item that had
        // more threads.
        setGone(avatar1)
        setGone(avatar2)
        setGone(avatar3)

        // Each of the first three threads fills one avatar slot. Later threads are ignored, and an
        // empty list leaves every avatar hidden.
        item.threads.forEachIndexed { index, thread ->
            when(index){
                0 -> {
                    val uri = Uri.parse(thread.user.avatar)
                    ImageLoadUtil.loadAvatarPhoto(context, uri, avatar1)
                    setVisible(avatar1)
                }
                1 -> {
                    val uri = Uri.parse(thread.user.avatar)
                    ImageLoadUtil.loadAvatarPhoto(context, uri, avatar2)
                    setVisible(avatar2)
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

        // A key of "?" maps to the ask suffix. convert passes only digit strings, which gives
        // names such as ic_topic_card1.
        val imgKey = "ic_topic_card" + (if (key == "?") "ask" else key)
        LogUtils.i("kasdfaf  "+imgKey)
        return ResUtils.getResources().getIdentifier(imgKey, "drawable",
                AppUtils.getAppPackageName())
    }
}
