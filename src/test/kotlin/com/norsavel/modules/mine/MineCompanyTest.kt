/*
 * Covers the company side of the mine tab. It applies for a company agency (fields checked in
 * order, the SMS code read from the backend, a logo uploaded, then the locked under-review state)
 * and edits an application already reviewed. It also shares the company QR poster and joins a
 * company or binds to a referrer by a code. JoinCompanyActivity and JoinUserActivity are opened by
 * route with the code as the act_code extra, which is how MineTabTest sees a scan hand it over.
 */
package com.norsavel.modules.mine

import android.graphics.Color
import android.widget.TextView
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.view.CompanyAgentActivity
import com.norsavel.modules.mine.view.CompanyAgentQrActivity
import com.norsavel.modules.mine.view.JoinCompanyActivity
import com.norsavel.modules.mine.view.JoinUserActivity
import com.norsavel.modules.mine.view.MyUsersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Applying for a company agency, sharing the company's QR, joining a company and binding to a referrer. */
class MineCompanyTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    /** Asks the SMS code for what the mobile field holds and types it in. */
    private fun CompanyAgentActivity.smsCode() {
        // The code is asked for the number in the mobile field, so that field must be filled
        // first. settled waits for the send request's dialog to close before the backend's last
        // code is read.
        tap(R.id.tv_sms_get)
        waitUntil { settled() }
        type(R.id.et_sms, backend.lastCode(text(R.id.et_mobile)))
    }

    @Test
    fun applyWithSmsCodeAndLogoThenLockedUnderReview() {
        logIn("13900000440")
        val (_, mine) = mineTab()
        waitUntil { mine.menu().texts(R.id.tv_name).contains("企业代理") }
        mine.tapMenu("企业代理")
        val apply = started<CompanyAgentActivity>().get()
        // Each refusal names the first field still missing: company, then phone, then code.
        apply.refuses(R.id.tv_ok, "请输入企业名称")
        apply.type(R.id.et_company, "满月健康")
        apply.type(R.id.et_contact, "周满")
        apply.refuses(R.id.tv_ok, "请输入电话号码")
        apply.type(R.id.et_mobile, "13900000441")
        apply.refuses(R.id.tv_ok, "请输入验证码")
        apply.smsCode()
        // the code went out: the button counts down
        waitUntil { apply.text(R.id.tv_sms_get) == "59S" }
        apply.tap(R.id.ll_upload_img_bg)
        pickPicture("logo.png")
        // The upload label turning white is the sign that the picked logo was taken in.
        waitUntil { apply.findViewById<TextView>(R.id.tv_upload_text).currentTextColor == Color.WHITE }
        apply.tap(R.id.tv_ok)
        waitUntil { apply.text(R.id.tv_ok) == "审核中" }
        val sent = api("agent-company-apply/detail")
        assertEquals("满月健康", sent.getString("company"))
        // The saved logo path contains the upload folder, so the picture was uploaded rather than
        // kept local.
        assertTrue(sent.getString("company_logo").contains("/files/"))

        // under review nothing can be changed
        apply.refuses(R.id.tv_ok, "审核中...")
        // Under review the fields no longer take focus.
        assertFalse(apply.findViewById<TextView>(R.id.et_mobile).isFocusable)
    }

    @Test
    fun editAReviewedApplicationsMobile() {
        // This seeded login already has a reviewed application: the company name is locked, while
        // the mobile can be changed and sent again with a new code.
        logIn("13800000002")
        val edit = open<CompanyAgentActivity>("/mine/CompanyAgentActivity").get()
        waitUntil { edit.text(R.id.et_company) == "阿杰健康工作室" }
        assertEquals("提交", edit.text(R.id.tv_ok))
        assertFalse(edit.findViewById<TextView>(R.id.et_company).isFocusable)
        edit.type(R.id.et_mobile, "13900000442")
        edit.smsCode()
        edit.tap(R.id.tv_ok)
        waitUntil { edit.text(R.id.tv_ok) == "审核中" }
        assertEquals("13900000442", api("agent-company-apply/detail").getString("mobile"))
    }

    @Test
    fun shareTheCompanyQrPosterToWeChat() {
        agent("13900000450")
        // The pop opens once the screen shows the agent's own name.
        myUsersPop(R.id.ll_pop_company_qr) { it.text(R.id.tv_user_name) == "用户0450" }
        val qr = started<CompanyAgentQrActivity>().get()
        waitUntil { qr.text(R.id.tv_mobile) == "服务热线：13900000450" && qr.text(R.id.tv_nike_name) == "用户0450" }
        for (button in listOf(R.id.tv_wechat1, R.id.tv_wechat2)) {
            // The toast store is cleared before each button, so the second assertion cannot pass
            // on the first button's toast.
            ShadowToast.reset()
            qr.tap(button)
            assertEquals("您未安装微信", toast())
        }
    }

    @Test
    fun joinACompanyByItsQrCode() {
        logIn("13900000470")
        fun join(code: String) = open<JoinCompanyActivity>("/mine/JoinCompanyActivity") { withString("act_code", code) }.get()
        // An unknown code is refused with the invalid-QR toast.
        join("NOPE").tap(R.id.tv_ok)
        waitUntil { toast() == "二维码无效" }
        val screen = join("CO0001")
        waitUntil { screen.text(R.id.tv_company_name2) == "深圳康宁健康咨询有限公司" }
        assertEquals("管理者：张经理", screen.text(R.id.tv_user_name2))
        screen.tap(R.id.tv_ok)
        waitUntil { screen.isFinishing }
        started<MyUsersActivity>()
        // Joining closes the screen, opens the agent's users and sets the role to 3.
        assertEquals(3, api("user/my-detail").getInt("role_type"))

        // now a member, the screen shows the company's own code
        val own = open<JoinCompanyActivity>("/mine/JoinCompanyActivity").get()
        waitUntil { own.text(R.id.tv_company_name) == "深圳康宁健康咨询有限公司" }
    }

    @Test
    fun bindToAReferrerByQrCode() {
        logIn("13900000480")
        fun join(code: String) = open<JoinUserActivity>("/mine/JoinUserActivity") { withString("act_code", code) }.get()
        // Binding to one's own code is refused.
        join(api("user/my-detail").getString("code")).tap(R.id.tv_ok)
        waitUntil { toast() == "不能绑定自己" }
        val screen = join("AJ0002")
        waitUntil { screen.text(R.id.tv_user_name2) == "用户：健康达人阿杰" }
        screen.tap(R.id.tv_ok)
        waitUntil { screen.isFinishing }
        assertEquals("绑定成功", toast())
        // Once bound, a second referrer is refused.
        join("NN0003").tap(R.id.tv_ok)
        waitUntil { toast() == "您已绑定推荐人" }
        // Checked from the referrer's side: its list searched by 0480 holds exactly one user.
        asUser("13800000002") { assertEquals(1, api("spread/list", "keyword" to "0480").getJSONArray("data").length()) }
    }
}
