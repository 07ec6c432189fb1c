/*
 * Shows the user's monthly profit, withdrawable balance and total profit, and links to the
 * withdraw and withdrawal-record screens. Each figure starts at "0" and is replaced once
 * netCashoutIndex delivers data with a non-null extInfo. setData also stores the balance in
 * viewModel.profit, and the withdraw click forwards that value as "act_profit". Clicks on the
 * three registered views reach onDebouncingClick.
 */
package com.norsavel.modules.mine.view

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityWithdrawalBinding
import com.norsavel.modules.mine.viewmodel.WithdrawalVM

class WithdrawalActivity : BaseBoostActivity<ActivityWithdrawalBinding, WithdrawalVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_withdrawal

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, false)
        viewBinding?.apply {
            // Top padding equal to the status-bar height keeps the title bar below the transparent
            // status bar.
            vTitleBar.setPadding(0, ImmersionBar.getStatusBarHeight(this@WithdrawalActivity), 0, 0)
            this@WithdrawalActivity.applyDebouncingClickListener(ivBack, tvRecordWithdrawal, tvWithdrawal)
            // Zero placeholders are shown until the network result arrives.
            setData(0.toString(), 0.toString(), 0.toString())
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewModel?.netCashoutIndex()?.observe(this) {
            // A null extInfo leaves the current figures unchanged.
            it.extInfo?.let { data->
                setData(data.month_profit, data.balance, data.profit_total)
            }
        }
    }

    /**
     * The second argument is the balance. It is both shown as the withdrawable amount and kept in
     * viewModel.profit for the withdraw screen.
     */
    private fun setData(mouthProfit: String, withdrawal: String, totalProfit: String) {
        viewModel?.profit = withdrawal
        viewBinding?.apply {
            spanData(tvMonthProfit, "￥$mouthProfit", "本月收益金额")
            spanData(tvProfitDay, "￥$withdrawal", "当前可提现金额")
            tvProfitTotal.text = "￥$totalProfit"
        }
    }

    /**
     * Builds two lines in the TextView: the label first, with its line height doubled, then the
     * amount at 20dp in font_black.
     */
    private fun spanData(textView: TextView, scoreStr: String, scoreType: String) {
        SpanUtils.with(textView)
            .appendLine(scoreType)
            .setLineHeight(textView.lineHeight * 2, 2)
            .append(scoreStr)
            .setFontSize(20, true)
            .setForegroundColor(resources.getColor(R.color.font_black))
            .create()
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        // The status-bar text colour is set before the transparent status-bar setting is returned.
        ContextProvider.setStatusBarTextColor(window, true)
        return super.getImmersionBarSetting().transparentStatusBar()
    }

    override fun onDebouncingClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_withdrawal -> {
                // Sends the most recent balance, or "0" before any data arrives, as "act_profit".
                ARouter.getInstance().build("/mine/ProfitBankActivity")
                    .withString("act_profit", viewModel?.profit).navigation()
            }

            R.id.tv_record_withdrawal -> {
                ARouter.getInstance().build("/mine/WithdrawalRecordActivity").navigation()
            }
        }
    }
}
