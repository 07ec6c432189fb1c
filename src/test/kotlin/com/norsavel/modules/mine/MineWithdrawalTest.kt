package com.norsavel.modules.mine

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.view.AddBankCardActivity
import com.norsavel.modules.mine.view.ProfitBankActivity
import com.norsavel.modules.mine.view.WithdrawalActivity
import com.norsavel.modules.mine.view.WithdrawalRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Withdrawing to a card, adding a bank card and the withdrawal history. */
class MineWithdrawalTest : AppTest() {

    @Test
    fun withdrawProfitToAPickedCard() {
        logIn("13800000002")
        // The balance the backend reports is the figure every screen below must echo.
        val balance = api("cashout/index").getString("balance")
        // Two cards are added so the picker sheet has a choice; the screen shows this first one
        // before any pick.
        api("bankcard/add", "real_name" to "阿杰", "card_no" to "6222020000001111", "bank_code" to "ICBC")
        api("bankcard/add", "real_name" to "阿杰", "card_no" to "6217000000002222", "bank_code" to "CCB")

        val withdrawal = open<WithdrawalActivity>("/mine/WithdrawalActivity").get()
        waitUntil { withdrawal.text(R.id.tv_profit_day) == "当前可提现金额\n￥$balance" }
        assertEquals("￥326.50", withdrawal.text(R.id.tv_profit_total))
        withdrawal.tap(R.id.tv_withdrawal)
        val bank = started<ProfitBankActivity>().get()
        assertEquals("当前零钱余额${balance}元，", bank.text(R.id.tv_balance))
        waitUntil { bank.text(R.id.tv_bank).startsWith("中国工商银行（1111）") }

        // pick the other card
        bank.tap(R.id.ll_change_bank_card)
        val cards = topDialog().findViewById<RecyclerView>(R.id.rv_my_bank)
        waitUntil { cards.texts(R.id.tv_bank_name) == listOf("中国工商银行（1111）", "中国建设银行（2222）") }
        // Index 1 is the second card, the construction bank one.
        tap(cards.rows()[1])
        tap(topDialog().findViewById(R.id.tv_ok_my_banks))
        assertTrue(bank.text(R.id.tv_bank).startsWith("中国建设银行（2222）"))

        // what the screen refuses, then "all" and a withdrawal
        bank.refuses(R.id.tv_withdrawal, "提现金额不能为空")
        bank.type(R.id.et_profit_money, "100000")
        // An amount above the balance is refused at once, with the screen left open.
        bank.refuses(R.id.tv_withdrawal, "提现金额不能大于最大余额")
        bank.tap(R.id.tv_all_profit)
        // Tapping "all" fills in the whole balance, as the backend reported it.
        assertEquals(balance, bank.text(R.id.et_profit_money))
        bank.type(R.id.et_profit_money, "20")
        bank.tap(R.id.tv_withdrawal)
        waitUntil { toast() == "提现成功" }
        // The expected remainder keeps two decimals: a balance of 50.00 gives 30.00.
        val left = "%.2f".format(balance.toDouble() - 20)
        assertEquals("当前零钱余额${left}元，", bank.text(R.id.tv_balance))
        assertEquals(left, api("cashout/index").getString("balance"))
        // The record at index 0 is expected to be the withdrawal just made, paid to the picked
        // card.
        val record = api("cashout/list").getJSONArray("data").getJSONObject(0)
        assertEquals("20.00", record.getString("money"))
        assertEquals("中国建设银行", record.getJSONObject("bankcard").getString("bank_name"))
    }

    @Test
    fun addABankCardWithEachMissingFieldRefused() {
        logIn("13800000003")
        // The screen is opened directly with a zero balance, so no card exists yet.
        val bankScreen = open<ProfitBankActivity>("/mine/ProfitBankActivity") { withString("act_profit", "0.00") }
        val bank = bankScreen.get()
        bank.tap(R.id.ll_change_bank_card)
        // no card yet: 确定 picks none, and the sheet stays
        tap(topDialog().findViewById(R.id.tv_ok_my_banks))
        // tapShown also asserts the add link is visible with a size.
        tapShown(topDialog().findViewById(R.id.ll_add_bank))
        val add = started<AddBankCardActivity>().get()
        add.refuses(R.id.tv_ok_add_bank_cark, "请输入持卡人姓名")
        add.type(R.id.et_real_name, "杭州暖暖")
        add.refuses(R.id.tv_ok_add_bank_cark, "请选择银行")

        // the bank from the server's list, once it has loaded (rows built before it came pick nothing)
        waitUntil { add.viewModel!!.banks.size == 5 }
        add.tap(R.id.ll_change_bank)
        val banks = topDialog().findViewById<RecyclerView>(R.id.rv_my_bank)
        waitUntil { banks.texts(R.id.tv_bank_name).size == 5 }
        // The fifth bank in the list is the one the screen names 招商银行 and the backend stores as
        // CMB.
        tap(banks.rows()[4])
        assertEquals("招商银行", add.text(R.id.tv_bank_code))

        add.refuses(R.id.tv_ok_add_bank_cark, "请输入卡号")
        add.type(R.id.et_card_no, "1234")
        add.tap(R.id.tv_ok_add_bank_cark)
        // A short card number is answered only after a wait, unlike the empty-field refusals,
        // which come at once.
        waitUntil { toast() == "请输入正确的银行卡号" }
        add.type(R.id.et_card_no, "6225880000003333")
        add.tap(R.id.tv_ok_add_bank_cark)
        waitUntil { add.isFinishing }
        assertEquals("添加成功", toast())

        // back on the withdrawal screen the new card is the one paid to
        bankScreen.pause().resume()
        // The pause and resume make the bank screen reload its cards, so the new one becomes the
        // card paid to.
        waitUntil { bank.text(R.id.tv_bank).startsWith("招商银行（3333）") }
        val card = api("bankcard/my-cards").getJSONArray("list").getJSONObject(0)
        assertEquals("杭州暖暖", card.getString("real_name"))
        assertEquals("CMB", card.getString("bank_code"))
    }

    @Test
    fun withdrawalHistoryByDateRangeWithLoadMore() {
        logIn("13800000004")
        val card = api("bankcard/add", "real_name" to "张经理", "card_no" to "6228480000004444", "bank_code" to "ABC").getInt("id")
        // Twenty-one cash-outs of 1 are more than the first page holds, so paging is exercised.
        repeat(21) { api("cashout/add", "bankcard_id" to card, "money" to 1) }

        val withdrawal = open<WithdrawalActivity>("/mine/WithdrawalActivity").get()
        withdrawal.tap(R.id.tv_record_withdrawal)
        val records = started<WithdrawalRecordActivity>().get()
        val rows = records.findViewById<RecyclerView>(R.id.rv_withdrawal_record)

        // Opens the picker for [id], sets January 1 of [year] (month 0 is January) and confirms.
        fun pick(id: Int, year: Int) {
            records.tap(id)
            val picker = topDialog() as DatePickerDialog
            picker.updateDate(year, 0, 1)
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        }
        // an end before the start is refused
        pick(R.id.tv_time_start, 2030)
        pick(R.id.tv_time_end, 2000)
        // A start after the end shows an error dialog rather than a toast; its cancel button
        // closes it.
        assertEquals("获取失败，开始日期不能大于结束日期", topDialog().findViewById<TextView>(R.id.tv_subtitle).text.toString())
        tap(topDialog().findViewById(R.id.tv_cancel))

        pick(R.id.tv_time_start, 2000)
        pick(R.id.tv_time_end, 2030)
        assertEquals("2000年01月01日", records.text(R.id.tv_time_start))
        // The first page shows at least ten rows, the newest being this user's agricultural bank
        // card, under review.
        waitUntil { rows.texts(R.id.tv_money).size >= 10 }
        assertEquals("中国农业银行", rows.texts(R.id.tv_bank_name)[0])
        assertEquals("审核中", rows.texts(R.id.tv_status)[0])

        // scrolled to its end, the list loads the next page
        val adapter = rows.adapter!!
        // Each try scrolls to the last item and lays the list out, which asks for the next page;
        // the count ends at 22, the 21 records plus the adapter's load-more row.
        waitUntil {
            rows.scrollToPosition(adapter.itemCount - 1)
            rows.rows()
            adapter.itemCount >= 21 + 1
        }
    }
}
