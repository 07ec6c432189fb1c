/*
 * Renders the paged list of doctor reviews, showing the reviewer's avatar and name, a date and the
 * review text.
 */
package com.norsavel.components.medicine.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.storage.bean.EvaluateBean

class EvaluateAdapter : BaseQuickAdapter<EvaluateBean, BaseViewHolder>(R.layout.item_evaluate_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: EvaluateBean) {
        ImageLoadUtil.loadAvatarPhoto(context,Uri.parse(item.user.avatarUrl),holder.getView(R.id.iv_avatar))
        holder.setText(R.id.tv_name,item.user.userName)
            .setText(R.id.tv_time, DateUtil.formatDateTime(item.time,"yyyy-MM-dd"))
            .setText(R.id.tv_content,item.content)
    }
}
