/*
 * Shows one bank in a list row and reports which row was tapped. A tap writes the row position
 * into the shared MyBanksDialog.indexBankItem before calling the callback, so the callback can
 * already read the new selection; bind only fills in the bank name.
 */
package com.norsavel.modules.mine.view.items

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.norsavel.base.common.widget.recyleView.item.BaseItem
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemBankBinding
import com.norsavel.modules.mine.storage.bean.BankBean
import com.norsavel.modules.mine.view.dialog.MyBanksDialog

class BankItem(var bankCard: BankBean, var call: (posi: Int) -> Unit) : CommonItem<BankItem>(R.layout.item_bank) {

    init {
        this.setBackgroundColor(ColorUtils.getColor(R.color.white))
        setOnItemClickListener(object : BaseItem.OnItemClickListener<BankItem> {
            override fun onItemClick(holder: ItemViewHolder?, item: BankItem?, position: Int) {
                MyBanksDialog.indexBankItem = position;
                call.invoke(position);
            }
        })
    }


    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        // A null binding, such as for a view not inflated through data binding, leaves the row
        // untouched.
        val binding: ItemBankBinding? = DataBindingUtil.getBinding(holder.itemView)

        binding?.tvBankName?.text = bankCard.name
    }
}
