package com.norsavel.components.store

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.huantansheng.easyphotos.builder.AlbumActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.components.information.view.inform.InformStateActivity
import com.norsavel.components.medicine.view.hospital.HospitalDetailActivity
import com.norsavel.components.store.storage.livedata.PricingLiveData
import com.norsavel.components.store.view.StoreHomeFragment
import com.norsavel.components.store.view.combo.PricingOrderDetailActivity
import com.norsavel.components.store.view.combo.PricingPayInfoActivity
import com.norsavel.components.store.view.combo.PricingPetitionerListActivity
import com.norsavel.components.store.view.combo.PricingServiceActivity
import com.norsavel.components.store.view.indent.MineAccompanyFragment
import com.norsavel.components.store.view.indent.MineIndentActivity
import com.norsavel.components.store.view.indent.MinePricingFragment
import com.norsavel.components.store.view.indent.MineShortcutFragment
import com.norsavel.components.store.view.pay.AccompanyOrderDetailActivity
import com.norsavel.components.store.view.pay.ShortcutOrderDetailActivity
import com.norsavel.components.store.view.policy.HospitalListActivity
import com.norsavel.components.store.view.policy.HospitalSearchActivity
import com.norsavel.components.store.view.policy.PolicyServiceActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.view.MineFragment
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.pagedToEnd
import com.norsavel.modules.mine.refuses
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.view.clinic.ApplicantActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The store: packages, the protection plan and my orders, against the backend stand-in. */
class StorePlanTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val hangzhou = "浙江大学医学院附属妇产科医院"
    private val shanghai = "上海交通大学医学院附属国际和平妇幼保健院"

    /** No location here: every provider off, so the screens load with no city. */
    @Before
    fun noLocation() {
        val lm = app.getSystemService(LocationManager::class.java)
        lm.allProviders.forEach { shadowOf(lm).setProviderEnabled(it, false) }
    }

    @After
    fun closeApp() = closeApps()

    /** The package's drawers: hospital (checked on its page, then picked), age group, insurance, instalments; the order is that package, in the instalments chosen (6, then 12). */
    @Test
    fun configureAPackage() {
        logIn("13900000741")
        card("陈静", "13900000742")
        val main = startApp()
        val pricingCtl = openPackage(main)
        val pricing = pricingCtl.get()

        pricing.tap(R.id.v_hospital_layout)
        val hospitals = pricing.findViewById<RecyclerView>(R.id.rv_list)
        val paging = hospitals.adapter as BaseQuickAdapter<*, *>
        // all 23, a page of 20 and the rest once scrolled to its end; its paging ended, so no page request (which
        // shares one flag with a reload) starts while the reopened drawer reloads
        waitUntil { hospitals.pagedToEnd() && paging.data.size == 23 }
        hospitals.scrollToPosition(0)
        tap(row(hospitals, R.id.tv_name, shanghai).findViewById(R.id.tv_check))
        val detail = started<HospitalDetailActivity>().get()
        val request = shadowOf(pricing).nextStartedActivityForResult
        detail.tap(R.id.tv_ok)
        shadowOf(pricing).receiveResult(request.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        waitUntil { pricing.text(R.id.tv_money) == "¥52800.00" }
        assertEquals(shanghai, pricing.text(R.id.tv_hospital_text))

        // reopened, the drawer reloads (its rows are new ones), then pages to its end again
        val before = paging.data.first()
        pricing.tap(R.id.v_hospital_layout)
        waitUntil { paging.data.firstOrNull() !== before && hospitals.pagedToEnd() && paging.data.size == 23 }
        hospitals.scrollToPosition(0)
        tap(row(hospitals, R.id.tv_name, hangzhou).findViewById(R.id.tv_select))
        waitUntil { pricing.text(R.id.tv_money) == "¥39800.00" }
        assertEquals(hangzhou, pricing.text(R.id.tv_hospital_text))

        pricing.tap(R.id.v_insurance_layout)
        pricing.findViewById<CheckBox>(R.id.cb_select).isChecked = true
        pricing.tap(R.id.tv_ok)
        // with insurance the package shows its insured price, for each age group
        waitUntil { pricing.text(R.id.tv_money) == "¥41780.00" }
        choose(pricing, R.id.v_age_layout, R.id.tv_text, "35-39岁")
        waitUntil { pricing.text(R.id.tv_money) == "¥48780.00" }
        assertEquals("35-39岁", pricing.text(R.id.tv_age_text))

        // the instalments of that price
        choose(pricing, R.id.v_stages_layout, R.id.tv_stages_text, "6期")
        assertEquals(listOf("16260.0x3期免息", "8373.9x6期", "4308.9x12期"), pricing.findViewById<RecyclerView>(R.id.rv_list).texts(R.id.tv_stages_text))
        // each package's page took the place of the one before
        assertEquals(1, pricing.supportFragmentManager.fragments.count { it.id == R.id.web_layout })
        pricing.tap(R.id.v_confirm)
        val pay = started<PricingPayInfoActivity>().get()
        pricingCtl.pause().stop().destroy()
        waitUntil { pay.text(R.id.tv_info_stages_value) == "6期" }
        assertEquals("试管婴儿全程服务方案（杭州·35-39岁）", pay.text(R.id.tv_pricing_name))
        assertEquals("48780.00", pay.text(R.id.tv_pricing_money))
        assertEquals("已选择", pay.text(R.id.tv_info_insurance_value))
        assertEquals("35-39岁", pay.text(R.id.tv_info_age_value))
        assertEquals(hangzhou, pay.text(R.id.tv_info_hospital_value))
        // bought (Alipay, left unpaid): the order is the package configured, at its insured price
        petitioner(pay, "陈静", "13900000742")
        pay.tap(R.id.v_alipay)
        pay.tap(R.id.btn_pay)
        waitUntil { toast() == "支付已取消" }
        val order = api("plan-order/list").getJSONArray("data").getJSONObject(0)
        assertEquals("试管婴儿全程服务方案（杭州·35-39岁）", order.getJSONObject("hospital_plan").getString("name"))
        assertEquals("48780.00", order.getString("order_price"))
        assertEquals(2, order.getInt("instalment_id"))

        // the store tab's package (the one just configured) again, in 12 instalments: that order carries them
        tap(main.supportFragmentManager.fragments.filterIsInstance<StoreHomeFragment>().single().requireView()
            .findViewById(R.id.tv_pricing_service_detail_btn))
        val again = started<PricingServiceActivity>().get()
        waitUntil { again.text(R.id.tv_money) == "¥45800.00" }
        choose(again, R.id.v_stages_layout, R.id.tv_stages_text, "12期")
        again.tap(R.id.v_confirm)
        val pay12 = started<PricingPayInfoActivity>().get()
        waitUntil { pay12.text(R.id.tv_info_stages_value) == "12期" }
        petitioner(pay12, "陈静", "13900000742")
        pay12.tap(R.id.v_alipay)
        pay12.tap(R.id.btn_pay)
        waitUntil { api("plan-order/list").getJSONArray("data").length() == 2 }
        val orders = api("plan-order/list").getJSONArray("data")
        assertEquals(setOf(2, 3), (0..1).map { orders.getJSONObject(it).getInt("instalment_id") }.toSet())
    }

    /** A package as the search opens it: the drawers' 确定 with no row picked keeps it, and the one configured is paid for. */
    @Test
    fun aPackageFromTheSearchIsTheOnePaidFor() {
        logIn("13900000761")
        // as in a new process: no instalment chosen yet
        PricingLiveData.stagesId = 0
        PricingLiveData.stagesTitle = ""
        val pricing = open<PricingServiceActivity>("/store/PricingServiceActivity") { withInt("_id", 2) }.get()
        waitUntil { pricing.text(R.id.tv_money) == "¥45800.00" }
        pricing.tap(R.id.v_stages_layout)
        waitUntil { pricing.findViewById<RecyclerView>(R.id.rv_list).rows().size == 3 }
        pricing.tap(R.id.tv_ok)
        // Shanghai has no package for 35-39: the package stays (its loading dialog cancelled), and its age group is
        // not among Shanghai's
        pricing.tap(R.id.v_hospital_layout)
        val hospitals = pricing.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { hospitals.pagedToEnd() && (hospitals.adapter as BaseQuickAdapter<*, *>).data.size == 23 }
        hospitals.scrollToPosition(0)
        tap(row(hospitals, R.id.tv_name, shanghai).findViewById(R.id.tv_select))
        waitUntil { LxcRetrofitFactory.okHttpClient.dispatcher.runningCallsCount() == 0 }
        topDialog().cancel()
        pricing.tap(R.id.v_age_layout)
        waitUntil { pricing.findViewById<RecyclerView>(R.id.rv_list).texts(R.id.tv_text) == listOf("35岁以下") }
        pricing.tap(R.id.tv_ok)
        assertEquals("35-39岁", pricing.text(R.id.tv_age_text))
        choose(pricing, R.id.v_age_layout, R.id.tv_text, "35岁以下")
        waitUntil { pricing.text(R.id.tv_money) == "¥52800.00" }
        pricing.tap(R.id.v_confirm)
        val pay = started<PricingPayInfoActivity>().get()
        waitUntil { pay.text(R.id.tv_pricing_name) == "试管婴儿全程服务方案（上海）" }
    }

    /** Buy a package for a petitioner; Alipay and WeChat Pay end unpaid, the order stays unpaid and its detail opens. */
    @Test
    fun buyAPackageEndsUnpaid() {
        logIn("13900000751")
        card("王芳", "13900000752")
        // as in a new process: no instalment chosen yet
        PricingLiveData.stagesId = 0
        PricingLiveData.stagesTitle = ""
        val main = startApp()
        openPackage(main).get().tap(R.id.v_confirm)
        val pay = started<PricingPayInfoActivity>().get()
        pay.refuses(R.id.btn_pay, "请选择申请人")
        petitioner(pay, "王芳", "13900000752")

        pay.tap(R.id.v_alipay)
        pay.tap(R.id.btn_pay)
        waitUntil { toast() == "支付已取消" }
        pay.tap(R.id.v_wechat_pay)
        pay.tap(R.id.btn_pay)
        waitUntil { toast() == "您未安装微信" }

        val orders = api("plan-order/list").getJSONArray("data")
        assertEquals(1, orders.length())
        val order = orders.getJSONObject(0)
        assertEquals("待支付", order.getString("order_status_text"))
        assertEquals(0, order.getInt("instalment_id"))
        // its detail from my orders (mine tab), the packages tab
        val mine = orders(0, main)
        waitUntil { mine.shown(R.id.tv_order_name)?.size == 1 }
        tap(mine.rows()[0])
        val detail = started<PricingOrderDetailActivity>().get()
        waitUntil { detail.text(R.id.tv_order_num_value) == order.getString("order_sn") }
        assertEquals("待支付", detail.text(R.id.tv_status))
        assertEquals(order.getString("order_price"), detail.text(R.id.tv_order_price_value))
    }

    /** The protection plan: a hospital is needed to apply; the list by province (wheel), then search and pick. */
    @Test
    fun browseThePlanAndPickAHospital() {
        val policy = open<PolicyServiceActivity>("/store/PolicyServiceActivity").get()
        policy.refuses(R.id.tv_apply, "请先选择医院套餐！")
        policy.tap(R.id.tv_add_hospital)
        val hospitals = started<HospitalListActivity>().get()
        val request = shadowOf(policy).nextStartedActivityForResult
        val list = hospitals.findViewById<RecyclerView>(R.id.rv_list)
        // no place, so every province's: all 23, paged to the end before the province is picked
        waitUntil { list.pagedToEnd() && (list.adapter as BaseQuickAdapter<*, *>).data.size == 23 }

        hospitals.tap(R.id.tv_city_sort)
        val wheel = shadowOf(app).latestPopupWindow.contentView
        tap(row(wheel.findViewById(R.id.wheel_province), 0, "上海市"))
        tap(wheel.findViewById(R.id.tv_ok))
        waitUntil { list.shown(R.id.tv_name) == listOf(shanghai) }
        assertEquals("上海市", hospitals.text(R.id.tv_time_sort))

        hospitals.tap(R.id.iv_action)
        val search = started<HospitalSearchActivity>().get()
        search.findViewById<EditText>(R.id.et_search).apply {
            setText("浙江")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val found = search.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { found.shown(R.id.tv_name) == listOf(hangzhou) }
        tap(found.rows()[0])
        assertTrue(search.isFinishing && hospitals.isFinishing)
        shadowOf(policy).receiveResult(request.intent, shadowOf(hospitals).resultCode, shadowOf(hospitals).resultIntent)
        assertEquals(View.GONE, policy.findViewById<View>(R.id.tv_add_hospital).visibility)
        assertEquals(View.VISIBLE, policy.findViewById<View>(R.id.tv_apply).visibility)
    }

    /** Apply with the hospital picked: the plan is marked, the applicant's card passes the age check, InformState opens. */
    @Test
    fun startAPlanApplication() {
        logIn("13900000781")
        val id = card("赵敏", "13900000782")
        api("card/save-info", "id" to id, "real_name" to "赵敏", "idcard_number" to "330102199001011234", "mobile" to "13900000782")
        api("card/save-cert", "id" to id, "idcard_emblem" to "e.png", "idcard_portrait" to "p.png")
        val policy = open<PolicyServiceActivity>("/store/PolicyServiceActivity").get()
        policy.tap(R.id.tv_add_hospital)
        val request = shadowOf(policy).nextStartedActivityForResult
        nextStarted()
        // the hospital list hands back its pick
        shadowOf(policy).receiveResult(request.intent, 1001, Intent().putExtra("act_name", hangzhou).putExtra("act_id", 1))
        policy.tap(R.id.tv_apply)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val applicant = started<ApplicantActivity>().get()
        waitUntil { applicant.text(R.id.tv_name) == "赵敏" }
        assertEquals("330102199001011234", applicant.text(R.id.tv_idcard_number))
        applicant.tap(R.id.tv_ok)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        started<InformStateActivity>()
    }

    /** My plan orders: both listed; the finished one is deleted, here and on the server. */
    @Test
    fun myPlanOrdersListAndDelete() {
        logIn("13900000791")
        val card = card("孙丽", "13900000792")
        val done = planOrder(card, 3)
        planOrder(card, 1)
        backend.setOrderStatus("plan_orders", done, 401, "已完成")
        val list = orders(0)
        waitUntil { list.shown(R.id.tv_order_name)?.size == 2 }
        assertEquals(listOf("试管婴儿全程服务方案（杭州）", "试管婴儿全程服务方案（上海）"), list.shown(R.id.tv_order_name))
        val finished = row(list, R.id.tv_order_status, "已完成")
        assertEquals(View.GONE, row(list, R.id.tv_order_status, "待支付").findViewById<View>(R.id.v_delete).visibility)
        tap(finished.findViewById(R.id.v_delete))
        waitUntil { toast() == "删除成功" }
        assertEquals(listOf("试管婴儿全程服务方案（杭州）"), list.shown(R.id.tv_order_name))
        assertEquals(1, api("plan-order/list").getJSONArray("data").length())
    }

    /** An order to pay: the transfer account with its price, its card number copied, then the payment voucher uploaded. */
    @Test
    fun payAPlanOrderByBankTransfer() {
        logIn("13900000801")
        val order = planOrder(card("钱多多", "13900000802"), 1)
        backend.setOrderStatus("plan_orders", order, 201, "待支付")
        val list = orders(0)
        waitUntil { list.shown(R.id.tv_order_name)?.size == 1 }
        // the reminder the list opens with
        val reminder = dialogWith(R.id.tv_bank_num)
        assertEquals("5719 0812 3456 789", reminder.findViewById<TextView>(R.id.tv_bank_num).text.toString())
        assertEquals("5000.00元", reminder.findViewById<TextView>(R.id.tv_order_price).text.toString())
        tap(reminder.findViewById(R.id.tv_ok))
        tap(list.rows()[0].findViewById(R.id.v_to_pay))
        val transfer = dialogWith(R.id.tv_bank_num)
        assertEquals("39800.00元", transfer.findViewById<TextView>(R.id.tv_order_price).text.toString())
        assertEquals("诺萨维尔医疗服务有限公司", transfer.findViewById<TextView>(R.id.tv_account_name).text.toString())
        // the card number copied, to paste in the bank's app
        tap(transfer.findViewById(R.id.tv_copy_num))
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("5719 0812 3456 789", clip)

        tapShown(list.rows()[0].findViewById(R.id.ll_pay_flow))
        pickPicture()
        waitUntil { detail(order).getJSONArray("pay_voucher").length() == 1 }
        // the green-channel orders open with the same reminder
        tap((list.context as MineIndentActivity).findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        assertEquals("5000.00元", dialogWith(R.id.tv_bank_num).findViewById<TextView>(R.id.tv_order_price).text.toString())
    }

    /** A plan order's detail from my orders; one of two voucher images removed. */
    @Test
    fun planOrderDetailRemovesAVoucher() {
        logIn("13900000811")
        val order = planOrder(card("周舟", "13900000812"), 1)
        backend.setOrderStatus("plan_orders", order, 201, "待支付")
        val files = "http://127.0.0.1:${backend.port}/files/"
        api("plan-order/update-pay-voucher", "order_id" to order, "picture[]" to files + "a.png", "picture[]" to files + "b.png")
        val list = orders(0)
        waitUntil { list.shown(R.id.tv_order_name)?.size == 1 }
        tap(list.rows()[0])
        val detail = started<PricingOrderDetailActivity>().get()
        val vouchers = detail.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { vouchers.rows().size == 2 }
        assertEquals("试管婴儿全程服务方案（杭州）", detail.text(R.id.tv_set_meal))
        assertEquals(hangzhou, detail.text(R.id.tv_info_hospital_value))
        tapShown(vouchers.rows()[0].findViewById(R.id.iv_close))
        val ask = dialogWith(R.id.tv_affirm)
        assertEquals("确定删除支付流水吗？", ask.findViewById<TextView>(R.id.tv_subtitle).text.toString())
        tap(ask.findViewById(R.id.tv_affirm))
        waitUntil { detail(order).getJSONArray("pay_voucher").length() == 1 }
        assertEquals(files + "b.png", detail(order).getJSONArray("pay_voucher").getString(0))
        waitUntil { vouchers.rows().size == 1 }
    }

    /** Green-channel orders: listed, a voucher uploaded, the detail and its hotline. */
    @Test
    fun greenChannelOrders() {
        logIn("13900000821")
        val card = card("吴桐", "13900000822")
        for (hospital in listOf(1, 2)) api("green-order/submit", "hospital_id" to hospital, "card_id" to card,
            "appointment_time" to 1767225600, "pay_method" to 2)
        val list = orders(1)
        waitUntil { list.shown(R.id.tv_order_name)?.size == 2 }
        assertEquals(listOf("绿通套餐：$shanghai", "绿通套餐：$hangzhou"), list.shown(R.id.tv_order_name))
        val order = api("green-order/list").getJSONArray("data").getJSONObject(0)
        tap(list.rows()[0].findViewById(R.id.ll_pay_flow))
        pickPicture()
        waitUntil { api("green-order/detail", "id" to order.getInt("id")).optJSONArray("pay_voucher")?.length() == 1 }

        tap(list.rows()[0])
        val detail = started<ShortcutOrderDetailActivity>().get()
        waitUntil { detail.text(R.id.tv_order_sn) == order.getString("order_sn") }
        assertEquals(shanghai, detail.text(R.id.tv_hospital_name))
        assertEquals("吴桐", detail.text(R.id.tv_real_name))
        detail.tap(R.id.tv_service)
        tap(dialogWith(R.id.tv_apply_hotline).findViewById(R.id.tv_apply_hotline))
        assertEquals("400-800-1234", dialogWith(R.id.tv_tel).findViewById<TextView>(R.id.tv_tel).text.toString())
    }

    /** Accompany orders: listed, and one's detail. */
    @Test
    fun accompanyOrders() {
        logIn("13900000831")
        val card = card("郑好", "13900000832")
        for (kind in listOf(1, 2)) api("accompany-order/submit", "hospital_id" to 1, "accompany_id" to kind, "card_id" to card,
            "accompany_time" to 1767225600, "mobile" to "13900000832", "pay_method" to 2)
        val list = orders(2)
        waitUntil { list.shown(R.id.tv_order_name)?.size == 2 }
        assertEquals(listOf("全日陪诊", "半日陪诊"), list.shown(R.id.tv_order_name))
        tap(list.rows()[1])
        val detail = started<AccompanyOrderDetailActivity>().get()
        waitUntil { detail.text(R.id.tv_set_meal) == "半日陪诊" }
        assertEquals(hangzhou, detail.text(R.id.tv_info_hospital_value))
        assertEquals("待支付", detail.text(R.id.tv_status))
        assertEquals("2026-01-01", detail.text(R.id.tv_accompany_timevalue))
    }

    /** The app ([main], from its start by default), the store tab's package opened; the default package shown. */
    private fun openPackage(main: MainActivity = startApp()) = run {
        tap(main.findViewById<ViewGroup>(R.id.main_navigation).getChildAt(2))
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StoreHomeFragment>().single().requireView()
        waitUntil { tab.findViewById<TextView>(R.id.tv_hospital_text).text == hangzhou }
        tapShown(tab.findViewById(R.id.tv_pricing_service_detail_btn))
        started<PricingServiceActivity>().also { waitUntil { it.get().text(R.id.tv_money) == "¥39800.00" } }
    }

    /** Opens a drawer, taps the row whose text ends in [label] and confirms. */
    private fun choose(screen: Activity, drawer: Int, id: Int, label: String) {
        screen.tap(drawer)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows.rows().any { it.findViewById<TextView>(id)?.text?.endsWith(label) == true } }
        tap(rows.rows().first { it.findViewById<TextView>(id).text.endsWith(label) })
        screen.tap(R.id.tv_ok)
    }

    /** A row of [list] whose view [id] shows [label] (0: the row's own text). */
    private fun row(list: RecyclerView, id: Int, label: String): View =
        list.rows().first { (if (id == 0) it else it.findViewById<View>(id)).let { v -> (v as? TextView)?.text == label } }

    /** My orders from the mine tab of [main] (the app from its start by default), on tab [tab]; its list. */
    private fun orders(tab: Int, main: MainActivity = startApp()): RecyclerView {
        tap(main.findViewById<ViewGroup>(R.id.main_navigation).getChildAt(5))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        tap(mine.requireView().findViewById(R.id.tv_my_order))
        val indent = started<MineIndentActivity>().get()
        tap(indent.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.view)
        val page = listOf(MinePricingFragment::class.java, MineShortcutFragment::class.java, MineAccompanyFragment::class.java)[tab]
        waitUntil { indent.supportFragmentManager.fragments.any { page.isInstance(it) && it.isResumed } }
        return indent.supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById(R.id.rv_list)
    }

    /** The dialog on top that holds the view [id]. */
    private fun dialogWith(id: Int): Dialog {
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    /** The pay screen's petitioner, picked from the user's only card. */
    private fun petitioner(pay: Activity, name: String, mobile: String) {
        pay.tap(R.id.tv_petitioner_title)
        val list = started<PricingPetitionerListActivity>().get().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.shown(R.id.tv_name) == listOf(name) }
        tap(list.rows()[0])
        waitUntil { pay.text(R.id.tv_petitioner_info) == "$name $mobile" }
    }

    /** A petitioner card of the signed-in user, made with the SMS code; its id. */
    private fun card(name: String, mobile: String): Int {
        api("card/sms-captcha", "mobile" to mobile)
        return api("card/save-simple", "real_name" to name, "mobile" to mobile, "captcha" to backend.lastCode(mobile)!!).getInt("id")
    }

    /** A package order of the signed-in user (Alipay, left unpaid); its id. */
    private fun planOrder(card: Int, plan: Int) =
        api("plan-order/submit", "card_id" to card, "hospital_plan_id" to plan, "pay_method" to 2).getInt("order_id")

    private fun detail(order: Int): JSONObject = api("plan-order/detail", "id" to order)

    /** The album the app opened hands back one picture. */
    private fun pickPicture() {
        val album = started<AlbumActivity>().get()
        val picker = shadowOf(album).nextStartedActivityForResult
        val picture = File(app.cacheDir, "voucher.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }
}
