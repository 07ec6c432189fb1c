/*
 * Runs the user group's follow, fans, recommend and user-search screens in Robolectric against the
 * backend the tests share through AppTest. Tests log in with logIn, set up follows through the
 * IUserApi client, and then open a screen. A screen is opened by its ARouter path and built from
 * the intent that navigation recorded. Checks read the adapter's data and the laid-out rows, and
 * assert on button texts, names and toasts. Server state builds up within a test, so when each
 * logIn and follow runs decides who the server sees.
 */
package com.norsavel.components.user

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsavel.app.AppTest
import com.norsavel.base.medial.router.IUserService
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.components.piazza.view.UserPiazzaActivity
import com.norsavel.components.user.api.IUserApi
import com.norsavel.components.user.view.FollowActivity
import com.norsavel.components.user.view.FollowedActivity
import com.norsavel.components.user.view.HomeSearchUserFragment
import com.norsavel.components.user.view.RecommendFollowActivity
import com.norsavel.components.user.view.UserLoginActivity
import com.norsavel.modules.home.view.search.HomeSearchActivity
import com.norsavel.modules.mine.started
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class UserFollowTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Built on each access from the factory with the app's API host, so it targets the same
     * endpoints the screens call.
     */
    private val api get() = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IUserApi::class.java)

    /** A screen of the user group, opened as its callers open it. */
    private fun <A : Activity> open(type: Class<A>, path: String, extras: Postcard.() -> Postcard = { this }): A {
        // Navigating first lets the postcard builder add extras. Robolectric records the resulting
        // Intent instead of starting anything.
        ARouter.getInstance().build(path).extras().navigation()
        // nextStartedActivity consumes the recorded intent, and setup drives create, start and
        // resume. So each open builds the screen from the intent its own navigation produced.
        return Robolectric.buildActivity(type, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun list(page: Activity) = page.findViewById<RecyclerView>(R.id.rv_list)

    /**
     * Counts the adapter's data, not laid-out children, so it includes rows loaded but not yet
     * bound to a view holder.
     */
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    /** The row at [position] as the user sees it, laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Half a second of looper time lets pending layout run. Without a holder bound at that
        // position, the !! below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when the row lacks that id, so a missing view fails the assertion instead of throwing.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView?>(id)?.text?.toString()

    /** A new user, logged in, following [star]; the new user's id. */
    private fun newFan(phone: String, star: Int): Int {
        val id = logIn(phone)
        // runBlocking waits for the follow to finish before the caller logs anyone else in, so the
        // follow is made as this new user.
        runBlocking { api.doFollowedUserAsync(star).await() }
        return id
    }

    /** The name the stand-in gives a new user. */
    private fun name(phone: String) = "用户" + phone.takeLast(4)

    /**
     * Reads only the first page of twenty, and the tests here follow at most two users. The !!
     * calls throw if any level of the body is null.
     */
    private fun myFollowing() = runBlocking { api.mineFollowedListAsync(20, 1).await() }.body()!!.data!!.data!!.map { it.id }

    /** A pull down on the list, at its top. */
    private fun pullToRefresh(srl: SwipeRefreshLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // All events share one down time. obtain takes downTime, eventTime, action, x, y and
        // metaState.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = srl.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Moves in 40 px steps from 20 to 980, 25 moves in all, then releases at 1000, for a drag
        // of 990 px.
        for (y in 20..1000 step 40) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1000f)
        // The refresh starts when the spinner's animation ends, which a drawn frame tells the
        // spinner; Robolectric draws none, so that is told here.
        val spinner = (0 until srl.childCount).map { srl.getChildAt(it) }.first { it.animation != null }
        // onAnimationEnd is protected on View, hence the reflection.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // Runs what the animation's end posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun followAndUnfollowUsers() {
        // A visitor is sent to log in first.
        ARouter.getInstance().navigation(IUserService::class.java).doFollowUser(2) {}
        assertEquals(UserLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // Following users 1 and 2 before opening means the screen's first load returns both.
        logIn("13900000026")
        runBlocking { listOf(1, 2).forEach { api.doFollowedUserAsync(it).await() } }
        val page = open(FollowedActivity::class.java, "/user/FollowedActivity")
        val list = list(page)
        waitUntil { rows(list) == 2 }
        for (position in 0..1) {
            assertEquals("已关注", text(row(list, position), R.id.tv_btn))
            // Cleared so the wait below sees this tap's toast, not the identical one from the
            // previous row.
            ShadowToast.reset()
            tap(row(list, position).findViewById(R.id.v_btn_layout))
            waitUntil { ShadowToast.getTextOfLatestToast() == "已取消关注" }
            // The button text flips in place and the row stays listed, which is why row 1 can be
            // tapped again below.
            assertEquals("关注", text(row(list, position), R.id.tv_btn))
        }
        // Confirms that both unfollows reached the server, not only the row text.
        assertEquals(emptyList<Int>(), myFollowing())
        tap(row(list, 1).findViewById(R.id.v_btn_layout))
        waitUntil { ShadowToast.getTextOfLatestToast() == "关注成功" }
        assertEquals("已关注", text(row(list, 1), R.id.tv_btn))
        // The result [1] shows that row 1 holds user 1.
        assertEquals(listOf(1), myFollowing())
    }

    @Test
    fun seeFansAndFollowingMineAndAnothers() {
        val me = logIn("13900000027")
        // Builds 21 phones, 13900270000 to 13900270020, one more than a page of twenty.
        val phones = (0..20).map { "1390027%04d".format(it) }
        // The fans follow in list order, so phones[20] follows last. first keeps the id of
        // phones[0].
        val firstFan = phones.map { newFan(it, me) }.first()
        // Back to me, since newFan left the last fan logged in.
        logIn("13900000027")
        val page = open(FollowActivity::class.java, "/user/FollowActivity")
        val list = list(page)
        waitUntil { rows(list) == 20 }
        // The latest follower, phones[20], tops the list.
        assertEquals(name(phones[20]), text(row(list, 0), R.id.tv_name))
        // Scrolled to the end, the next page comes.
        list.scrollToPosition(20)
        waitUntil { rows(list) == 21 }
        // The earliest follower, phones[0], arrives as row 20 on the second page.
        assertEquals(name(phones[0]), text(row(list, 20), R.id.tv_name))

        // Someone new follows; pulled down, the list starts again with them.
        newFan("13900270099", me)
        // The new fan's newFan call left them logged in, so this switches back to me.
        logIn("13900000027")
        // Back to the top so the gesture is taken as a pull rather than a scroll.
        list.scrollToPosition(0)
        pullToRefresh(page.findViewById(R.id.v_srl))
        // Twenty again, because the refresh reloads only the first page out of 22 fans, with the
        // newest fan first.
        waitUntil { rows(list) == 20 && text(row(list, 0), R.id.tv_name) == name("13900270099") }

        // Another user's page: the first fan follows only me; I follow them there, and their fans are me.
        val profile = open(UserPiazzaActivity::class.java, "/piazza/UserPiazzaActivity") { withInt("_id", firstFan) }
        waitUntil { text(profile.window.decorView, R.id.tv_name) == name(phones[0]) }
        val follow = profile.findViewById<View>(R.id.v_follow_btn)
        tap(follow)
        // The follow button hides once following succeeds.
        waitUntil { follow.visibility == View.GONE }
        tap(profile.findViewById(R.id.tv_followed_num))
        val theirs = started<FollowedActivity>().get()
        // The first fan follows only me, so their following list has one row.
        waitUntil { rows(list(theirs)) == 1 }
        assertEquals(name("13900000027"), text(row(list(theirs), 0), R.id.tv_name))
        tap(profile.findViewById(R.id.tv_follow_tag))
        val fans = started<FollowActivity>().get()
        // Their fans are only me, followed just above.
        waitUntil { rows(list(fans)) == 1 }
        assertEquals(name("13900000027"), text(row(list(fans), 0), R.id.tv_name))
    }

    @Test
    fun findPeopleToFollow() {
        logIn("13900000028")
        val page = open(RecommendFollowActivity::class.java, "/user/RecommendFollowActivity")
        val list = list(page)
        // Only a lower bound on recommendations is relied on.
        waitUntil { rows(list) >= 4 }
        val first = row(list, 0)
        assertEquals("小雨妈妈", text(first, R.id.tv_name))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_title1).visibility)
        for (position in 0..1) {
            tap(row(list, position).findViewById(R.id.btn_followed))
            // The button hides rather than the row being removed, so position 1 still points at
            // the second recommendation.
            waitUntil { row(list, position).findViewById<View>(R.id.btn_followed).visibility == View.GONE }
        }
        assertEquals(listOf(2, 1), myFollowing())
    }

    @Test
    fun searchUsers() {
        // Home search, as the home page opens it; its users tab is the user group's fragment.
        val page = Robolectric.buildActivity(HomeSearchActivity::class.java).setup().get()
        val field = page.findViewById<EditText>(R.id.et_search)
        fun search(keyword: String) {
            field.setText(keyword)
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // the users tab follows the posts tab (piazza)
        page.viewBinding!!.viewPager.setCurrentItem(1, false)
        // Idling lets the pager create the users tab before userListFragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.userListFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Until a search, the tab lists everyone.
        waitUntil { rows(list) >= 4 }
        search("健康")
        waitUntil { rows(list) == 1 }
        assertEquals("健康达人阿杰", text(row(list, 0), R.id.tv_name))
        // the list asks for a next page, which ends it, before the next search is typed
        val paging = (page.userListFragment as HomeSearchUserFragment).listAdapter.loadMoreModule
        // Waits until the load-more module reports End, so no page request is in flight when the
        // next search is typed.
        waitUntil { paging.loadMoreStatus == LoadMoreStatus.End }
        search("杭州")
        waitUntil { rows(list) == 1 && text(row(list, 0), R.id.tv_name) == "杭州暖暖" }
        // The follow line carries a fans count after its label.
        assertTrue(text(row(list, 0), R.id.tv_follow)!!.startsWith("粉丝 : "))
    }
}
