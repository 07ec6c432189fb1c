/*
 * Screen for withdrawing an earnings balance to a bank card. The balance arrives as an intent
 * extra and is held on the view model. Each resume fetches the user's cards; that observer selects
 * the first card and gives the list to the picker dialog, whose callback can change the selection.
 * A withdrawal is validated, stored on the view model and posted, and a successful result lowers
 * the shown balance.
 */
package com.norsavel.modules.mine.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SpanUtils
import com.norsavel.base.common.utils.KUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityProfitBankBinding
import com.norsavel.modules.mine.view.dialog.MyBanksDialog
import com.norsavel.modules.mine.viewmodel.ProfitBankVM

class ProfitBankActivity : BaseBoostActivity<ActivityProfitBankBinding, ProfitBankVM>() {
    lateinit var myBanksDialog: MyBanksDialog
    override fun getLayoutResId() = R.layout.activity_profit_bank
    override fun initViewModel() {
        super.initViewModel()
        viewModel?.actProfit = intent.getStringExtra("act_profit").toString()
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            applyDebouncingClickListener(tvAllProfit, tvWithdrawal, llChangeBankCard)
            tvBalance.text = "当前零钱余额${viewModel?.actProfit}元，"
            spanData(tvBank, "2小时内到账", "浦发银行（0000）")
            // The dialog callback receives the picked card, records its id on the view model and
            // redraws the bank label.
            myBanksDialog = MyBanksDialog {
                tvBank.setVisible()
                tvNotBank.setGone()
                viewModel?.bankcarId = it.id
                // Bank name followed by the last four digits of the card number
                val bankStr = it.bank_name + '（' + it.card_no.substring(it.card_no.length - 4) + '）'
                spanData(tvBank, "2小时内到账", bankStr)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground, so the card list and first-card selection are
        // fetched again.
        viewModel?.netMyBankCards()
    }


    override fun initViewListener() {
        super.initViewListener()
        viewModel?.apply {
            cashoutAddLiveData?.observe(this@ProfitBankActivity) {
                if (it.result) {
                    ToastUtil.show("提现成功")
                    // Subtracts the submitted money from the balance and formats it to two
                    // decimals, for example 100 minus 30.5 gives 69.50.
                    viewModel?.actProfit = NumberUtils.format(viewModel?.actProfit!!.toFloat() - money.toFloat(), 2).toString()
                    viewBinding?.tvBalance?.text = "当前零钱余额${viewModel?.actProfit}元，"
                } else {
                    ToastUtil.show(it.msg)
                }
            }

            myBankCardsLiveData?.observe(this@ProfitBankActivity) {
                // When the result fails or the list is empty, the bank views are left unchanged.
                if (it.result && !it?.extInfo.isNullOrEmpty()) {
                    viewModel?.myBanks = it.extInfo!!
                    viewBinding?.apply {
                        tvBank.setVisible()
                        tvNotBank.setGone()
                        // Each fetch resets the selection to the first card, which replaces any
                        // earlier pick from the dialog.
                        viewModel?.bankcarId= viewModel?.myBanks?.get(0)?.id!!
                        val bankStr = viewModel?.myBanks?.get(0)?.bank_name + '（' + viewModel?.myBanks?.get(
                            0
                        )?.card_no?.substring(
                            viewModel?.myBanks?.get(0)!!.card_no.length - 4
                        ) + '）'

                        spanData(tvBank, "2小时内到账", bankStr)
                        myBanksDialog.upMyBanksData(viewModel!!.myBanks)
                    }
                }

            }
        }
    }

    private fun withdrawal() {
        val money = viewBinding?.etProfitMoney?.text.toString()
        if (TextUtils.isEmpty(money)) {
            ToastUtil.show("提现金额不能为空")
            return
        }

        // This number check runs before the toFloat calls below, so those calls only get numeric
        // text.
        if (KUtils.isNumber(money).not()) {
            ToastUtil.show("请输入正确的数字")
            return
        }

        // The amount must not exceed the current balance and must be above zero; for example, 0 or
        // -5 is rejected by the next check.
        if (money.toFloat() > viewModel?.actProfit!!.toFloat()) {
            ToastUtil.show("提现金额不能大于最大余额")
            return
        }

        if (money.toFloat() <= 0) {
            ToastUtil.show("提现金额需要大于0")
            return
        }

        viewModel?.money = money
        viewModel?.netCashoutAdd()

    }

    /**
     * The type text is drawn bold on the first line, an empty line at size 5 adds spacing, and
     * amount follows at 13dp in gray.
     */
    fun spanData(textView: TextView, amount: String, type: String) {
        SpanUtils.with(textView)
            .appendLine(type)
            .setBold()
            .appendLine("")
            .setFontSize(5)
            .append(amount)
            .setFontSize(13, true)
            .setForegroundColor(resources.getColor(R.color.color_gray_95))
            .create()
    }

    override fun buildToolBar() = NormalToolBar.Builder(this).setTitle("收益提现")
    override fun onDebouncingClick(view: View) { when (view.id) {
        R.id.ll_change_bank_card -> myBanksDialog.show(this)
        R.id.tv_withdrawal -> withdrawal()
        // Fills the amount field with the whole current balance.
        R.id.tv_all_profit -> viewBinding?.etProfitMoney?.setText(viewModel?.actProfit)
        else -> {}
    } }


}
