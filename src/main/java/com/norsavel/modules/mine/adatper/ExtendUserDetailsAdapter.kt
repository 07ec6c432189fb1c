/*
 * Fills a paged list of UserCard rows with name, age, mobile and purchased plan name, using plain
 * text setters only.
 */
package com.norsavel.modules.mine.adatper

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.storage.bean.UserCard

class ExtendUserDetailsAdapter :
    BaseQuickAdapter<UserCard, BaseViewHolder>(R.layout.item_extend_user_details), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: UserCard) {
        holder.setText(R.id.tv_note_name, item.real_name)
            .setText(R.id.tv_age, item.age.toString())
            .setText(R.id.tv_mobile, item.mobile)
            .setText(R.id.tv_plan_name, item.order?.hospital_plan?.name ?: "未购买")

    }

}
