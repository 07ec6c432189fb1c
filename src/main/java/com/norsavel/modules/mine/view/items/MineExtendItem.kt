/*
 * Fills a row for one spread record with the user's avatar, city and nickname, the commission text
 * and the binding date. Every value is read from spreadData during bind, so a change to that field
 * shows only after the row is bound again.
 */
package com.norsavel.modules.mine.view.items

import androidx.databinding.DataBindingUtil
import android.net.Uri
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemMineExtendBinding
import com.norsavel.modules.mine.storage.bean.MineSpreadData

class MineExtendItem(var spreadData: MineSpreadData) : CommonItem<MineExtendItem>(R.layout.item_mine_extend) {

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        val binding: ItemMineExtendBinding? = DataBindingUtil.getBinding(holder.itemView)
        // Without a binding nothing is set, and a recycled row keeps whatever it showed before.
        if (binding != null) {
            ImageLoadUtil.loadPhoto(ContextProvider.getContext(), Uri.parse(spreadData.user.avatar), binding.ivHeadMineExtend)
            binding.tvCityMineExtend.text = spreadData.user.city_name
            // spread_profit is shown as given, with no number formatting.
            binding.tvCommissionMineExtend.text = spreadData.spread_profit
            binding.tvNameMineExtend.text = spreadData.user.nickname
            // create_time is in seconds
            binding.tvDateMineExtend.text = "绑定日期：" + DateUtil.formatDateTime(spreadData.create_time * 1000L, "yyyy年MM月dd日")
        }
    }

}
