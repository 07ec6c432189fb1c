/*
 * Lists doctors' answers to a question, each with avatar, name, profession, relative time and
 * comment, plus optional adopt and chat controls. Whether those controls appear depends on two
 * flags: isDoctor, read once when the adapter is built, and showAdopt, set by the caller. Every
 * branch of convert sets all four control views, so a recycled row never keeps the state of an
 * earlier item.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.MedicalAdviceQuestionsCommentBean

class MedicalAdviceQuestionsCommentAdapter :
    BaseQuickAdapter<MedicalAdviceQuestionsCommentBean, BaseViewHolder>(R.layout.item_medical_advice_questions_comment) {

    /**
     * 是否显示采纳
     */
    var showAdopt = false

    /**
     * Read once at construction, so a later change of role needs a new adapter.
     */
    private val isDoctor: Boolean = GlobalSpEngine.isDoctor

    override fun convert(holder: BaseViewHolder, item: MedicalAdviceQuestionsCommentBean) {
        ImageLoadUtil.loadAvatarPhoto(
            context,
            Uri.parse(item.doctor.avatar),
            holder.getView(R.id.iv_avatar),
            R.drawable.ic_doctor_avatar_head
        )
        holder.setText(R.id.tv_name, item.doctor.name)
            .setText(R.id.tv_profession, item.doctor.professionName)
            .setText(R.id.tv_time, DateUtil.timeCompare(item.time))
            .setText(R.id.tv_comment, item.doctorComment)

        // Doctors never see the adopt or chat controls, whatever showAdopt says.
        if (isDoctor) {
            //医生身份看不到采纳按钮
            holder.setGone(R.id.iv_adopt, true)
            holder.setGone(R.id.tv_adopt, true)
            holder.setGone(R.id.tv_chat, true)
            holder.setGone(R.id.iv_chat, true)
        } else {
            // showAdopt is a plain field, so changing it redraws nothing until the adapter is
            // notified.
            if (showAdopt) {
                //采纳/未采纳
                holder.setVisible(R.id.iv_adopt, true)
                holder.setVisible(R.id.tv_adopt, true)
                // An adopted answer gets the ic_adopt icon and the adopt text; any other answer
                // gets the no-adopt pair.
                if (item.isAdopt) {
                    holder.setImageResource(R.id.iv_adopt, R.drawable.ic_adopt)
                    holder.setText(R.id.tv_adopt, R.string.medical_doctor_tack_adopt)
                } else {
                    holder.setImageResource(R.id.iv_adopt, R.drawable.ic_noadopt)
                    holder.setText(R.id.tv_adopt, R.string.medical_doctor_tack_no_adopt)
                }
                // Chat is offered only when the answer carries an im_username; a null or empty
                // value hides both chat views.
                if (TextUtils.isEmpty(item.im_username)) {
                    //如果没有im_username
                    holder.setGone(R.id.tv_chat, true)
                    holder.setGone(R.id.iv_chat, true)
                } else {
                    //医生可对话
                    holder.setVisible(R.id.tv_chat, true)
                    holder.setVisible(R.id.iv_chat, true)
                }
            } else {
                //不显示采纳/未采纳
                holder.setGone(R.id.iv_adopt, true)
                holder.setGone(R.id.tv_adopt, true)
                holder.setGone(R.id.tv_chat, true)
                holder.setGone(R.id.iv_chat, true)
            }
        }
    }
}
