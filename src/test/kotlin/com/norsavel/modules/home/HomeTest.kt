package com.norsavel.modules.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.network.core.Host
import com.norsavel.modules.home.adatper.SearchPiazzaHistoryAdapter
import com.norsavel.modules.home.view.dailog.UpdateDialog
import com.norsavel.modules.home.view.search.HomeSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home tab: the update check on start and the home search of posts, users and packages with its history. */
class HomeTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's start past the privacy notice; the home tab is the first. */
    private fun startHome(): MainActivity {
        GlobalSpEngine.isShowPrivacyRegulations = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The next activity the app started that [match]es, skipping others (the location request). */
    private fun started(match: (Intent) -> Boolean): Intent =
        generateSequence { shadowOf(app).nextStartedActivity }.first(match)

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun updateDialog(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<UpdateDialog>().firstOrNull()

    @Test
    fun startOffersTheNewerVersionForDownload() {
        // installed 1.0, the server's newest is 1.0.0: nothing to offer
        val current = startHome()
        later(500)
        // a second for the answer, which puts up nothing
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(null, updateDialog(current))

        // an older install: the dialog names the version and what's new
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9"
        val main = startHome()
        later(500)
        waitUntil { updateDialog(main)?.dialog?.isShowing == true }
        val dialog = updateDialog(main)!!.dialog!!
        val msg = dialog.findViewById<TextView>(R.id.tv_msg).text.toString()
        assertTrue(msg, msg.contains("1.0.0") && msg.contains("首个版本"))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.v_close).visibility)

        // download opens the file in the browser
        dialog.findViewById<View>(R.id.tv_load).performClick()
        val browser = started { it.action == Intent.ACTION_VIEW }
        assertEquals(Host.API.toUrl().replace("/api/", "/files/norsavel-1.0.0.apk"), browser.dataString)

        // not forced: close dismisses it
        dialog.findViewById<View>(R.id.v_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun searchFindsUsersAndKeepsTheLastTenSearches() {
        startHome().findViewById<View>(R.id.iv_search).performClick()
        val search = Robolectric.buildActivity(HomeSearchActivity::class.java,
            started { it.component?.className == HomeSearchActivity::class.java.name }).setup().get()
        val input = search.findViewById<EditText>(R.id.et_search)
        // the screen's own list (the users tab holds an rv_list too)
        val history: RecyclerView = search.viewBinding!!.rvList
        for (word in (1..10).map { "关键词$it" } + "妈妈") {
            input.setText(word)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitUntil { later(50); history.visibility == View.GONE }
        // the posts tab (piazza) lists the posts found
        waitUntil { shows(search.searchPiazzaFragment!!.requireView().also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }, "陪妈妈复诊的一天") }
        // the users tab (user module) lists who the server found
        // the users tab follows the posts tab (piazza)
        search.viewBinding!!.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val users = search.userListFragment!!.requireView()
        waitUntil { shows(users, "小雨妈妈") }
        assertFalse(shows(users, "张经理"))

        // typing shows the history, newest first, ten of them
        input.setText("关")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals(10, history.adapter!!.itemCount)
        assertEquals("妈妈", (history.getChildAt(0) as TextView).text.toString())

        // a history entry searches again
        history.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("关键词10", input.text.toString())

        // the history is kept for the next visit
        search.findViewById<View>(R.id.tv_back).performClick()
        assertTrue(search.isFinishing)
        val again = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        val kept = again.viewBinding!!.rvList.adapter!!
        assertEquals(10, kept.itemCount)
        assertEquals("关键词2", (kept as SearchPiazzaHistoryAdapter).getItem(9))

        // the packages tab (store) lists the packages found
        again.findViewById<EditText>(R.id.et_search).apply { setText("上海") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        again.viewBinding!!.viewPager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val packages = again.pricingListFragment!!.requireView().also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
        waitUntil { shows(packages, "试管婴儿全程服务方案（上海）") }
        assertFalse(shows(packages, "试管婴儿全程服务方案（杭州）"))
    }

    /** Whether a text view under [v] shows [text]. */
    private fun shows(v: View, text: String): Boolean = when (v) {
        is TextView -> v.text.toString() == text
        is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it), text) }
        else -> false
    }
}
