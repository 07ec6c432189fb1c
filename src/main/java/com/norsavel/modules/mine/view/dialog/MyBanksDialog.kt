/*
 * Shows the user's bank cards from myBanks as a one-column list in a bottom sheet, and hands the
 * card at indexBankItem to call when OK is tapped. upMyBanksData swaps in a new card list and
 * rebuilds the adapter's items. initView maps myBanks again when the view is built, so cards set
 * earlier also appear. The back button closes the sheet, and the add-bank row opens the add-card
 * screen before closing. indexBankItem sits in the companion object, so every instance shares one
 * value.
 */
package com.norsavel.modules.mine.view.dialog

import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.widget.recyleView.item.BaseItemAdapter
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.DialogMyBanksBinding
import com.norsavel.modules.mine.storage.bean.MyBankCard
import com.norsavel.modules.mine.view.items.MyBankItem

/**
 *  Bottom dialog listing the user's bank cards
 */
class MyBanksDialog(var call: (bankCard: MyBankCard) -> Unit) :
    BasePlusBottomDialog<MyBanksDialog, DialogMyBanksBinding, BaseViewModel>() {

    /**
     * Holds the cards the OK button indexes into. It stays empty until upMyBanksData receives a
     * non-empty list.
     */
    var myBanks: List<MyBankCard> = ArrayList()
    private var mAdapter: BaseItemAdapter<MyBankItem>? = null

    init {
        // The adapter is created at construction, so upMyBanksData can fill it even before
        // initView has run.
        mAdapter = BaseItemAdapter()
    }

    override fun getExLayoutResId(): Int = R.layout.dialog_my_banks

    companion object {
        /**
         * Read by the OK button but never set in this class. For example, a value of 2 with three
         * cards picks the third card.
         */
        var indexBankItem = 0
    }

    override fun initView() {
        super.initView()
        viewBinding?.rootViewBase?.setBackgroundColor(ContextProvider.getColor(com.norsavel.base.medial.R.color.color_gray_F7F9FB))
        exViewBinding?.apply {
            ivBack.setOnClickListener {
                dismiss()
            }
            tvOkMyBanks.setOnClickListener {
                // indexBankItem may lie outside myBanks. Then no card is chosen here.
                val bankCard = myBanks.getOrNull(indexBankItem) ?: return@setOnClickListener
                call.invoke(bankCard)
                dismiss()
            }
            llAddBank.setOnClickListener {
                ARouter.getInstance().build("/mine/AddBankCardActivity").navigation()
                dismiss()
            }

            // 初始化RecyclerView
            val layoutManager = GridLayoutManager(context, 1)
            rvMyBank.layoutManager = layoutManager
            // Items built here get an empty callback. Items built later by upMyBanksData get one
            // that refreshes the whole adapter.
            mAdapter?.setItems(myBanks.run {
                map {
                    MyBankItem(it) {}
                }
            })
            rvMyBank.adapter = mAdapter

        }
    }

    fun upMyBanksData(banks: List<MyBankCard>) {
        // An empty list is ignored, so the earlier cards and items stay and the list cannot be
        // cleared through this method.
        if (banks.isNotEmpty()) {
            this.myBanks = banks
            mAdapter?.setItems(banks.map {
                MyBankItem(it) {
                    mAdapter?.notifyDataSetChanged()
                }
            })
        }
    }
}
