package com.norsavel.components.store

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.phoneAt
import com.norsavel.modules.mine.pictured
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.tapShown
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.components.store.view.combo.PricingCreatePetitionerActivity
import com.norsavel.components.store.view.combo.PricingPetitionerListActivity
import com.norsavel.components.store.view.combo.PricingServiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

/** The store, from the screens the app opens for them, against the backend stand-in. */
@Config(qualifiers = "w360dp-h780dp")
class StoreTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun initUtils() {
        Utils.init(app)
        // Resets AppUtil's private lastClickTime through reflection before each test, so a value
        // left by an earlier test in the same JVM does not carry over into this one.
        AppUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(AppUtil, -500L)
    }

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val hosts = mutableListOf<ActivityController<*>>()

    /** The tab hears the app config (a static LiveData) until its host is destroyed. */
    @After
    fun closeHosts() {
        hosts.forEach { it.destroy() }
        closeApps()
    }

    /** The store tab, the phone in Hangzhou: the default package's hospital, the mall's goods and the apartments. */
    @Test
    @Config(shadows = [RentingTest.HangzhouGeocoder::class])
    fun storeTabShowsTheDefaultPackageAndRecommendations() {
        // the app's start loads the regions in which the phone's place finds its city code
        startApp()
        // the apartments test's point: the app keeps its last fix across screens
        phoneAt(30.25, 120.18)
        // The `!!` fails the test at once if no store service is registered.
        val tab = ServiceFactory.storeService!!.createStoreHomeFragment()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get()
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val view = tab.requireView()
        // The text counts as loaded only when it is neither empty nor the placeholder string
        // resource.
        waitUntil { text(view, R.id.tv_hospital_text).isNotEmpty() && text(view, R.id.tv_hospital_text) != app.getString(R.string.store_pricing_service_hospital) }
        assertEquals("浙江大学医学院附属妇产科医院", text(view, R.id.tv_hospital_text))
        val goods = view.findViewById<RecyclerView>(R.id.rv_goods)
        // Waits until the goods adapter holds at least two items.
        waitUntil { (goods.adapter?.itemCount ?: 0) > 1 }
        // the apartments of the phone's city only
        val renting = view.findViewById<RecyclerView>(R.id.rv_renting)
        waitUntil { renting.shown(R.id.tv_name) == listOf("妇产医院旁·温馨一居室") }
        // the package's options, each a logo and a word; its details open from 查看详情
        for (logo in listOf(R.id.iv_stages_logo, R.id.iv_insurance_logo, R.id.iv_hospital_logo, R.id.iv_age_logo)) assertTrue(pictured(view.findViewById(logo)))
        assertEquals(listOf("分期", "保险"), listOf(text(view, R.id.tv_stages_text), text(view, R.id.tv_insurance_text)))
        assertTrue(pictured(view.findViewById(R.id.iv_hospital_select_tag)))
        tapShown(view.findViewById(R.id.tv_pricing_service_detail_btn))
        // Checks that the details button started PricingServiceActivity, then builds that screen.
        started(PricingServiceActivity::class.java)
    }

    /** Petitioners: list, then create one with the SMS code; the list shows both. */
    @Test
    fun petitionersListAndCreateWithSmsCode() {
        signedIn()
        // The screen is opened by its route, and `started` reads the intent that the navigation
        // queued.
        ARouter.getInstance().build("/store/PricingPetitionerListActivity").navigation()
        val list = started(PricingPetitionerListActivity::class.java)
        tapShown(list.findViewById(R.id.v_btn))
        val create = started(PricingCreatePetitionerActivity::class.java)
        create.findViewById<EditText>(R.id.et_name).setText("李四")
        create.findViewById<EditText>(R.id.et_phone).setText("13800000077")
        tapShown(create.findViewById(R.id.tv_sms_get))
        // The backend records the code only when the SMS request reaches it, so this waits before
        // reading it back.
        waitUntil { backend.lastCode("13800000077") != null }
        create.findViewById<EditText>(R.id.et_sms).setText(backend.lastCode("13800000077"))
        tapShown(create.findViewById(R.id.v_btn))
        // The create screen finishes once the new petitioner is saved.
        waitUntil { create.isFinishing }

        // A fresh list screen is built rather than reusing the first one, so its rows are loaded
        // again from the backend.
        val again = Robolectric.buildActivity(PricingPetitionerListActivity::class.java).setup().get()
        val rows2 = again.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { names(rows2).contains("李四") }
    }

    private fun signedIn() {
        logIn("13800000003")
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun names(list: RecyclerView): List<String> {
        // Idles the main looper first so that posted adapter and layout work is applied before
        // rows are read. Only attached children are read, so rows scrolled out of view are not
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    private fun tap(view: View) {
        view.performClick()
        // Moves the clock on a second, so work posted with a delay of up to a second also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun <T : Activity> started(cls: Class<T>): T {
        // nextStartedActivity removes the intent it returns; a null intent fails the assertion
        // below.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
