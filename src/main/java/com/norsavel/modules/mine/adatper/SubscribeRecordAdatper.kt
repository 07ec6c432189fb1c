/*
 * Binds appointment records in a paged list: clinic, patient card details, type, date with time
 * slot, and either a status label or a cancel button.
 */
package com.norsavel.modules.mine.adatper

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemSubscribeRecordBinding
import com.norsavel.modules.mine.storage.bean.ClinicRecord

class SubscribeRecordAdatper :BaseQuickAdapter<ClinicRecord,BaseViewHolder>(R.layout.item_subscribe_record),LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ClinicRecord) {
        DataBindingUtil.bind<ItemSubscribeRecordBinding>(holder.itemView)?.apply {
            tvClinicName.text = item.clinic.name
            tvRealName.text = item.card.real_name
            tvTypeText.text = item.type_text
            // appointment_date seconds become milliseconds for the day format, then time_section
            // is appended after a single space.
            tvAppointmentDate.text = DateUtil.formatDateTime(item.appointment_date*1000L,"yyyy-MM-dd")+" "+item.time_section
            tvMobile.text =item.card.mobile
            tvIdcardNumber.text = item.card.idcard_number
            // Status 2 shows the status label and hides cancel; any other status shows cancel
            // instead.
            if (item.status == 2){
                setVisible(tvClinicStatus)
                setGone(tvCancel)
            }else{
                setGone(tvClinicStatus)
                setVisible(tvCancel)
            }
            // This check runs after the status branch, so statusRecord 1 hides cancel whatever the
            // status, overriding any visibility set above.
            if (item.statusRecord == 1)
                setGone(tvCancel)
        }
    }
}
