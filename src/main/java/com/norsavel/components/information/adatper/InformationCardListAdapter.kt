/*
 * Renders each information card with the user's name and phone, a completion percentage, and a
 * passed or not-passed state for ID and for report verification. Every view is set in both
 * branches, so recycled rows carry no state over from an earlier card.
 */
package com.norsavel.components.information.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.components.information.R
import com.norsavel.components.information.storage.bean.InformationCardBean

class InformationCardListAdapter :
    BaseQuickAdapter<InformationCardBean, BaseViewHolder>(R.layout.item_infomation_card),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: InformationCardBean) {
        ShadowDrawable.setDefaultShadow(holder.getView(R.id.v_card_bg), false, 4f, 5f)
        // The perfection line joins the label, a space, the number and a percent sign; for
        // example, 75 gives "label 75%".
        holder.setText(R.id.tv_name, item.userName)
            .setText(R.id.tv_phone, item.userPhone)
            .setText(
                R.id.tv_perfection,
                ContextProvider.getString(R.string.information_card_perfection) + " " + item.perfectionPosition + "%"
            )
        // Only exactly 100 switches the button to the preview text. Any other value, including one
        // above 100, keeps the perfection text.
        if (item.perfectionPosition == 100) {
            holder.setText(R.id.tv_btn, R.string.information_card_btn_preview)
        } else {
            holder.setText(R.id.tv_btn, R.string.information_card_btn_perfection)
        }

        // The ID and report flags are checked separately, so a card can show one passed and the
        // other not.
        if (item.verifyIdComplete) {
            holder.setImageResource(R.id.iv_verify_id, R.drawable.ic_my_id_pass)
                .setText(R.id.tv_verify_id_status, R.string.information_card_status_upload)
        } else {
            holder.setImageResource(R.id.iv_verify_id, R.drawable.ic_my_id_unpass)
                .setText(R.id.tv_verify_id_status, R.string.information_card_status_un_upload)
        }
        if (item.verifyReportComplete) {
            holder.setImageResource(R.id.iv_verify_report, R.drawable.ic_my_report_pass)
                .setText(R.id.tv_verify_report_status, R.string.information_card_status_upload)
        } else {
            holder.setImageResource(R.id.iv_verify_report, R.drawable.ic_my_report_unpass)
                .setText(R.id.tv_verify_report_status, R.string.information_card_status_un_upload)
        }
    }
}
