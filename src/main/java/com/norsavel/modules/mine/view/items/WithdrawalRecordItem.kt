/*
 * Shows one withdrawal record row from item_withdrawal_record; bind runs the base binding and
 * looks up the generated binding but sets no fields, so the layout shows its own content.
 */
package com.norsavel.modules.mine.view.items

import androidx.databinding.DataBindingUtil
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemWithdrawalRecordBinding

class WithdrawalRecordItem(layoutId: Int = R.layout.item_withdrawal_record) : CommonItem<WithdrawalRecordItem>(layoutId) {

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        val binding: ItemWithdrawalRecordBinding? = DataBindingUtil.getBinding(holder.itemView)
    }
}
