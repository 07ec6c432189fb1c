/*
 * Binds each TopicBean: its picture is loaded from a parsed Uri through the avatar loader, the
 * title is shown with a leading #, and the content follows; LoadMoreModule lets the owner append
 * further result pages.
 */
package com.norsavel.modules.circle.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.storage.bean.TopicBean
import com.norsavel.modules.circle.R

/**
 * 话题搜索结果
 */
class TalkSearchAdatper : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_talk_search), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        ImageLoadUtil.loadAvatarPhoto(context, Uri.parse(item.picture), holder.getView(R.id.iv_picture))
        holder.setText(R.id.tv_title_talk, "#" + item.title)
            .setText(R.id.tv_content_talk, item.content)
    }
}
