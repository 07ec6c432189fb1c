/*
 * Binds a followed-users feed into four row layouts chosen by itemType: image posts, video posts,
 * follow cards and recommendation cards. convert makes two passes over each row. The first pass
 * fills what image and video rows share, such as avatar, cover, name, date, counts, follow button,
 * like icon and up to two comments, or fills a follow card with up to three thread previews. The
 * second pass sets the title for video and image rows, and for image rows a subtitle collapsed to
 * two lines with an expand button. Recommend rows get a layout, but convert binds no data to them.
 */
package com.norsavel.components.piazza.adatper

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType

/**
 * 关注的动态列表适配器
 */
class PiazzaFollowedListAdapter : BaseMultiItemQuickAdapter<PiazzaListBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * Each itemType value is tied to its layout here, so the value on an item decides which view
     * ids exist when convert runs.
     */
    init {
        addItemType(PiazzaType.Image.value, R.layout.item_piazza_followed_image)
        addItemType(PiazzaType.Video.value, R.layout.item_piazza_followed_video)
        addItemType(PiazzaType.Follow.value, R.layout.item_follow_follow)
        addItemType(PiazzaType.Recommend.value, R.layout.item_recommend_for_you)
    }

    override fun convert(holder: BaseViewHolder, item: PiazzaListBean) {
        when (item.itemType) {
            PiazzaType.Video.value,
            PiazzaType.Image.value
            -> {
                // An empty or null URL clears the image explicitly, because rows are recycled and
                // would otherwise keep the previous item's picture; the cover below follows the
                // same rule.
                if (!TextUtils.isEmpty(item.userAvatarUrl)) {
                    ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(item.userAvatarUrl),holder.getView(R.id.iv_avatar))
                } else {
                    holder.setImageDrawable(R.id.iv_avatar, null)
                }
                if (!TextUtils.isEmpty(item.imageUrl)) {
                    ImageLoadUtil.loadPhoto(context,Uri.parse(item.imageUrl),holder.getView(R.id.iv_image))
                } else {
                    holder.setImageDrawable(R.id.iv_image, null)
                }
                // A null time becomes 0L before formatting with the "yyyy.MM.dd" pattern, and the
                // counts are shown as plain numbers.
                holder.setText(R.id.tv_name, item.userName)
                    .setText(R.id.tv_time, DateUtil.formatDateTime(item.time ?: 0L, "yyyy.MM.dd"))
                    .setText(R.id.tv_collect, item.collectCount.toString())
                    .setText(R.id.tv_comment, item.commentCount.toString())
                // The follow button shows only when isFollowed is not true (false or null) and the
                // author is not the signed-in GlobalSpEngine.userId; for example, isFollowed null
                // on another user's post shows it.
                if ((item.isFollowed!=true)&&GlobalSpEngine.userId != item.userId) {
                    holder.setGone(R.id.btn_followed,false)
                } else {
                    holder.setGone(R.id.btn_followed,true)
                }
                // Both branches set the icon so that a recycled row never keeps the previous
                // item's liked state.
                if(item.hasLike){
                    holder.setImageResource(R.id.iv_collect, R.drawable.ic_piazza_collect_pick)
                }else{
                    holder.setImageResource(R.id.iv_collect, R.drawable.ic_piazza_collect)
                }
                // Only the first two comments are shown, each as "name : content". create_time is
                // multiplied by 1000L before timeCompare, so a value of 1_700_000_000 becomes
                // 1_700_000_000_000; the Long multiply keeps it from overflowing Int.
                if (item.comments.isNotEmpty()) {
                    holder.setVisible(R.id.v_line, true)
                    holder.setVisible(R.id.v_comment1_layout, true)
                    holder.setText(R.id.tv_comment1, item.comments[0].user.userName + " : " + item.comments[0].content)
                    holder.setText(R.id.tv_comment1_time, DateUtil.timeCompare(item.comments[0].create_time * 1000L))
                    if (item.comments.size > 1) {
                        holder.setVisible(R.id.v_comment2_layout, true)
                        holder.setText(R.id.tv_comment2, item.comments[1].user.userName + " : " + item.comments[1].content)
                        holder.setText(R.id.tv_comment2_time, DateUtil.timeCompare(item.comments[1].create_time * 1000L))
                    } else {
                        holder.setGone(R.id.v_comment2_layout, true)
                    }
                } else {
                    holder.setGone(R.id.v_comment1_layout, true).setGone(R.id.v_comment2_layout, true)
                        .setGone(R.id.v_line, true)
                }
            }
            // The follow card shows the user plus previews of up to three of their threads.
            PiazzaType.Follow.value -> {
                ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(item.userAvatarUrl),holder.getView(R.id.iv_avatar))
                holder.setText(R.id.tv_name, item.userName)
                // isFollowed must be non-null for follow cards, because a null value throws here;
                // the button is hidden when already followed or when the card is the signed-in
                // user's own.
                if (item.isFollowed!!) {
                    holder.setGone(R.id.btn_followed, true)
                } else {
                    if (GlobalSpEngine.userId == item.userId) { // 本人隐藏加关注按钮
                        holder.setGone(R.id.btn_followed, true)
                    } else {
                        holder.setGone(R.id.btn_followed, false)
                    }
                }
                // All three preview slots and their play icons are hidden first, so slots left
                // over from a recycled row with more threads disappear; each existing thread then
                // reveals its own slot. For example, two threads show slots 1 and 2, and slot 3
                // stays gone.
                holder.setGone(R.id.iv_dynamic_image1, true).setGone(R.id.iv_dynamic_image2, true)
                    .setGone(R.id.iv_dynamic_image3, true).setGone(R.id.iv_play1, true).setGone(R.id.iv_play2, true)
                    .setGone(R.id.iv_play3, true).setGone(R.id.tv_title1, true).setGone(R.id.tv_title2, true)
                    .setGone(R.id.tv_title3, true)
                // threads must be non-null here, but an empty list simply leaves every slot
                // hidden.
                item.threads!!.let {
                    if (it.isNotEmpty()) {
                        it[0].let {
                            holder.setVisible(R.id.iv_dynamic_image1, true)
                            holder.setVisible(R.id.tv_title1, true)
                            holder.setText(R.id.tv_title1, it.title)
                            ImageLoadUtil.loadPhoto(context, Uri.parse(it.thumb), holder.getView(R.id.iv_dynamic_image1))
                            // A thread whose type equals 2 gets a play icon over its thumbnail;
                            // other types keep the icon hidden from the reset above.
                            if (it.type == 2) {
                                holder.setVisible(R.id.iv_play1, true)
                            }
                        }
                        if (it.size > 1) {
                            it[1].let {
                                holder.setVisible(R.id.iv_dynamic_image2, true)
                                holder.setVisible(R.id.tv_title2, true)
                                holder.setText(R.id.tv_title2, it.title)
                                ImageLoadUtil.loadPhoto(
                                    context, Uri.parse(it.thumb), holder.getView(
                                        R.id.iv_dynamic_image2
                                    )
                                )
                                if (it.type == 2) {
                                    holder.setVisible(R.id.iv_play2, true)
                                }
                            }
                        }
                        if (it.size > 2) {
                            it[2].let {
                                holder.setVisible(R.id.iv_dynamic_image3, true)
                                holder.setVisible(R.id.tv_title3, true)
                                holder.setText(R.id.tv_title3, it.title)
                                ImageLoadUtil.loadPhoto(
                                    context, Uri.parse(it.thumb), holder.getView(
                                        R.id.iv_dynamic_image3
                                    )
                                )
                                if (it.type == 2) {
                                    holder.setVisible(R.id.iv_play3, true)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The second pass covers only video and image rows; only image rows have a subtitle with
        // expand handling.
        when (item.itemType) {
            PiazzaType.Video.value -> {
                holder.getView<TextView>(R.id.tv_title).let {
                    // An empty or null title removes the TextView from the layout instead of
                    // leaving a blank line.
                    if (TextUtils.isEmpty(item.title)) {
                        it.setGone()
                    } else {
                        it.setVisible()
                        it.text = item.title
                    }
                }
            }
            PiazzaType.Image.value -> {
                holder.getView<TextView>(R.id.tv_title).let {
                    if (TextUtils.isEmpty(item.title)) {
                        it.setGone()
                    } else {
                        it.setVisible()
                        it.text = item.title
                    }
                }
                val tv_subtitle = holder.getView<TextView>(R.id.tv_subtitle)
                if (TextUtils.isEmpty(item.content)) {
                    tv_subtitle.setGone()
                } else {
                    tv_subtitle.setVisible()
                    tv_subtitle.text = item.content
                    // spreadFlag is true once the user has tapped expand, so a rebound row reopens
                    // fully expanded with the button hidden.
                    if (item.spreadFlag) {
                        tv_subtitle.maxLines = Int.MAX_VALUE
                        holder.setGone(R.id.v_spread,true)
                    }else{
                        // In the collapsed case the button cannot be decided yet, because the line
                        // count is known only after layout.
                        tv_subtitle.maxLines = 2
                        // 布局完成后根据行数决定是否显示展开按钮
                        tv_subtitle.viewTreeObserver.addOnPreDrawListener(object :
                            ViewTreeObserver.OnPreDrawListener {
                            // The listener removes itself on its first call, so the check runs
                            // once per bind; returning true lets that frame draw.
                            override fun onPreDraw(): Boolean {
                                tv_subtitle.viewTreeObserver.removeOnPreDrawListener(this)
                                // The layout is read once it is built, so any text cut off by the
                                // two-line limit set above can be detected.
                                val subtitleLayout = tv_subtitle.layout
                                // The text counts as cut off when the layout has more than two
                                // lines or its last line carries ellipsis characters. A null
                                // layout or zero lines hides the button.
                                if (subtitleLayout != null && subtitleLayout.lineCount > 0 &&
                                    (subtitleLayout.lineCount > 2 ||
                                        subtitleLayout.getEllipsisCount(subtitleLayout.lineCount - 1) > 0)) {
                                    holder.setGone(R.id.v_spread,false)
                                } else {
                                    holder.setGone(R.id.v_spread,true)
                                }
                                return true
                            }
                        })

                        // Tapping expands the text in place and stores spreadFlag on the item, so
                        // later binds take the expanded branch above. The listener is replaced on
                        // each collapsed bind, so it always refers to the current item.
                        holder.getView<TextView>(R.id.v_spread)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    tv_subtitle.maxLines = Int.MAX_VALUE
                                    holder.setGone(R.id.v_spread,true)
                                    item.spreadFlag = true
                                }
                            })

                    }
                }
            }
        }
    }
}
