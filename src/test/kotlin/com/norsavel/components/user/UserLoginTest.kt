package com.norsavel.components.user

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.app.AppTest
import com.norsavel.app.wxapi.WXEntryActivity
import com.norsavel.app.wxapi.wechatAnswersLogin
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.medial.storage.even.EventLoginSuccess
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.components.user.view.UserLoginActivity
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
        return Robolectric.buildActivity(UserLoginActivity::class.java, intent).setup().get()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun logInWithPhoneAndSmsCode() {
        val page = openLogin()
        val phone = "13900000023"
        val sms = page.findViewById<TextView>(R.id.tv_send_sms)
        tap(sms)
        assertEquals("请输入手机号", toast())
        page.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(sms)
        waitUntil { toast() == "验证码已发送" }
        waitUntil { sms.text.toString() == "59秒后重新获取" }
        tap(page.findViewById(R.id.btn_login))
        assertEquals("请输入验证码", toast())
        val code = page.findViewById<EditText>(R.id.et_sms)
        code.setText("000000")
        tap(page.findViewById(R.id.btn_login))
        waitUntil { toast() == "验证码错误" }
        assertTrue(GlobalSpEngine.isVisitor)
        code.setText(backend.lastCode(phone))
        tap(page.findViewById(R.id.btn_login))
        waitUntil { toast() == "登录成功" }
        assertFalse(GlobalSpEngine.isVisitor)
        assertTrue(CommonSPEngine.getToken().isNotEmpty())
        assertEquals(phone, GlobalSpEngine.phone)
        assertNotNull(EventBus.getDefault().getStickyEvent(EventLoginSuccess::class.java))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.isFinishing)
    }

    /** WeChat answers the login request with [code], at the app's entry page. */
    private fun wechatAnswers(code: String) {
        Robolectric.buildActivity(WXEntryActivity::class.java, wechatAnswersLogin(code)).setup()
    }

    @Test
    fun logInWithWechatBindingAPhone() {
        val page = openLogin()
        tap(page.findViewById(R.id.tv_wechat))
        assertEquals("您未安装微信", toast())
        // WeChat installed, as on a phone that has it; the SDK checks its signing certificate.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_CERT))
        })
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
        assertFalse(page.bindPhonePop.isShowing)
        assertFalse(GlobalSpEngine.isVisitor)
        assertEquals(phone, GlobalSpEngine.phone)

        // The same WeChat account again: bound now, so it logs in at once.
        GlobalSpEngine.logoutClean()
        ShadowToast.reset()
        val again = openLogin()
        tap(again.findViewById(R.id.tv_wechat))
        wechatAnswers("code-24")
        waitUntil { toast() == "登录成功" }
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
        assertEquals("", CommonSPEngine.getToken())
    }

    companion object {
        // WeChat's signing certificate (public), as an installed WeChat app carries it
        const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
