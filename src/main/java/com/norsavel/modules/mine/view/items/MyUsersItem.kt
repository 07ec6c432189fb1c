/*
 * Shows a promoted-user row whose details text opens the extend-user details screen through
 * ARouter, with no extras passed.
 */
package com.norsavel.modules.mine.view.items

import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemExtendUserBinding

class MyUsersItem(layoutId: Int = R.layout.item_extend_user) : CommonItem<MyUsersItem>(layoutId) {

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        val binding: ItemExtendUserBinding? = DataBindingUtil.getBinding(holder.itemView)

        // The listener is set again on each bind and replaces the one left on a recycled view; a
        // null binding sets none.
        binding?.tvDetailsUser?.setOnClickListener {
            ARouter.getInstance()
                .build("/mine/ExtendUserDetailsActivity")
                .navigation()
        }
    }
}
