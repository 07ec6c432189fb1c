/*
 * Tests the mine tab itself (MineFragment inside the main screen that mineTab returns) for a
 * visitor and for seeded users of each role. It covers the profile and earnings texts, which menu
 * entries each role gets, where taps lead, and a pull that reloads the profile. It also covers
 * logging out, which rebuilds the tabs for a visitor, the long press that opens the debug screen
 * only when the app is debuggable, and where a scanned code leads. The last test checks the web
 * pages for About and customer service.
 */
package com.norsavel.modules.mine

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.webkit.WebView
import android.widget.EditText
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.network.core.Host
import com.norsavel.components.browser.WebActivity
import com.norsavel.modules.mine.view.JoinCompanyActivity
import com.norsavel.modules.mine.view.JoinUserActivity
import com.norsavel.modules.mine.view.MineExtendActivity
import com.norsavel.modules.mine.view.MineFragment
import com.norsavel.modules.mine.view.MyUsersActivity
import com.xuexiang.xqrcode.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mine tab: profile, earnings and menu, logging out, the debug panel, scanning and web pages. */
class MineTabTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    // the tab's own view: the home tab's feeds, hidden beside it, show names too
    private fun MineFragment.text(id: Int) = requireView().text(id)

    @Test
    fun profileEarningsAndTheMenuOfEachRole() {
        // a visitor: zeros and the login prompt
        val (_, guest) = mineTab()
        assertEquals(View.VISIBLE, guest.requireView().findViewById<View>(R.id.tv_guess).visibility)
        assertEquals(View.GONE, guest.requireView().findViewById<View>(R.id.tv_name).visibility)
        // A visitor's earnings show ￥0, a blank line and the label.
        assertEquals("￥0\n\n今日收益", guest.text(R.id.tv_profit))
        assertTrue(guest.menu().texts(R.id.tv_name).containsAll(
            listOf("我的主页", "信息卡", "我的订单", "在线客服", "门诊预约", "扫一扫", "关于我们")))
        assertFalse(guest.menu().texts(R.id.tv_name).contains("企业代理"))
        tap(guest.requireView().findViewById(R.id.iv_avatar))
        // Without a login the avatar leads to the login screen.
        assertEquals("com.norsavel.components.user.view.UserLoginActivity", nextStarted()?.component?.className)

        // a user (role 1): name, region, today's and total earnings; the company entry joins the menu
        logIn("13800000002")
        val (_, mine) = mineTab()
        waitUntil { mine.text(R.id.tv_name) == "健康达人阿杰" }
        assertEquals("上海市 上海市", mine.text(R.id.tv_address))
        assertEquals("￥12.00\n\n今日收益", mine.text(R.id.tv_profit))
        assertEquals("￥326.50\n\n累积收益", mine.text(R.id.tv_accumulate_profit))
        // For this user the company entry is the seventh item of the menu.
        assertEquals("企业代理", mine.menu().texts(R.id.tv_name)[6])
        tap(mine.requireView().findViewById(R.id.tv_more_info_mine))
        assertEquals(MineExtendActivity::class.java.name, nextStarted()?.component?.className)

        // an agent (role 3): the QR icon leads to the agent's users; no company entry
        logIn("13800000004")
        val (_, agent) = mineTab()
        waitUntil { agent.text(R.id.tv_name) == "张经理" }
        assertFalse(agent.menu().texts(R.id.tv_name).contains("企业代理"))
        tap(agent.requireView().findViewById(R.id.iv_qr_code))
        // The agent's QR icon opens the users screen that MineAgentTest drives.
        assertEquals(MyUsersActivity::class.java.name, nextStarted()?.component?.className)

        // a pull on the page loads the profile again
        logIn("13900000030")
        val (_, fresh) = mineTab()
        waitUntil { fresh.text(R.id.tv_name) == "用户0030" }
        // The nickname changes on the backend only; the tab shows it after the pull reloads.
        api("user/update-nickname", "nickname" to "小满")
        pull(fresh.requireView().findViewById(R.id.v_srl))
        waitUntil { fresh.text(R.id.tv_name) == "小满" }
    }

    @Test
    fun aUserLogsOutWhenTheConfigAllowsIt() {
        logIn("13800000001")
        val (main, mine) = mineTab()
        val logout = mine.requireView().findViewById<View>(R.id.iv_logout)
        assertEquals(View.VISIBLE, logout.visibility)
        tap(logout)
        // Logout happens only after the confirmation dialog. It leaves the app in visitor mode
        // with an empty token.
        tap(topDialog().findViewById(R.id.tv_affirm))
        assertTrue(GlobalSpEngine.isVisitor)
        assertTrue(CommonSPEngine.getToken().isEmpty())
        // the tabs are made again for the visitor, whose mine tab has no logout
        val guest = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // A new fragment instance shows the rebuilt tabs, and the visitor's tab hides the logout
        // icon.
        assertTrue(guest !== mine)
        assertEquals(View.GONE, guest.requireView().findViewById<View>(R.id.iv_logout).visibility)
    }

    @Test
    fun aLongPressOnTheTitleOpensTheDebugPanelInDebugMode() {
        val (_, mine) = mineTab()
        val title = mine.requireView().findViewById<View>(R.id.tv_title)
        val info = RuntimeEnvironment.getApplication().applicationInfo
        // With the debuggable flag cleared, the long press is still handled (true) but starts no
        // screen.
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertTrue(title.performLongClick())
        assertNull(nextStarted())
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // With the flag set again, the same long press opens the debug screen.
        assertTrue(title.performLongClick())
        assertEquals("com.norsavel.base.medial.view.DebugActivity", nextStarted()?.component?.className)
    }

    @Test
    fun aScannedCodeOpensJoinCompanyJoinUserOrTheBrowser() {
        logIn("13800000001")
        val (main, mine) = mineTab()
        fun scan(text: String?) {
            mine.tapMenu("扫一扫")
            // The scan is started for a result, so its request is taken from the activities
            // started for results.
            val scan = shadowOf(main).nextStartedActivityForResult
            assertEquals("com.xuexiang.xqrcode.ScanActivity", scan.intent.component?.className)
            // the stand-in's scan screen: the code is typed (nothing for a failed scan) and confirmed
            val screen = Robolectric.buildActivity(ScanActivity::class.java, scan.intent).setup().get()
            // The scan screen's form is the first child of its content view, holding one text
            // field and an OK button.
            val form = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
            val views = (0 until form.childCount).map { form.getChildAt(it) }
            views.filterIsInstance<EditText>().single().setText(text ?: "")
            tap(views.filterIsInstance<Button>().single { it.text == "确定" })
            assertTrue(screen.isFinishing)
            // The scan screen's result is delivered back to the main screen, as Android does when
            // it finishes.
            shadowOf(main).receiveResult(scan.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }
        // A company link on the H5 host opens JoinCompanyActivity with the link's code as
        // act_code.
        scan("${Host.H5.toUrl()}user/company?code=CO0001")
        nextStarted()!!.let {
            assertEquals(JoinCompanyActivity::class.java.name, it.component?.className)
            assertEquals("CO0001", it.getStringExtra("act_code"))
        }
        // A register link opens JoinUserActivity with its code.
        scan("${Host.H5.toUrl()}user/register?code=AJ0002")
        nextStarted()!!.let {
            assertEquals(JoinUserActivity::class.java.name, it.component?.className)
            assertEquals("AJ0002", it.getStringExtra("act_code"))
        }
        scan("https://example.org/page")
        // Any other web link goes to the system browser as an ACTION_VIEW intent.
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(Uri.parse("https://example.org/page"), it.data)
        }
        scan("no link here")
        assertEquals("信息无法识别", toast())
        // A scan with no text gets the parse-failure toast, while text that is not a link gets the
        // unrecognised toast.
        scan(null)
        assertEquals("解析二维码失败", toast())
    }

    @Test
    fun aboutAndCustomerServiceOpenTheirWebPages() {
        // logIn returns the user's id, which the customer service link must carry.
        val id = logIn("13800000003")
        val (_, mine) = mineTab()
        mine.tapMenu("关于我们")
        val about = started<WebActivity>().get()
        // The About link goes to about/index on the H5 host with the app's version code.
        assertTrue(about.intent.getStringExtra("_web_link")!!.startsWith("${Host.H5.toUrl()}about/index?version_code="))
        // no title is passed: the bar shows the page's own, the <title> the stand-in gives it (Robolectric's
        // web view loads nothing, so it is handed over as the engine would)
        val web = about.findViewById<WebView>(R.id.web_view)
        // The title reaches the bar through the web view's chrome client callback.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "about/index")
        assertEquals("about/index", about.text(R.id.tv_title))
        about.tap(R.id.iv_back)
        assertTrue(about.isFinishing)
        mine.tapMenu("在线客服")
        nextStarted()!!.let {
            assertEquals("com.norsavel.components.browser.WebActivity", it.component?.className)
            val service = AppConfig.appConfigLiveData.value!!.customer_service!!.url
            // The customer service link is the URL from the app config with the user's id added as
            // from_id.
            assertEquals("$service&from_id=$id", it.getStringExtra("_web_link"))
        }
    }
}
