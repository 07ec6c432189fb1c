/*
 * Binds a recommendation grid in which image and video posts share one card layout and topic
 * (Talk) items use another. The branch is picked from item.type, while the layout was picked from
 * itemType, and any other type binds nothing. The public showLike flag is read on every bind to
 * show or hide the like icon and count. getKeyImgName is separate from binding and turns a key
 * into a drawable resource id by name.
 */
package com.norsavel.components.piazza.adatper

import android.net.Uri
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.KUtils
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.AutoHeightImageView
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.PiazzaListBean
import com.norsavel.components.piazza.storage.enums.PiazzaType
import com.xuexiang.xui.utils.ResUtils

/**
 * 推荐动态列表适配器
 */
class RecommendDynamicListAdapter : BaseMultiItemQuickAdapter<PiazzaListBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * Read during each bind, so a change affects only rows bound after it; rows already on screen
     * keep their state until rebound.
     */
    var showLike = true

    init {
        // Image and video items use the same card layout, told apart only by the play icon in
        // convert.
        addItemType(PiazzaType.Image.value, R.layout.item_recommend_dynamic_list)
        addItemType(PiazzaType.Video.value, R.layout.item_recommend_dynamic_list)
        addItemType(PiazzaType.Talk.value, R.layout.item_recommend_talk_list)
    }


    /**
     * Computed once when the adapter is built, then passed to every cover view as its height cap.
     */
    private val maxImageHeight = dpToPxOffset(600)

    override fun convert(holder: BaseViewHolder, item: PiazzaListBean) {
        // Dispatch uses the type enum, while the layout was chosen from itemType registered above.
        when (item.type) {


            PiazzaType.Video, PiazzaType.Image -> {
                holder.getView<AutoHeightImageView>(R.id.iv_cover).setMaxImageHeight(maxImageHeight)
                ImageLoadUtil.loadDefaultImage(context, Uri.parse(item.imageUrl), holder.getView(R.id.iv_cover),500,-1,R.drawable.ic_image_place)
                ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(item.userAvatarUrl), holder.getView(R.id.iv_avatar))
                // The play overlay shows only for video items, and image items hide it explicitly
                // for recycled rows.
                if (item.type == PiazzaType.Video) {
                    holder.setGone(R.id.v_play_icon, false)
                } else {
                    holder.setGone(R.id.v_play_icon, true)
                }
                holder.setText(R.id.tv_like_num, item.collectCount.toString())
                    .setText(R.id.tv_title, item.title).setText(R.id.tv_name, item.userName)

                // With showLike off, both the icon and the count are removed; with it on, the icon
                // follows hasLike.
                if (showLike){
                    holder.setVisible(R.id.iv_like, true)
                    holder.setVisible(R.id.tv_like_num, true)
                    if(item.hasLike){
                        holder.setImageResource(R.id.iv_like,R.drawable.ic_home_heart)
                    }else{
                        holder.setImageResource(R.id.iv_like,R.drawable.ic_home_unheart)
                    }
                }else{
                    holder.setGone(R.id.iv_like, true)
                    holder.setGone(R.id.tv_like_num, true)
                }
                ShadowDrawable.setDefaultShadow(holder.getView(R.id.v_bg),false, 0f,3.5f)

            }

            PiazzaType.Talk -> {

                // Nothing is bound when topic is null.
                item.topic?.let {
                    // The title gets a leading "#", and the participant count is formatted by
                    // KUtils.numberToW with the suffixes "人" and "w人".
                    holder.setText(R.id.tv_title_talk, "#" + it.title)
                        ?.setText(
                            R.id.tv_comment_count, KUtils.numberToW(it.comment_count,"人", "w人")
                        )


                    val ivImage1=holder.getView<ImageView>(R.id.iv_user_avatar1)
                    val ivImage2=holder.getView<ImageView>(R.id.iv_user_avatar2)
                    val ivImage3=holder.getView<ImageView>(R.id.iv_user_avatar3)
                    // All three avatars are hidden first, and then one is shown per thread index 0
                    // to 2; later indexes match no branch. For example, five threads show three
                    // avatars, and one thread shows only the first.
                    ivImage1.setGone()
                    ivImage2.setGone()
                    ivImage3.setGone()
                    // 最多显示前三个参与者的头像
                    it.threads.forEachIndexed { index, threadsBean ->

                        when(index){
                            0->{
                                ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(threadsBean.user.avatar),ivImage1)
                                ivImage1.setVisible()
                            }
                            1->{
                                ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(threadsBean.user.avatar),ivImage2)
                                ivImage2.setVisible()
                            }
                            2->{
                                ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(threadsBean.user.avatar),ivImage3)
                                ivImage3.setVisible()
                            }
                        }
                    }

                }

            }
            else -> {
            }
        }


    }

    /**
     * Builds the name "ic_topic_card" plus the key, with "?" replaced by "ask" (so "?" gives
     * ic_topic_cardask), and looks it up as a drawable in the app package. getIdentifier returns 0
     * when no such resource exists.
     */
    fun getKeyImgName(key: String): Int {
        var newKey = key
        if (key == "?") {
            newKey = "ask"
        }
        val stringBuilder = StringBuilder(
            "ic_topic_card"
        ).append(
            newKey
        )
        LogUtils.i("kasdfaf  " + stringBuilder)
        return ResUtils.getResources()
            .getIdentifier(stringBuilder.toString(), "drawable", AppUtils.getAppPackageName())
    }
}
