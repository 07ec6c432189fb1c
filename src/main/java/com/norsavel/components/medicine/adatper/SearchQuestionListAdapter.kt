/*
 * Renders question search results with paging support: a title, a two-colored answer count and an
 * optional thumbnail. The count is built as an HTML string with font tags and then parsed with
 * Html.fromHtml. The image view is shown or hidden on every bind, so recycled rows stay
 * consistent.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.QuestionInfo

class SearchQuestionListAdapter :
    BaseQuickAdapter<QuestionInfo, BaseViewHolder>(R.layout.item_search_medicine_question),
    LoadMoreModule {

    /**
     * 是否显示图片。
     */
    var showImage = true

    override fun convert(holder: BaseViewHolder, item: QuestionInfo) {
        holder.setText(R.id.tv_content, item.title)

        val doctorCountView = holder.getView<TextView>(R.id.tv_answer_count)
        // reply_count fills a localized format string. The count is shown in orange and the
        // answered text in grey.
        val answerCount = String.format(
            ContextProvider.getString(R.string.medical_advice_questions_doctor_count),
            item.reply_count
        )
        val countStr = "<font color='#FA9900'>" + answerCount + "</font>"
        val answer =
            "$countStr<font color='#959595'>" + ContextProvider.getString(R.string.medical_advice_questions_answered) + "</font>"

        doctorCountView.text = Html.fromHtml(answer)

        // With showImage off, the image is always hidden. With it on, only the first picture is
        // loaded, and a null or empty list hides the view.
        if (showImage) {
            val pictureList = item.picture
            if (pictureList.isNullOrEmpty()) {
                holder.setGone(R.id.iv_image, true)
            } else {
                holder.setGone(R.id.iv_image, false)
                ImageLoadUtil.loadPhoto(context, Uri.parse(pictureList[0]), holder.getView(R.id.iv_image))
            }
        } else {
            holder.setGone(R.id.iv_image, true)
        }
    }
}
