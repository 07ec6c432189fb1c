/*
 * Tests the login screen's three exits: phone plus SMS code, WeChat with a phone bound on first
 * use, and continuing as a visitor. Each test checks what that exit leaves in GlobalSpEngine,
 * CommonSPEngine and the sticky EventBus login event. The page is opened as gated actions open it,
 * by ARouter path, then built from the recorded intent. Valid codes come from backend.lastCode
 * after a send request for that phone.
 */
package com.norsavel.components.user

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.app.AppTest
import com.norsavel.app.wxapi.WXEntryActivity
import com.norsavel.app.wxapi.installWechat
import com.norsavel.app.wxapi.wechatAnswersLogin
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.medial.storage.even.EventLoginSuccess
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.components.user.view.UserLoginActivity
import com.norsavel.modules.mine.settled
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class UserLoginTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The login page, as the login-gated actions open it. */
    private fun openLogin(): UserLoginActivity {
        ARouter.getInstance().build("/user/UserLoginActivity").navigation()
        val intent = shadowOf(app).nextStartedActivity
        // nextStartedActivity consumes the intent, so each call builds a fresh page from its own
        // navigation.
        return Robolectric.buildActivity(UserLoginActivity::class.java, intent).setup().get()
    }

    /**
     * Only the latest toast is read. Where a text could repeat, ShadowToast.reset clears the old
     * one first.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun logInWithPhoneAndSmsCode() {
        val page = openLogin()
        val phone = "13900000023"
        val sms = page.findViewById<TextView>(R.id.tv_send_sms)
        tap(sms)
        // Asserted without waiting, so an empty phone is rejected before any request.
        assertEquals("请输入手机号", toast())
        page.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(sms)
        waitUntil { toast() == "验证码已发送" }
        // The label switching to a countdown shows the send succeeded.
        waitUntil { sms.text.toString() == "59秒后重新获取" }
        tap(page.findViewById(R.id.btn_login))
        // An empty code is likewise refused at once.
        assertEquals("请输入验证码", toast())
        val code = page.findViewById<EditText>(R.id.et_sms)
        code.setText("000000")
        tap(page.findViewById(R.id.btn_login))
        waitUntil { toast() == "验证码错误" }
        // A wrong code leaves the user a visitor.
        assertTrue(GlobalSpEngine.isVisitor)
        code.setText(backend.lastCode(phone))
        tap(page.findViewById(R.id.btn_login))
        waitUntil { toast() == "登录成功" }
        assertFalse(GlobalSpEngine.isVisitor)
        assertTrue(CommonSPEngine.getToken().isNotEmpty())
        assertEquals(phone, GlobalSpEngine.phone)
        // The event is read back as a sticky event after the login.
        assertNotNull(EventBus.getDefault().getStickyEvent(EventLoginSuccess::class.java))
        // A second of looper time lets the page close after success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.isFinishing)
    }

    /** WeChat answers the login request with [code], at the app's entry page. */
    private fun wechatAnswers(code: String) {
        // Delivers WeChat's reply by building the app's entry activity with the intent
        // wechatAnswersLogin makes.
        Robolectric.buildActivity(WXEntryActivity::class.java, wechatAnswersLogin(code)).setup()
    }

    @Test
    fun logInWithWechatBindingAPhone() {
        val page = openLogin()
        tap(page.findViewById(R.id.tv_wechat))
        // Without WeChat installed, the tap stops at this toast.
        assertEquals("您未安装微信", toast())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settled())
        installWechat()
        tap(page.findViewById(R.id.tv_wechat))
        wechatAnswers("code-24")
        // A WeChat account with no phone yet: bind one.
        waitUntil { page.bindPhonePop.isShowing }
        val pop = page.bindPhonePop.contentView
        val phone = "13900000024"
        pop.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(pop.findViewById(R.id.tv_send_sms))
        waitUntil { toast() == "验证码已发送" }
        pop.findViewById<EditText>(R.id.et_sms).setText(backend.lastCode(phone))
        tap(pop.findViewById(R.id.btn_ok))
        waitUntil { toast() == "登录成功" }
        // Binding closes the popup and logs in as that phone.
        assertFalse(page.bindPhonePop.isShowing)
        assertFalse(GlobalSpEngine.isVisitor)
        assertEquals(phone, GlobalSpEngine.phone)

        // The same WeChat account again: bound now, so it logs in at once.
        GlobalSpEngine.logoutClean()
        // Cleared so the earlier success toast cannot satisfy the wait below.
        ShadowToast.reset()
        val again = openLogin()
        tap(again.findViewById(R.id.tv_wechat))
        wechatAnswers("code-24")
        waitUntil { toast() == "登录成功" }
        // No binding popup this time, because the account already has a phone.
        assertFalse(again.bindPhonePop.isShowing)
        assertTrue(CommonSPEngine.getToken().isNotEmpty())
    }

    @Test
    fun continueAsVisitor() {
        val page = openLogin()
        tap(page.findViewById(R.id.btn_guess))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.isFinishing)
        assertTrue(GlobalSpEngine.isVisitor)
        // A visitor leaves with an empty token, yet the page still closes.
        assertEquals("", CommonSPEngine.getToken())
    }

}
