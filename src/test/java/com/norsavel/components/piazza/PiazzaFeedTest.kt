package com.norsavel.components.piazza

import android.location.Address
import android.location.Geocoder
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.tabs.TabLayout
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.components.medicine.swipe
import com.norsavel.components.piazza.view.FollowedPiazzaFragment
import com.norsavel.components.piazza.view.PiazzaAddressDynamicListFragment
import com.norsavel.components.piazza.view.PiazzaRecommendDynamicListFragment
import com.norsavel.modules.home.view.HomeFragment
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.logInFromMineTab
import com.norsavel.modules.mine.phoneAt
import com.norsavel.modules.mine.pull
import com.norsavel.modules.mine.row
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The home tab's feeds, from the app's start, list the server's posts. */
class PiazzaFeedTest : AppTest() {

    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    private fun tabs(home: HomeFragment) = home.requireView().findViewById<TabLayout>(R.id.tab_layout).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
    }

    /** The feed page [F] of the home tab, which must be the one on screen (resumed). */
    private inline fun <reified F : Fragment> HomeFragment.page(): F =
        childFragmentManager.fragments.filterIsInstance<F>().single().also { assertEquals(Lifecycle.State.RESUMED, it.lifecycle.currentState) }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView?>(R.id.tv_title)?.text?.toString()
        }.filter { it.isNotEmpty() }
    }

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.rv_list)

    /** A visitor's start shows 关注 / 推荐 / 同城 with 推荐 selected and its posts listed. */
    @Test
    fun recommendedFeedListsPostsAtTheStart() {
        val home = home(startApp())
        assertEquals(listOf("关注", "推荐", "同城"), tabs(home))
        assertEquals(1, home.requireView().findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition)
        val list = home.page<PiazzaRecommendDynamicListFragment>().list()
        waitUntil { titles(list).containsAll(listOf("第一次取卵全记录", "医生讲解：AMH值怎么看")) }
        closeApps()
    }

    /** Logged in from the mine tab, the rebuilt home tab lists the recommended posts, and the followed feed the followed user's. */
    @Test
    fun followedFeedAfterALogin() {
        val main = startApp()
        logInFromMineTab(main, "13800000001")
        tap(main.findViewById<ViewGroup>(com.norsavel.app.R.id.main_navigation).getChildAt(0))
        val home = home(main)
        assertEquals(listOf("关注", "推荐", "同城"), tabs(home))
        waitUntil { titles(home.page<PiazzaRecommendDynamicListFragment>().list()).isNotEmpty() }
        // a finger to the page before: the posts of 健康达人阿杰, whom this user follows
        swipe(home.requireView().findViewById<ViewPager2>(R.id.view_pager), 1)
        val list = home.page<FollowedPiazzaFragment>().list()
        waitUntil { titles(list).containsAll(listOf("第一次取卵全记录", "医生讲解：AMH值怎么看")) }
        closeApps()
    }

    /** The place Android's geocoder names for a point: Shenzhen in the south, else Shanghai. */
    @Implements(Geocoder::class)
    class CityGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = listOf(Address(Locale.CHINA).apply {
            if (latitude < 25) { adminArea = "广东省"; locality = "深圳市" } else { adminArea = "上海市"; locality = "上海市" }
        })
    }

    /** The phone's city names the city tab, whose feed lists that city's posts with their distance from the phone. */
    @Test
    @Config(shadows = [CityGeocoder::class])
    fun cityFeedFollowsThePhonesCity() {
        fun cityFeed(latitude: Double, longitude: Double, city: String): RecyclerView {
            forgetLocation()
            phoneAt(latitude, longitude)
            val home = home(startApp())
            waitUntil { tabs(home) == listOf("关注", "推荐", city) }
            swipe(home.requireView().findViewById<ViewPager2>(R.id.view_pager), -1)
            val page = home.page<PiazzaAddressDynamicListFragment>()
            // listed at once, and again once the phone's place is known; those two answers may cross, so once the
            // place is known, both are in and the list's paging has ended (a page shares its flag with a reload),
            // a pull lists the feed from there
            // (laid out, as titles does, the list pages to its end)
            waitUntil { page.viewModel!!.latitude != 0.0 && titles(page.list()).isNotEmpty() && page.listAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
                && LxcRetrofitFactory.okHttpClient.dispatcher.runningCallsCount() == 0 }
            pull(page.requireView().findViewById(R.id.v_srl))
            return page.list()
        }
        fun RecyclerView.distance(title: String) = row(R.id.tv_title, title).findViewById<TextView>(R.id.tv_address).text.toString()

        val shenzhen = cityFeed(22.55, 114.06, "深圳市")
        waitUntil { titles(shenzhen) == listOf("深圳就医小贴士") && shenzhen.distance("深圳就医小贴士") == "3.2km" }
        closeApps()
        val shanghai = cityFeed(31.2, 121.45, "上海市")
        waitUntil { titles(shanghai).toSet() == setOf("第一次取卵全记录", "医生讲解：AMH值怎么看") }
        closeApps()
    }
}
