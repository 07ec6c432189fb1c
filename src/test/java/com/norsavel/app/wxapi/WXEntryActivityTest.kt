package com.norsavel.app.wxapi

import android.content.Intent
import android.os.Bundle
import com.norsavel.app.AppTest
import com.telrenex.thirdparty.storage.bean.WechatUserInfo
import com.telrenex.thirdparty.wechat.WechatLoginHelper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * WeChat login: the code WeChat answers at WXEntryActivity is exchanged, through WechatLoginHelper,
 * for a token and the user's info at the backend stand-in (Host.WECHAT).
 */
class WXEntryActivityTest : AppTest() {

    @Test
    fun loginCodeFromWechatFetchesTokenAndUserFromBackend() {
        val app = RuntimeEnvironment.getApplication()
        var user: WechatUserInfo? = null
        var answered = false
        // No WeChat app here: doLogin only keeps the callback and shows a toast.
        WechatLoginHelper.doLogin(app) {
            user = it
            answered = true
        }

        // WeChat answers with an authorization code.
        val intent = wechatAnswersLogin("code-1")
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()

        waitUntil { answered }
        assertTrue(activity.isFinishing)
        assertEquals("wx-openid-" + Integer.toHexString("code-1".hashCode()), user?.openid)
    }
}

/**
 * WeChat's answer to a login request, [code], sent to the app's entry page over the SDK's
 * channel as the WeChat app sends it; the intent that opens the page.
 */
fun wechatAnswersLogin(code: String): Intent {
    val app = RuntimeEnvironment.getApplication()
    val resp = SendAuth.Resp().apply {
        this.code = code
        state = "norsavel_app_wechat_login"
    }
    val args = MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = WXEntryActivity::class.java.name
        content = "weixin://sendresp"
        bundle = Bundle().also {
            resp.toBundle(it)
            it.putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
    }
    assertTrue(MMessageActV2.send(app, args))
    return generateSequence { shadowOf(app).nextStartedActivity }
        .first { it.component?.className == WXEntryActivity::class.java.name }
}
