/*
 * Binds AgentSpresdData rows for a paged user list: avatar, note name, city, mobile, source label,
 * bind date, and the plan name or a no-sale label.
 */
package com.norsavel.modules.mine.adatper

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.AgentSpresdData

class MyUsersAdapter :
    BaseQuickAdapter<AgentSpresdData, BaseViewHolder>(R.layout.item_extend_user), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AgentSpresdData) {
        ImageLoadUtil.loadAvatarPhoto(
            context,
            Uri.parse(item.user.avatar),
            holder.getView(R.id.iv_avatar)
        )
        holder.setText(R.id.tv_nickname, item.note_name)
            .setText(R.id.tv_city_name, item.user.city_name)
            .setText(R.id.tv_mobile, item.user.mobile)
            .setText(R.id.tv_source_type, item.source_type_text)
            .setText(
                R.id.tv_create_time,
                "绑定日期：" + DateUtil.formatDateTime(item.create_time * 1000L, "yyyy年MM月dd日")
            )
        // Visibility is reset in both branches, so a recycled row that hid the city shows it again
        // for a row that has one.
        if (item.user.city_name.isNullOrEmpty()) {
            setGone(holder.getView(R.id.tv_city_name))
        } else {
            setVisible(holder.getView(R.id.tv_city_name))
        }
        // is_purchase 0 replaces the plan name with 未成单; every other value shows plan_name as
        // given.
        if(item.is_purchase == 0){
            holder.setText(R.id.tv_plan_name,"未成单")
        }else{
            holder.setText(R.id.tv_plan_name,item.plan_name)
        }
    }
}
