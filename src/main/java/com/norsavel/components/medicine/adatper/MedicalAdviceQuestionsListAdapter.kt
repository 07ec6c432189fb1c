/*
 * Renders the question list with paging support from LoadMoreModule. Each row shows the question
 * text, a preview of the first doctor reply when there is one, and a two-colored answer count. The
 * count is built as an HTML string and parsed with Html.fromHtml.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.DoctorQuestionInfo

class MedicalAdviceQuestionsListAdapter :
    BaseQuickAdapter<DoctorQuestionInfo, BaseViewHolder>(R.layout.item_medical_advice_questions_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DoctorQuestionInfo) {
        // Falls back to content when title is null or empty.
        holder.setText(
            R.id.tv_question,
            if (TextUtils.isEmpty(item.title)) item.content else item.title
        )

        // With no replies, the whole doctor block is hidden.
        if (item.replies.isNullOrEmpty()) {
            holder.setGone(R.id.v_doctor_ask_layout, true)
        } else {
            holder.setVisible(R.id.v_doctor_ask_layout, true)

            // Only the first reply is previewed; any others are ignored.
            val reply = item.replies[0]
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(reply.doctor.avatar),
                holder.getView(R.id.iv_doctor_avatar),
                R.drawable.ic_doctor_avatar_head
            )
            // The intro joins the doctor's name, job and hospital with single spaces.
            holder.setText(R.id.tv_doctor_answer, reply.content)
                .setText(
                    R.id.tv_doctor_intro,
                    reply.doctor.name + " " + reply.doctor.job_name + " " + reply.doctor.hospital_name
                )
        }

        val doctorCountView = holder.getView<TextView>(R.id.tv_doctor_answer_count)
        // reply_count is inserted into a localized format string. The count is colored orange and
        // the trailing answered text grey.
        val answerCount = String.format(
            ContextProvider.getString(R.string.medical_advice_questions_doctor_count),
            item.reply_count
        )
        val countStr = "<font color='#FA9900'>" + answerCount + "</font>"
        val answer = "$countStr<font color='#959595'>" + ContextProvider.getString(R.string.medical_advice_questions_answered) + "</font>"

        doctorCountView.text = Html.fromHtml(answer)

        // The message view is hidden on every row.
        holder.setGone(R.id.tv_msg, true)
    }
}
