/*
 * Adds a bank card. When the screen starts, it builds a BanksDialog and requests the bank list.
 * Results from BanksLiveData are stored in viewModel.banks and passed into the dialog. Choosing a
 * bank stores its code on the view model and its name in tvBankCode. Debounced clicks either open
 * the dialog or run addBankCark, which checks the fields and submits through netBankcardAdd.
 */
package com.norsavel.modules.mine.view

import android.text.TextUtils
import android.view.View
import com.norsavel.base.common.widget.recyleView.item.BaseItemAdapter
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityAddBankCardBinding
import com.norsavel.modules.mine.view.dialog.BanksDialog
import com.norsavel.modules.mine.view.items.WithdrawalRecordItem
import com.norsavel.modules.mine.viewmodel.AddBankCardVM

/**
 * @Description: 添加银行卡
 */
class AddBankCardActivity : BaseBoostActivity<ActivityAddBankCardBinding,AddBankCardVM>() {
    /**
     * Assigned in initView. The BanksLiveData observer and onDebouncingClick use it, so it must be
     * set before either one runs.
     */
    private lateinit var banksDialog: BanksDialog
    private var mAdapter : BaseItemAdapter<WithdrawalRecordItem>? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_add_bank_card
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            applyDebouncingClickListener(tvOkAddBankCark, llChangeBank)
        }
        banksDialog = BanksDialog {
            viewModel?.bankCode = it.code
            viewBinding?.tvBankCode?.text = it.name
        }
        // The request is made after the dialog exists, so the observer can pass the returned list
        // straight into it.
        viewModel?.netBankBanks()
    }


    override fun initViewListener() {
        super.initViewListener()
        viewModel?.run {
            BanksLiveData.observe(this@AddBankCardActivity){
                // The !! throws if the reply carries no extInfo.
                banks = it.extInfo!!
                banksDialog.upMyBanksData(banks)
            }
        }

    }

    fun addBankCark(){
        viewBinding?.run {
            AppUtil.onClickSynchronized {
                // An empty tvBankCode means no bank has been picked yet, because only the dialog
                // callback fills it.
                when{
                    TextUtils.isEmpty(etRealName.text) -> {
                        ToastUtil.show("请输入持卡人姓名")
                    }
                    TextUtils.isEmpty(tvBankCode.text) -> {
                        ToastUtil.show("请选择银行")
                    }
                    TextUtils.isEmpty(etCardNo.text) -> {
                        ToastUtil.show("请输入卡号")
                    }
                    else -> {
                        showLoadingDialog()
                        // Each valid submit observes a newly returned LiveData with this activity
                        // as owner. The observer closes the loading dialog, then either closes the
                        // screen or shows it.msg.
                        viewModel?.netBankcardAdd(
                            etRealName.text.toString(),
                            etCardNo.text.toString()
                        )?.observe(this@AddBankCardActivity){
                            dismissLoadingDialog()
                            if (it.result){
                                ToastUtil.show("添加成功")
                                finish()
                            }else{
                                ToastUtil.show(it.msg)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle("")
    }

    override fun onDebouncingClick(view: View) {
        // Clicks from any other view id are ignored.
        when(view.id){
            R.id.ll_change_bank -> banksDialog.show(this)
            R.id.tv_ok_add_bank_cark -> addBankCark()
        }
    }
}
