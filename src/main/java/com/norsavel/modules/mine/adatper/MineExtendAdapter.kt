/*
 * Lists promoted users in a paged list with avatar, city, nickname, bind date, and either a
 * no-sale label or the earned commission.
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
import com.norsavel.modules.mine.storage.bean.MineSpreadData

class MineExtendAdapter :
    BaseQuickAdapter<MineSpreadData, BaseViewHolder>(R.layout.item_mine_extend), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MineSpreadData) {
        ImageLoadUtil.loadAvatarPhoto(
            context,
            Uri.parse(item.user.avatar),
            holder.getView(R.id.iv_head_mine_extend),
        )
        holder.setText(R.id.tv_city_mine_extend, item.user.city_name)
            .setText(R.id.tv_name_mine_extend, item.user.nickname)
            .setText(
                R.id.tv_date_mine_extend,
                "绑定日期：" + DateUtil.formatDateTime(item.create_time * 1000L, "yyyy年MM月dd日")
            )
        // is_purchase 0 shows 未成单; any other value appends 元 to spread_profit, so "12.50" becomes
        // "12.50元".
        if (item.is_purchase == 0) {
            holder.setText(R.id.tv_commission_mine_extend, "未成单")
        } else {
            holder.setText(R.id.tv_commission_mine_extend, item.spread_profit + "元")
        }


        // Both branches are needed because recycled holders keep the previous row's visibility.
        if (item.user.city_name.isNullOrEmpty()) {
            setGone(holder.getView(R.id.tv_city_mine_extend))
        } else {
            setVisible(holder.getView(R.id.tv_city_mine_extend))
        }
    }
}
