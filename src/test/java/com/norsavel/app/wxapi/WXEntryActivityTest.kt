package com.norsavel.app.wxapi

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.norsavel.stub.backend.BackendServer
import com.telrenex.thirdparty.storage.bean.WechatUserInfo
import com.telrenex.thirdparty.wechat.WechatLoginHelper
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * WeChat login: the code WeChat answers at WXEntryActivity is exchanged, through WechatLoginHelper,
 * for a token and the user's info at the backend stand-in (Host.WECHAT). The manifest's
 * AppApplication is not in the build yet, so a plain Application stands in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WXEntryActivityTest {

    @Test
    fun loginCodeFromWechatFetchesTokenAndUserFromBackend() {
        val server = BackendServer.start(0)
        // Set before WechatLoginHelper is first used: it reads the address once.
        System.setProperty("norsavel.wechat", "http://127.0.0.1:${server.port}/wechat/")
        try {
            val app = RuntimeEnvironment.getApplication()
            var user: WechatUserInfo? = null
            var answered = false
            // No WeChat app here: doLogin only keeps the callback and shows a toast.
            WechatLoginHelper.doLogin(app) {
                user = it
                answered = true
            }

            // WeChat answers with an authorization code, sent to the app's entry page over the SDK's channel.
            val resp = SendAuth.Resp().apply {
                code = "code-1"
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
            val intent = shadowOf(app).nextStartedActivity
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()

            val deadline = System.currentTimeMillis() + 10_000
            while (!answered && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(activity.isFinishing)
            assertEquals("wx-openid-" + Integer.toHexString("code-1".hashCode()), user?.openid)
        } finally {
            System.clearProperty("norsavel.wechat")
            server.stop()
        }
    }
}
