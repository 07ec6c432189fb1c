/*
 * Binds each TopicBean to a row of item_piazza_topic. The picture url is loaded into the image
 * view, and the title is shown with a leading #. A single text line holds the click and join
 * counts, each passed through KUtils.numberToW.
 */
package com.norsavel.components.piazza.adatper.post

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.KUtils
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.storage.bean.TopicBean

/**
 * Implementing LoadMoreModule gives this adapter BaseQuickAdapter's load-more support, so further
 * pages of topics can be appended to it.
 */
class PiazzaPostTopicAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_piazza_topic),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        ImageLoadUtil.loadPhoto(context, Uri.parse(item.picture), holder.getView(R.id.iv_image))
        holder.setText(R.id.tv_name, "#" + item.title)
            .setText(R.id.tv_content, item.content)
            .setText(
                R.id.tv_count, "" + KUtils.numberToW(
                    item.click_count, "", "万"
                ) + "浏览 " + KUtils.numberToW(item.join_count, "", "万") + "参与"
            )
    }
}
