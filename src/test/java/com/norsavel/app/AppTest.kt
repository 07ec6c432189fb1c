package com.norsavel.app

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.stub.backend.BackendServer
import com.telrenex.amap.LxcAmap
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: the backend stand-in on a free port of this machine (one per run,
 * `Host` pointed at it), and ARouter set up again for each test's Application, navigating on
 * the calling thread.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startRouter() {
        backend
        // ContextProvider reads the Application blankj Utils keeps; a test's own, not the first test's
        Utils.init(RuntimeEnvironment.getApplication())
        // the phone allows the app its location (no system prompt in front of the screens)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // the tap guard keeps the last test's time, on a clock that starts again with each test
        AppUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)
        forgetLocation()
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        ARouter.setExecutor(DirectExecutor())
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The requests a test's screens still have out answer this test (its looper runs their answers), not the next
     * test's start; then a new default EventBus: the screens a test left open, and its sticky events, do not reach it.
     */
    @After
    fun letRequestsAnswer() {
        val end = System.currentTimeMillis() + 5000
        while (LxcRetrofitFactory.okHttpClient.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The app forgets its last location fix, which it keeps for its process (across tests too). */
    fun forgetLocation() = LxcAmap::class.java.getDeclaredField("locationInfo").apply { isAccessible = true }.set(null, null)

    /** Runs the main looper until [done] holds, while the app's requests go out on other threads. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out", done())
    }

    class DirectExecutor : ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue()) {
        override fun execute(command: Runnable) = command.run()
    }

    companion object {
        val backend: BackendServer by lazy {
            BackendServer.start(0).also {
                System.setProperty("norsavel.api", "http://127.0.0.1:${it.port}/api/")
                System.setProperty("norsavel.h5", "http://127.0.0.1:${it.port}/h5/")
                System.setProperty("norsavel.wechat", "http://127.0.0.1:${it.port}/wechat/")
            }
        }
    }
}
