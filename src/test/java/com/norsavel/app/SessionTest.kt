/*
 * Each test starts MainActivity and accepts the privacy notice. It then makes one authorised
 * request and runs the main looper until the stored token or the visitor flag changes. The refresh
 * case uses a second server whose tokens expire at once. It points the API host property at that
 * server, then restores it in finally so later tests reach the shared backend.
 */
package com.norsavel.app

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.norsavel.app.view.MainActivity
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.components.user.logIn
import com.norsavel.stub.backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Session upkeep once the app has started: an expired session is refreshed through
 * `user/refresh-token`; a token the server doesn't know makes the user a visitor at once.
 */
class SessionTest : AppTest() {

    private fun startAndAgree() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** An authorised request, as the mine tab makes it. */
    private fun requestMyInfo() = ServiceFactory.userService!!.getMineUserInfo { }

    @Test
    fun anExpiredSessionIsRefreshed() {
        startAndAgree()
        // The property is set only around this start and cleared at once, so no server started
        // later picks it up.
        System.setProperty("backend.tokenSeconds", "0")
        val shortLived = BackendServer.start(0)
        System.clearProperty("backend.tokenSeconds")
        System.setProperty("norsavel.api", "http://127.0.0.1:${shortLived.port}/api/")
        try {
            logIn("13800000002", shortLived)
            val token = CommonSPEngine.getToken()
            requestMyInfo()
            // A changed token shows the expired one was replaced; the assert rules out a change to
            // an empty token or to a visitor.
            waitUntil { CommonSPEngine.getToken() != token }
            assertFalse(CommonSPEngine.getToken().isEmpty() || GlobalSpEngine.isVisitor)
        } finally {
            System.setProperty("norsavel.api", "http://127.0.0.1:${backend.port}/api/")
            shortLived.stop()
        }
    }

    @Test
    fun anUnknownTokenMakesTheUserAVisitor() {
        startAndAgree()
        // The server never issued this token, and the visitor flag starts cleared, so only the
        // app's own handling can make the wait pass.
        GlobalSpEngine.saveToken("stale")
        GlobalSpEngine.setIsVisitor(false)
        requestMyInfo()
        waitUntil { GlobalSpEngine.isVisitor }
        assertEquals("", CommonSPEngine.getToken())
        assertEquals("请登录", ShadowToast.getTextOfLatestToast())
    }
}
