package com.norsavel.components.piazza

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Jobs 6 and 7: the home tab's feeds, made by PiazzaServiceImp (its route group is not in the build yet), list the server's posts. */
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
}
