package com.norsavel.app.wxapi

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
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
        installWechat()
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

/** WeChat installed, as on a phone that has it; the SDK checks its signing certificate. */
fun installWechat() {
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        signatures = arrayOf(Signature(WECHAT_CERT))
    })
}

// WeChat's signing certificate (public), as an installed WeChat app carries it
private const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
