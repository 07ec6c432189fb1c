package com.norsavel.app

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norsavel.stub.backend.BackendServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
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
        ARouter.openDebug()
        runCatching { ARouter.getInstance().destroy() }
        ARouter.setExecutor(DirectExecutor())
        ARouter.init(RuntimeEnvironment.getApplication())
    }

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

    /**
     * Signs a user in at [server] the way the login screen does (SMS code, then `user/sms-login`)
     * and answers the token.
     */
    fun signIn(mobile: String = "13800000001", server: BackendServer = backend): String {
        fun post(path: String, form: String): JsonObject {
            val http = URL("http://127.0.0.1:${server.port}/api/$path").openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.outputStream.use { it.write(form.toByteArray()) }
            return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
        }
        post("user/sms-login-captcha", "mobile=$mobile")
        return post("user/sms-login", "mobile=$mobile&captcha=${server.lastCode(mobile)}")
            .getAsJsonObject("data").get("token").asString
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
