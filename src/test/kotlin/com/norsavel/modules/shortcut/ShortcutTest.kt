package com.norsavel.modules.shortcut

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseFragment
import com.norsavel.components.user.logIn
import com.norsavel.modules.shortcut.view.HospitalExpertsActivity
import com.norsavel.modules.shortcut.view.SetMealDetailsActivity
import com.norsavel.modules.shortcut.view.ShortcutFragment
import com.norsavel.modules.shortcut.view.ShortcutSearchActivity
import com.norsavel.modules.shortcut.view.ShortcutWebActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Green channel and accompany booking (jobs 98–100), from the screens the app opens for them, on a
 * phone's screen, tall enough for the lists' rows.
 */
@Config(qualifiers = "w360dp-h780dp")
class ShortcutTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private var mainScreen: ActivityController<MainActivity>? = null

    /** The main activity listens on the app-wide EventBus, which outlives this test. */
    @After
    fun closeMain() {
        mainScreen?.destroy()
    }

    private val hospital1 = "浙江大学医学院附属妇产科医院"
    private val hospital3 = "深圳市妇幼保健院"

    /** Job 98: the store's green channel → H5 page → hospital search → experts → a doctor. */
    @Test
    fun greenChannelSearchToHospitalExperts() {
        ARouter.getInstance().build("/shortcut/ShortcutWebActivity").navigation()
        val web = started(ShortcutWebActivity::class.java)
        val page = shadowOf(web.findViewById<WebView>(R.id.web_view))
        assertEquals(Host.H5.toUrl() + "others/server", page.lastLoadedUrl)
        // The page's script asks for the hospitals: android.androidjava()
        page.getJavascriptInterface("android").let { it.javaClass.getMethod("androidjava").invoke(it) }
        idle()

        val search = started(ShortcutSearchActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(list)?.size == 3 }
        search(search, "浙江")
        waitUntil { names(list) == listOf(hospital1) }
        search(search, "")
        waitUntil { names(list)?.size == 3 }
        sortAndFilter(search.window.decorView, "热门排序", "绿通服务医院")
        waitUntil { names(list)?.size == 3 }

        // A hospital that takes bookings lists its experts.
        tap(row(list, hospital1))
        val experts = started(HospitalExpertsActivity::class.java)
        val doctors = experts.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(doctors) == listOf("王晓燕", "陈立") }
        search(experts, "陈")
        waitUntil { names(doctors) == listOf("陈立") }
        tap(row(doctors, "陈立"))
        assertEquals(2, experts.viewModel?.hospitalCarrierBean?.doctorId)
        asked("/medicine/DoctorDetailOneActivity")?.let { assertEquals(2, carrier(it).doctorId) }

        // One that does not goes to the booking form.
        tap(row(list, hospital3))
        asked("/mine/SubscribeInfoActivity")?.let { assertEquals(3, carrier(it).hospitalId) }
    }

    /** Job 99: the accompany tab's page hands the service it picked to the booking screen. */
    @Test
    fun accompanyTabOpensTheBookingWithThePickedService() {
        val tab = show(ServiceFactory.shortcutService!!.createAccompanyingDoctorFragment())
        val page = shadowOf(tab.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals(Host.H5.toUrl() + "accompany/index", page.lastLoadedUrl)

        val service = """{"id":2,"name":"全日陪诊","price":"358.00"}"""
        page.getJavascriptInterface("android").let {
            it.javaClass.getMethod("androidjava", String::class.java).invoke(it, service)
        }
        idle()
        asked("/mine/AccompanySubscribeInfoActivity")?.let {
            assertEquals("358.00", JSONObject(it.getStringExtra("act_price_info")!!).getString("price"))
        }
    }

    /** Job 100: the green-channel tab: province, sorts, search, hospitals, set meal → apply. */
    @Test
    fun greenChannelTabFiltersAndOpensHospitals() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainScreen = it }.get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { AppConfig.wheelLocationLiveData.value != null }
        logIn("13800000021")
        tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(3))
        val view = main.supportFragmentManager.fragments.first { it is ShortcutFragment }.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(list)?.size == 3 }

        sortAndFilter(view, "热门排序", "普通医院")
        tap(view.findViewById(R.id.iv_search))
        assertEquals(ShortcutSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        province(view, "浙江省")
        assertEquals("浙江省", view.findViewById<TextView>(R.id.tv_city).text.toString())
        waitUntil { names(list) == listOf(hospital1) }
        tap(row(list, hospital1))
        val experts = started(HospitalExpertsActivity::class.java)
        waitUntil { names(experts.findViewById(R.id.rv_list)) == listOf("王晓燕", "陈立") }

        province(view, "广东省")
        waitUntil { names(list) == listOf(hospital3) }
        tap(row(list, hospital3))
        val meal = started(SetMealDetailsActivity::class.java)
        assertEquals(Host.H5.toUrl() + "plan/detail?hospital_id=3&doctor_id=0",
            shadowOf(meal.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        tap(meal.findViewById(R.id.tv_apply))
        asked("/mine/ApplicantActivity")?.let { assertEquals(3, it.getIntExtra("act_hospital_id", 0)) }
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

    /**
     * The screen the app asked ARouter for: its intent once its module is in the build; until
     * then ARouter's debug notice names the path it found no route for.
     */
    private fun asked(path: String): Intent? {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast()?.contains(path) == true }
        val intent = shadowOf(app).nextStartedActivity
        if (intent != null) {
            assertEquals(path.substringAfterLast('/'), intent.component?.className?.substringAfterLast('.'))
            return intent
        }
        assertTrue(ShadowToast.getTextOfLatestToast().orEmpty().contains("Path = [$path]"))
        return null
    }

    private fun carrier(intent: Intent) = intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean

    private fun show(tab: BaseFragment<*, *>): BaseFragment<*, *> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        return tab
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

    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }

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

    /** Picks a sort and a kind of hospital in the two drop-downs above a hospital list. */
    private fun sortAndFilter(screen: View, sort: String, kind: String) {
        tap(screen.findViewById(R.id.tv_sort1))
        pick(sort)
        tap(screen.findViewById(R.id.tv_sort2))
        pick(kind)
        assertEquals(sort, screen.findViewById<TextView>(R.id.tv_sort1).text.toString())
        assertEquals(kind, screen.findViewById<TextView>(R.id.tv_sort2).text.toString())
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
