package com.norsavel.components.piazza

import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsavel.app.AppTest
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.components.medicine.swipe
import com.norsavel.components.piazza.view.PiazzaAddressDynamicListFragment
import com.norsavel.components.store.RentingTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.home.view.HomeFragment
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.pull
import com.norsavel.modules.mine.row
import com.norsavel.modules.mine.startApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 6, 7 and 8: the home tab's feeds, made by PiazzaServiceImp, list the server's posts. */
class PiazzaFeedTest : AppTest() {

    private fun show(fragment: Fragment): RecyclerView {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById(R.id.rv_list)
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView?>(R.id.tv_title)?.text?.toString()
        }.filter { it.isNotEmpty() }
    }

    @Test
    fun followedFeedListsPostsOrPeopleToFollow() {
        logIn("13800000001")
        val list = show(PiazzaServiceImp().createFollowedPiazzaFragment())
        waitUntil { (list.adapter?.itemCount ?: 0) > 2 }
        assertTrue(titles(list).isNotEmpty())
    }

    @Test
    fun recommendedFeedListsPosts() {
        val list = show(PiazzaServiceImp().createRecommendDynamicFragment())
        waitUntil { (list.adapter?.itemCount ?: 0) > 3 }
        assertTrue(titles(list).size > 1)
    }

    /** Job 8: the phone in Hangzhou names the home tab's city tab, and the city feed gives each post's distance from there. */
    @Test
    @Config(shadows = [RentingTest.HangzhouGeocoder::class])
    fun cityFeedFollowsThePhonesLocation() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.25; longitude = 120.18; time = System.currentTimeMillis() })
        val home = startApp().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val tabs = home.requireView().findViewById<ViewGroup>(R.id.tab_layout)
        waitUntil { tabs.texts().contains("杭州市") }

        swipe(home.requireView().findViewById<ViewPager2>(R.id.view_pager), -1)
        val city = home.childFragmentManager.fragments.filterIsInstance<PiazzaAddressDynamicListFragment>().single()
        val list = city.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // listed at once, and again once the phone's place is known; those two answers may cross, so once the
        // place is known, both are in and the list's paging has ended (a page shares its flag with a reload),
        // a pull lists the feed from there
        val paging = city.listAdapter.loadMoreModule
        waitUntil { city.viewModel!!.latitude != 0.0 && titles(list).isNotEmpty() && paging.loadMoreStatus == LoadMoreStatus.End
            && LxcRetrofitFactory.okHttpClient.dispatcher.runningCallsCount() == 0 }
        pull(city.requireView().findViewById(R.id.v_srl))
        fun distance() = list.row(R.id.tv_title, "备孕三个月的饮食清单").findViewById<TextView>(R.id.tv_address).text.toString()
        waitUntil { titles(list).contains("备孕三个月的饮食清单") && distance() == "4.9km" }
        closeApps()
    }

    private fun ViewGroup.texts(): List<String> = (0 until childCount).flatMap {
        when (val v = getChildAt(it)) { is TextView -> listOf(v.text.toString()); is ViewGroup -> v.texts(); else -> emptyList() }
    }
}
