package com.norsavel.modules.shortcut

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.bumptech.glide.request.SingleRequest
import com.google.android.material.tabs.TabLayout
import com.norsavel.app.AppTest
import com.norsavel.base.common.widget.CornerRoundView
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.components.browser.WebActivity
import com.norsavel.components.medicine.view.doctor.DoctorDetailOneActivity
import com.norsavel.components.store.view.StoreHomeFragment
import com.norsavel.components.store.view.indent.MineAccompanyFragment
import com.norsavel.components.store.view.indent.MineIndentActivity
import com.norsavel.components.store.view.indent.MineShortcutFragment
import com.norsavel.components.store.view.pay.AccompanyOrderDetailActivity
import com.norsavel.components.store.view.pay.PayAccompanyActivity
import com.norsavel.components.store.view.pay.PayShortcutActivity
import com.norsavel.components.store.view.pay.ShortcutOrderDetailActivity
import com.norsavel.components.store.view.policy.HospitalListActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.card
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.pagedToEnd
import com.norsavel.modules.mine.phoneAt
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.type
import com.norsavel.modules.mine.view.MineFragment
import com.norsavel.modules.mine.view.clinic.AccompanySubscribeInfoActivity
import com.norsavel.modules.mine.view.clinic.ApplicantActivity
import com.norsavel.modules.mine.view.clinic.SubscribeInfoActivity
import com.norsavel.modules.shortcut.adatper.GreenChannelHospitalAdatper
import com.norsavel.modules.shortcut.view.AccompanyingDoctorFragment
import com.norsavel.modules.shortcut.view.HospitalExpertsActivity
import com.norsavel.modules.shortcut.view.SetMealDetailsActivity
import com.norsavel.modules.shortcut.view.ShortcutFragment
import com.norsavel.modules.shortcut.view.ShortcutSearchActivity
import com.norsavel.modules.shortcut.view.ShortcutWebActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Green channel and accompany booking, from the screens the app opens for them, on a
 * phone's screen, tall enough for the lists' rows.
 */
@Config(qualifiers = "w360dp-h780dp")
class ShortcutTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main activity listens on the app-wide EventBus, which outlives this test. */
    @After
    fun closeApp() = closeApps()

    private val hospital1 = "浙江大学医学院附属妇产科医院"
    private val hospital2 = "上海交通大学医学院附属国际和平妇幼保健院"
    private val hospital3 = "深圳市妇幼保健院"
    /** The seed's 20 Beijing hospitals, 01..20: 110..300 followers; 01, 03, .. take green-channel bookings. */
    private val beijing = (1..20).map { "北京妇幼医疗中心 %02d".format(it) }
    private val all = listOf(hospital1, hospital2, hospital3) + beijing
    /** Most followed first: 1260, 980, 640, then Beijing's 300..110. */
    private val hot = listOf(hospital1, hospital2, hospital3) + beijing.reversed()
    private val green = listOf(hospital1, hospital2) + beijing.filterIndexed { i, _ -> i % 2 == 0 }

    /** The store's green channel → H5 page → hospital search (pages, hot sort, kinds, nearest first) → experts → a doctor. */
    @Test
    fun greenChannelSearchToHospitalExperts() {
        // the phone in Shenzhen
        phoneAt(22.55, 114.06)
        val main = startApp()
        logIn("13800000098")
        card("周婷", "13800000981", "330102199202021234")
        // the store tab's green-channel button
        tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(2))
        val store = main.supportFragmentManager.fragments.first { it is StoreHomeFragment }.requireView()
        tapShown(store.findViewById(R.id.iv_shortcut_go))
        val web = started(ShortcutWebActivity::class.java)
        val page = shadowOf(web.findViewById<WebView>(R.id.web_view))
        assertEquals(Host.H5.toUrl() + "others/server", page.lastLoadedUrl)
        // The page's script asks for the hospitals: android.androidjava()
        page.getJavascriptInterface("android").let { it.javaClass.getMethod("androidjava").invoke(it) }
        idle()

        val search = started(ShortcutSearchActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        val paging = list.adapter as GreenChannelHospitalAdatper
        // a page of 20; scrolled to its end, the list appends the other 3
        waitUntil { idle(); paging.data.size == 20 && paging.loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete }
        waitUntil { hospitals(list) == all }
        search(search, "浙江")
        waitUntil { hospitals(list) == listOf(hospital1) }
        search(search, "")
        waitUntil { hospitals(list) == all }
        // the most followed first; of them, those open to green-channel booking, the others, all
        choose(search.findViewById(R.id.tv_sort1), "热门排序")
        waitUntil { hospitals(list) == hot }
        choose(search.findViewById(R.id.tv_sort2), "绿通服务医院")
        waitUntil { hospitals(list) == hot.filter { it in green } }
        choose(search.findViewById(R.id.tv_sort2), "普通医院")
        waitUntil { hospitals(list) == hot.filter { it !in green } }
        choose(search.findViewById(R.id.tv_sort2), "全部医院")
        waitUntil { hospitals(list) == hot }
        // nearest first, once the phone's place is known: Shenzhen, Hangzhou, Shanghai, Beijing
        choose(search.findViewById(R.id.tv_sort1), "离我最近")
        waitUntil { hospitals(list) == listOf(hospital3, hospital1, hospital2) + beijing }

        // A hospital that takes bookings lists its experts.
        tap(row(list, hospital1))
        val experts = started(HospitalExpertsActivity::class.java)
        val doctors = experts.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(doctors) == listOf("王晓燕", "陈立") }
        search(experts, "陈")
        waitUntil { names(doctors) == listOf("陈立") }
        // One that does not goes to the booking form.
        tap(row(list, hospital3))
        assertEquals(hospital3, started(SubscribeInfoActivity::class.java).text(R.id.tv_hospital))

        // The doctor, a date, the default card, Alipay: unpaid, the order in my orders.
        tap(row(doctors, "陈立"))
        val doctor = started(DoctorDetailOneActivity::class.java)
        waitUntil { doctor.text(R.id.tv_doctor_name) == "陈立" }
        tapShown(doctor.findViewById(R.id.tv_ok))
        // past the screens' shared tap guard before the date is picked, as tap() waits before its taps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pickDate()
        val info = started(SubscribeInfoActivity::class.java)
        waitUntil { info.text(R.id.tv_name) == "周婷" }
        tap(info.findViewById(R.id.tv_ok))
        val pay = started(PayShortcutActivity::class.java)
        // the doctor's fee, not the hospital's service price (299.00)
        assertEquals("￥200.00", pay.text(R.id.tv_service_price))
        // WeChat Pay, the choice it starts with, shows as chosen
        assertEquals(app.getColor(R.color.color_theme), pay.findViewById<CornerRoundView>(R.id.cb_btn_wx).corner.fillColor)
        payUnpaid(pay)
        // WeChat Pay: no WeChat app on this phone; each try submits an order of its own
        tap(pay.findViewById(R.id.v_wechat_pay))
        tap(pay.findViewById(R.id.tv_ok))
        waitUntil { toast() == "您未安装微信" }
        val indent = open<MineIndentActivity>("/store/MineIndentActivity").get()
        tap(indent.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        val orders = indent.supportFragmentManager.fragments.first { it is MineShortcutFragment }.requireView()
        val rows = orders.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows.shown(R.id.tv_order_name) == listOf("绿通套餐：$hospital1", "绿通套餐：$hospital1") }
        // each charges the fee the pay screen showed
        for (k in 0..1) {
            tap(rows.rows()[k])
            val detail = started(ShortcutOrderDetailActivity::class.java)
            waitUntil { detail.text(R.id.tv_service_price1) == "合计：￥200.00" }
        }
    }

    /** The accompany tab's service → booking (hospital, patient, date, phone, terms) → unpaid → the order. */
    @Test
    fun accompanyTabBooksAndPays() {
        val main = startApp()
        logIn("13800000099")
        card("郑好", "13800000991", "330102199001011234")
        tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(4))
        val tab = main.supportFragmentManager.fragments.first { it is AccompanyingDoctorFragment }
        val page = shadowOf(tab.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals(Host.H5.toUrl() + "accompany/index", page.lastLoadedUrl)

        val service = """{"id":2,"name":"全日陪诊","price":"358.00"}"""
        page.getJavascriptInterface("android").let {
            it.javaClass.getMethod("androidjava", String::class.java).invoke(it, service)
        }
        idle()
        val booking = started(AccompanySubscribeInfoActivity::class.java)
        tap(booking.findViewById(R.id.ll_hospital))
        val hospitals = started(HospitalListActivity::class.java)
        val request = shadowOf(booking).nextStartedActivityForResult
        waitUntil { hospitals.findViewById<RecyclerView>(R.id.rv_list).shown(R.id.tv_name)?.take(3) == all.take(3) }
        tap(row(hospitals.findViewById(R.id.rv_list), hospital1))
        shadowOf(booking).receiveResult(request.intent, shadowOf(hospitals).resultCode, shadowOf(hospitals).resultIntent)
        tap(booking.findViewById(R.id.ll_doctor))
        tap(topDialog().findViewById<RecyclerView>(R.id.rv_list).rows()[0])
        tap(booking.findViewById(R.id.ll_time))
        pickDate()
        booking.type(R.id.et_mobile, "13800000992")
        // the terms: a tap on 《陪诊服务协议》 opens them
        val agree = booking.findViewById<TextView>(R.id.tv_agree)
        (agree.text as Spanned).getSpans(0, agree.text.length, ClickableSpan::class.java).single().onClick(agree)
        idle()
        val terms = started(WebActivity::class.java)
        assertEquals(Host.H5.toUrl() + "accompany/statement", shadowOf(terms.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        tap(booking.findViewById(R.id.iv_agree))
        tap(booking.findViewById(R.id.tv_ok))
        payUnpaid(started(PayAccompanyActivity::class.java))

        // the order in my orders (mine tab), the accompany tab, and its detail
        tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(5))
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment }.requireView()
        tap(mine.findViewById(R.id.tv_my_order))
        val indent = started(MineIndentActivity::class.java)
        tap(indent.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view)
        waitUntil { indent.supportFragmentManager.fragments.any { it is MineAccompanyFragment && it.isResumed } }
        val orders = indent.supportFragmentManager.fragments.first { it is MineAccompanyFragment }.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { orders.shown(R.id.tv_order_name) == listOf("全日陪诊") }
        tap(orders.rows()[0])
        val detail = started(AccompanyOrderDetailActivity::class.java)
        waitUntil { detail.text(R.id.tv_set_meal) == "全日陪诊" }
        assertEquals(booking.text(R.id.tv_time).replace('.', '-'), detail.text(R.id.tv_accompany_timevalue))
        assertEquals(hospital1, detail.text(R.id.tv_info_hospital_value))
        assertEquals("待支付", detail.text(R.id.tv_status))
    }

    /** The green-channel tab: province, sorts, search, hospitals, set meal → apply. */
    @Test
    fun greenChannelTabFiltersAndOpensHospitals() {
        val main = startApp()
        logIn("13800000021")
        card("林悦", "13800000211", "330102199303031234")
        tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(3))
        val view = main.supportFragmentManager.fragments.first { it is ShortcutFragment }.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { hospitals(list) == all }
        // the banner above: the picture of the server's green-channel ad (it leads nowhere)
        val ad = api("ad/green-channel").getString("picture")
        waitUntil { picture(view.findViewById(R.id.iv_ad_green_channel)) == ad }

        choose(view.findViewById(R.id.tv_sort1), "热门排序")
        waitUntil { hospitals(list) == hot }
        choose(view.findViewById(R.id.tv_sort2), "绿通服务医院")
        waitUntil { hospitals(list) == hot.filter { it in green } }
        tap(view.findViewById(R.id.iv_search))
        assertEquals(ShortcutSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Zhejiang's green-channel hospital lists its experts
        province(view, "浙江省")
        assertEquals("浙江省", view.findViewById<TextView>(R.id.tv_city).text.toString())
        waitUntil { hospitals(list) == listOf(hospital1) }
        tap(row(list, hospital1))
        val experts = started(HospitalExpertsActivity::class.java)
        waitUntil { names(experts.findViewById(R.id.rv_list)) == listOf("王晓燕", "陈立") }

        // Guangdong's other hospital, its set meal
        province(view, "广东省")
        choose(view.findViewById(R.id.tv_sort2), "普通医院")
        waitUntil { hospitals(list) == listOf(hospital3) }
        tap(row(list, hospital3))
        val meal = started(SetMealDetailsActivity::class.java)
        assertEquals(Host.H5.toUrl() + "plan/detail?hospital_id=3&doctor_id=0",
            shadowOf(meal.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        tap(meal.findViewById(R.id.tv_apply))
        val applicant = started(ApplicantActivity::class.java)
        assertEquals(3, applicant.intent.getIntExtra("act_hospital_id", 0))
        waitUntil { applicant.text(R.id.tv_name) == "林悦" }
    }

    // ---- a user's hands ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Taps, then waits as a user would: past the tap throttle, until what it asked for is shown. */
    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
    }

    /** Until the app's requests in flight have come back and been handled. */
    private fun settle() = waitUntil {
        idle()
        LxcRetrofitFactory.okHttpClient.dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The date picker's first day: tomorrow. */
    private fun pickDate() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Pays by Alipay, whose stand-in answers unpaid. */
    private fun payUnpaid(pay: Activity) {
        tap(pay.findViewById(R.id.v_alipay))
        tap(pay.findViewById(R.id.tv_ok))
        waitUntil { toast() == "支付已取消" }
    }

    private fun search(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.et_search).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        settle()
    }

    /** The names the list's rows show, once it has loaded its last page (null before). */
    private fun names(list: RecyclerView): List<String>? {
        idle()
        if ((list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus != LoadMoreStatus.End) return null
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString()
        }
    }

    /** The picture the app asked Glide to show in [view] (its request's model). */
    private fun picture(view: ImageView): String? =
        (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? SingleRequest<*>)?.let {
            SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(it)?.toString()
        }

    /**
     * A hospital list's names once it has loaded its last page (null before): a list with more is
     * scrolled to its end, as a user would, for the next.
     */
    private fun hospitals(list: RecyclerView): List<String>? {
        idle()
        return if (list.pagedToEnd()) (list.adapter as GreenChannelHospitalAdatper).data.map { it.name } else null
    }

    /** The row showing name, a hospital's scrolled to first. */
    private fun row(list: RecyclerView, name: String): View {
        (list.adapter as? GreenChannelHospitalAdatper)?.data?.indexOfFirst { it.name == name }
            ?.let { list.scrollToPosition(it); idle() }
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
    }

    /** Taps the entry of the open popup that shows text, scrolling its list down to it. */
    private fun pick(text: String) {
        val root = shadowOf(app).latestPopupWindow.contentView
        repeat(10) {
            find(root, text)?.let { return tap(it) }
            lists(root).forEach { it.scrollBy(0, it.height / 4) }
            idle()
        }
        fail("no $text")
    }

    /** Picks entry in a drop-down above a hospital list (a sort or a kind of hospital). */
    private fun choose(dropDown: TextView, entry: String) {
        tap(dropDown)
        pick(entry)
        assertEquals(entry, dropDown.text.toString())
    }

    private fun province(tab: View, name: String) {
        tap(tab.findViewById(R.id.tv_city))
        pick(name)
        pick("确定")
    }

    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> find(root.getChildAt(i), text)?.let { return it } }
        return null
    }
}
