/*
 * Drives the in-app browser through routing and Robolectric shadows. One test replays the intent
 * that an ARouter navigation records into a real WebActivity, then checks its title view and the
 * URL its WebView last loaded. The other gets a web fragment from IBrowserService, attaches it to
 * a bare activity, and checks both directions of the page bridge. Both the JavaScript interface
 * and the fragment are called through reflection, so the tests depend on those method names and
 * parameter types staying as written.
 */
package com.norsavel.components.browser

import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.app.AppTest
import com.norsavel.app.R
import com.norsavel.base.medial.router.IBrowserService
import com.norsavel.base.network.core.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class BrowserTest : AppTest() {

    /** What a page's script reaches through the interface. */
    class Bridge {
        /**
         * Stays null until the page calls in; the test reads it afterwards to see what the page
         * sent.
         */
        var got: String? = null

        /**
         * This is the only annotated method, so it is the only one a page script can reach on this
         * object.
         */
        @JavascriptInterface
        fun call(msg: String) {
            got = msg
        }
    }

    @Test
    fun webActivityShowsThePageUnderItsTitle() {
        val url = Host.H5.toUrl() + "about/index?version_code=1.0"
        ARouter.getInstance().build("/browser/WebActivity")
            .withString("_web_link", url)
            .withString("_title", "关于我们")
            .navigation()
        // navigation() only records the start on the application's shadow. The intent is taken
        // from there and passed to buildActivity, so the activity receives the same extras the
        // router put in.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("关于我们", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun webFragmentGivesThePageTheAppInterface() {
        val url = Host.H5.toUrl() + "others/healthy"
        val bridge = Bridge()
        // The fragment comes from the service rather than a constructor, so the route lookup is
        // covered too. The !! fails the test if createWebFragment returns null.
        val fragment = ARouter.getInstance().navigation(IBrowserService::class.java)
            .createWebFragment(url, bridge)!!
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val web = shadowOf(fragment.requireView().findViewById<WebView>(R.id.web_view))
        assertEquals(url, web.lastLoadedUrl)
        // The page calls window.android.call("1"); only @JavascriptInterface methods are reachable.
        val js = web.getJavascriptInterface(WebFragment.JS_NAME)
        val method = js.javaClass.getMethod("call", String::class.java)
        assertTrue(method.isAnnotationPresent(JavascriptInterface::class.java))
        method.invoke(js, "1")
        assertEquals("1", bridge.got)
        // ContractDetailActivity answers the page the same way, by reflection.
        fragment.javaClass.getMethod("quickCallJs", String::class.java, String::class.java)
            .invoke(fragment, "getdata", "1")
        // The function name and argument become one call with the argument quoted: getdata with 1
        // gives getdata("1").
        assertEquals("getdata(\"1\")", web.lastEvaluatedJavascript)
    }
}
