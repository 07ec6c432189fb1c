/*
 * Binds each CompanyMember row of a paged list with avatar, display name, mobile and four two-line
 * figure cells, with the library's load-more support mixed in. convert fills the row through its
 * data-binding object and hands each figure to spanData for styling.
 */
package com.norsavel.modules.mine.adatper

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemAgentBinding
import com.norsavel.modules.mine.storage.bean.CompanyMember
import android.net.Uri

class AgentAdatper :
    BaseQuickAdapter<CompanyMember, BaseViewHolder>(R.layout.item_agent), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CompanyMember) {
        // The safe call skips filling the row when bind yields null.
        DataBindingUtil.bind<ItemAgentBinding>(holder.itemView)?.apply {
            ImageLoadUtil.loadAvatarPhoto(
                context,
                Uri.parse(item.user.avatar),
                holder.getView(R.id.iv_avatar)
            )
            tvNickname.text = item.user.nickname.toString()
            // A non-empty note_name overwrites the plain nickname set just above; for example,
            // nickname "A" with note "B" shows A（B） using full-width brackets.
            if (item.note_name.isNullOrEmpty().not()) {
                tvNickname.text = item.user.nickname + "（${item.note_name}）"
            }
            tvMobile.text = item.user.mobile
            spanData(tvIndexInfo1, item.today_spread.toString(), "今日推广")
            spanData(tvIndexInfo2, item.spread_count.toString(), "累积推广")
            spanData(tvIndexInfo3, item.service_count.toString(), "服务人数")
            spanData(tvIndexInfo4, item.service_profit, "服务收益")
        }
    }

    /**
     * Builds a two-line cell: the amount on the first line at the view's own size, then the label
     * at 12 dp (the true flag selects dp) in gray; create() applies the spans to textView.
     */
    private fun spanData(textView: TextView, amount: String, type: String) {
        SpanUtils.with(textView)
            .appendLine(amount)
            .append(type)
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_gray_95))
            .create()
    }

}
