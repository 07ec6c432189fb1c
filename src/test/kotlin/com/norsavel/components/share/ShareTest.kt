/*
 * Drives the promotion page and a video post through the UI and checks what each share or contact
 * option leads to. The first test opens the promotion page from the mine tab, taps a button there
 * and then a choice in the topmost dialog, and checks the toast or the next started intent against
 * the config's customer service values. The second reads a post's share count from the API, opens
 * the post by route and taps share.
 */
package com.norsavel.components.share

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.base.medial.AppConfig
import com.norsavel.components.user.logIn
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.components.piazza.view.DynamicDetailForVideoActivity
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.mineTab
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.view.MineExtendActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The promotion QR and customer service, from the promotion page's buttons
 * (ShareService.showHotlineDialog); a video post shared from its page.
 */
class ShareTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    @Test
    fun promotionQrHotlineWechatQrAndOnlineService() {
        logIn("13800000002")
        val (_, mine) = mineTab()
        tap(mine.requireView().findViewById(R.id.tv_more_info_mine))
        val extend = started<MineExtendActivity>().get()
        // Each option is reached by tapping a button on the promotion page and then a choice in
        // the dialog it opens, so every call goes through a fresh dialog.
        fun choose(button: Int, option: Int) {
            tap(extend.findViewById(button))
            tap(topDialog().findViewById(option))
        }
        // Read once with !!; a null config throws here before any tap, and the tel and url checked
        // below come from it.
        val config = AppConfig.appConfigLiveData.value!!

        // my promotion code: the QR the server made for me, shared to WeChat, which is not here
        tap(extend.findViewById(R.id.iv_qr_code))
        assertEquals("我的推广码", topDialog().findViewById<TextView>(R.id.tv_apply_qr_wechat).text.toString())
        tap(topDialog().findViewById(R.id.tv_apply_qr_wechat))
        val share = topDialog()
        // Waits for the QR image to be set before tapping the first share target, whose toast
        // reports that WeChat is missing.
        waitUntil { share.findViewById<ImageView>(R.id.iv_qr_code).drawable != null }
        tap(share.findViewById<RecyclerView>(R.id.rv_qr_code_share).rows()[0])
        assertEquals("您未安装微信", toast())

        // the hotline, dialled
        choose(R.id.tv_apply_for_agency_dialog, R.id.tv_apply_hotline)
        assertEquals(config.customer_service.tel, topDialog().findViewById<TextView>(R.id.tv_tel).text.toString())
        tap(topDialog().findViewById(R.id.tv_make_a_call))
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            // The data is the tel: URI built from the same configured number, with ACTION_DIAL
            // rather than a direct call.
            assertEquals(Uri.parse("tel:" + config.customer_service.tel), it.data)
        }

        // the official WeChat QR from the config
        choose(R.id.tv_apply_for_agency_dialog, R.id.tv_apply_qr_wechat)
        assertNotNull(topDialog().findViewById(R.id.iv_qr_wechat))

        // online service in the browser
        choose(R.id.tv_apply_for_agency_dialog, R.id.tv_apply_online_service)
        nextStarted()!!.let {
            assertEquals("com.norsavel.components.browser.WebActivity", it.component?.className)
            assertEquals(config.customer_service.url, it.getStringExtra("_web_link"))
        }
    }

    @Test
    fun aSharedVideoPostCountsTheShareAndOffersWechat() {
        val shares = api("thread/detail", "id" to 4).getInt("share_count")
        ARouter.getInstance().build("/piazza/VideoActivity").withInt("_id", 4).navigation()
        val video = started<DynamicDetailForVideoActivity>().get()
        waitUntil { video.findViewById<TextView>(R.id.tv_title).text == "医生讲解：AMH值怎么看" }
        tap(video.findViewById(R.id.tv_share))
        // The count is compared to the value read before opening the post, so it must rise by
        // exactly one; for example, 7 before means waiting for 8.
        waitUntil { api("thread/detail", "id" to 4).getInt("share_count") == shares + 1 }
        val targets = topDialog().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { targets.rows().size == 2 }
        tap(targets.rows()[0])
        assertEquals("您未安装微信", toast())
    }
}
