/*
 * Shows one of the user's bank cards as a selectable row with a chosen or unchosen mark. The
 * selected position lives in MyBanksDialog.indexBankItem, which all rows share. A tap stores its
 * position there, calls the callback, then has the adapter rebind every row, so each row compares
 * its own position against the stored index and redraws its mark.
 */
package com.norsavel.modules.mine.view.items

import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.norsavel.base.common.widget.recyleView.item.BaseItem
import com.norsavel.base.common.widget.recyleView.item.CommonItem
import com.norsavel.base.common.widget.recyleView.item.ItemViewHolder
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ItemMyBankBinding
import com.norsavel.modules.mine.storage.bean.MyBankCard
import com.norsavel.modules.mine.view.dialog.MyBanksDialog

class MyBankItem(var myBankCard: MyBankCard, var call: (posi: Int) -> Unit) : CommonItem<MyBankItem>(R.layout.item_my_bank) {

    init {
        this.setBackgroundColor(ColorUtils.getColor(R.color.white))
        setOnItemClickListener(object : BaseItem.OnItemClickListener<MyBankItem> {
            override fun onItemClick(holder: ItemViewHolder?, item: MyBankItem?, position: Int) {
                MyBanksDialog.indexBankItem = position;
                call.invoke(position);
                // Rebinding all rows is what clears the mark from the row that was selected
                // before.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun bind(holder: ItemViewHolder, position: Int) {
        super.bind(holder, position)
        val binding: ItemMyBankBinding? = DataBindingUtil.getBinding(holder.itemView)
        // card_no must have at least four characters; for "6222001234" the label ends with （1234）.
        if (binding != null) {
            // bank name followed by the last four digits of the card number
            val nameNo = "${myBankCard.bank_name}（" + myBankCard.card_no.substring(myBankCard.card_no.length - 4) + "）"
            binding.tvBankName.text = nameNo

            if(MyBanksDialog.indexBankItem == position){
                binding.ivChoiceBank.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bank_choice))
            }else{
                binding.ivChoiceBank.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_bank_unchoice))
            }
        }

    }
}
