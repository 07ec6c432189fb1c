/*
 * Shows a bottom sheet that lists banks in a one-column grid. Picking an entry passes its BankBean
 * to the constructor callback and then closes the sheet. initView builds the adapter items from
 * the banks field. upMyBanksData can later replace that list while keeping the same adapter
 * instance. Both paths wrap each BankBean in a BankItem with the same select lambda.
 */
package com.norsavel.modules.mine.view.dialog

import androidx.recyclerview.widget.GridLayoutManager

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.item.BaseItemAdapter
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.DialogBanksBinding
import com.norsavel.modules.mine.storage.bean.BankBean
import com.norsavel.modules.mine.view.items.BankItem

class BanksDialog(var call: (bankBean: BankBean) -> Unit) :
    BasePlusBottomDialog<BanksDialog, DialogBanksBinding, BaseViewModel>() {

    /**
     * The adapter is created with the dialog, so upMyBanksData can push items before initView
     * runs; initView then rebuilds them from banks.
     */
    private var mAdapter: BaseItemAdapter<BankItem>? = BaseItemAdapter()

    var banks: List<BankBean> = mutableListOf()

    companion object {
        var indexBankItem = 0
    }

    override fun getExLayoutResId(): Int {
        return R.layout.dialog_banks
    }

    override fun initView() {
        super.initView()
        viewBinding?.rootViewBase?.setBackgroundColor(
            ContextProvider.getColor(com.norsavel.base.medial.R.color.color_gray_F7F9FB)
        )

        exViewBinding?.apply {
            ivBack.setOnClickListener {
                dismiss()
            }
            rvMyBank.layoutManager = GridLayoutManager(context, 1)
            mAdapter?.setItems(banks.map {
                BankItem(
                    it,
                    {
                        // The lambda's own parameter shadows the mapped bean and is used as an
                        // index into banks, so it must lie in 0 until banks.size; the callback
                        // runs before dismiss.
                        val bankBean = banks[it]
                        call(bankBean)
                        dismiss()
                    }
                )
            })
            rvMyBank.adapter = mAdapter
        }
    }

    fun upMyBanksData(banks: List<BankBean>) {
        // An empty list is ignored, and the previous field and items stay in place.
        if (banks.isNotEmpty()) {
            this.banks = banks
            mAdapter?.setItems(banks.map {
                BankItem(
                    it,
                    {
                        val bankBean = banks[it]
                        call(bankBean)
                        dismiss()
                    }
                )
            })
        }
    }
}
