/*
 * Fills one item_withdrawal_record row per withdrawal record. Bank name, amount and status text
 * are copied from the item, the creation time is shown as a date line over a gray time line, and
 * the status text is tinted by status code. LoadMoreModule lets the list page in more records.
 */
package com.norsavel.modules.mine.adatper

import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.CashoutData

class WithdrawalRecordAdapter :
    BaseQuickAdapter<CashoutData, BaseViewHolder>(R.layout.item_withdrawal_record),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CashoutData) {
        holder.setText(R.id.tv_bank_name, item.bankcard.bank_name)
            .setText(R.id.tv_money, item.money)
            .setText(R.id.tv_status, item.status_text)
            .setText(
                R.id.tv_create_time,
                "${DateUtil.formatDateTime(
                    item.create_time.toLong() * 1000,
                    "yyyy-MM-dd"
                )}\n${DateUtil.formatDateTime(item.create_time.toLong() * 1000, "HH:mm")}")
        // create_time is read as seconds and multiplied by 1000 for milliseconds, so 90 becomes
        // 90000. create() writes this span into tv_create_time, replacing the plain text set
        // above. The gray color covers only the time part.
        SpanUtils.with(holder.getView(R.id.tv_create_time))
            .appendLine(DateUtil.formatDateTime(item.create_time.toLong() * 1000, "yyyy-MM-dd")!!)
            .append(DateUtil.formatDateTime(item.create_time.toLong() * 1000, "HH:mm")!!)
            .setForegroundColor(ContextProvider.getColor(R.color.color_gray_95))
            .create()
        // The color is reset on every bind so a recycled row never keeps an earlier tint. Status
        // 1, 2 and 3 pick theme, black and red, and any other value stays black.
        var fontColor = ContextProvider.getColor(R.color.font_black)
        when (item.status) {
            1-> fontColor = ContextProvider.getColor(R.color.color_theme)
            2-> fontColor = ContextProvider.getColor(R.color.font_black)
            3-> fontColor = ContextProvider.getColor(R.color.color_red_F94D36)
        }
        holder.getView<TextView>(R.id.tv_status).setTextColor(fontColor)
    }
}
