package com.norsavel.modules.circle

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsavel.app.AppTest
import com.norsavel.components.piazza.view.PiazzaRecommendDynamicListFragment
import com.norsavel.components.piazza.view.post.PiazzaPostForImageActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.circle.adatper.CircleAdatper
import com.norsavel.modules.circle.view.CircleActivity
import com.norsavel.modules.circle.view.TalkContentActivity
import com.norsavel.modules.circle.view.TalkSearchActivity
import com.norsavel.modules.home.view.HomeFragment
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.asUser
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.pull
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Topics: the ranking the recommended feed's "more topics" opens, a topic's posts, the topic search. */
class CircleTest : AppTest() {

    /** The app started listens on the app-wide EventBus, which outlives a test. */
    @After
    fun closeApp() = closeApps()

    /** The ranking, opened as the recommended feed's "more topics" opens it. */
    private fun ranking(): CircleActivity = open<CircleActivity>("/circle/CircleActivity").get()

    private fun RecyclerView.row(id: Int, text: String): View? =
        rows().firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }

    /** From the app's start, home → 推荐 → the topic card's 更多话题 opens the ranking. */
    @Test
    fun theRankingRefreshesAndLoadsMore() {
        val home = startApp().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // 推荐, the page the home tab starts on
        val feed = home.childFragmentManager.fragments.filterIsInstance<PiazzaRecommendDynamicListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_list)
        // among the posts, the card of the hottest topic: it opens the topic, its 更多话题 the ranking
        val card = { feed.row(R.id.tv_title_talk, "#试管婴儿经验谈") }
        waitUntil { card() != null && feed.row(R.id.tv_title, "医生讲解：AMH值怎么看") != null }
        tap(card()!!)
        assertEquals(2, started<TalkContentActivity>().get().intent.getIntExtra("_id", 0))
        tap(card()!!.findViewById(R.id.tv_topic_more))
        val circle = started<CircleActivity>().get()
        val list = circle.findViewById<RecyclerView>(R.id.rv_circle)
        // the hottest first, a page of twenty
        waitUntil { list.shown(R.id.tv_title_talk)?.firstOrNull() == "#试管婴儿经验谈 #" }
        assertEquals(20, (list.adapter as CircleAdatper).data.size)

        // someone posts into a topic; a pull shows the post under it
        asUser("13800000002") {
            api("thread/add", "title" to "今天的早餐", "content" to "燕麦加鸡蛋", "type" to 1, "topic_ids[]" to 4)
        }
        pull(circle.findViewById(R.id.v_srl))
        waitUntil { list.row(R.id.tv_title_talk, "#健康饮食 #")?.findViewById<TextView>(R.id.tv_threads_title1)?.text == "今天的早餐" }

        // at the end of the page the next one comes, then no more
        val topics = list.adapter as CircleAdatper
        list.scrollToPosition(topics.itemCount - 1)
        waitUntil { list.shown(R.id.tv_title_talk)?.lastOrNull() == "#试管费用 #" }
        list.scrollToPosition(topics.itemCount - 1)
        waitUntil { list.rows().isNotEmpty() && topics.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(21, topics.data.size)
    }

    @Test
    fun aTopicSortsItsPostsTakesALikeIsSharedAndPostedInto() {
        logIn("13800000001")
        val list = ranking().findViewById<RecyclerView>(R.id.rv_circle)
        waitUntil { list.shown(R.id.tv_title_talk)?.firstOrNull() == "#试管婴儿经验谈 #" }
        tap(list.row(R.id.tv_title_talk, "#试管婴儿经验谈 #")!!)
        val topic = started<TalkContentActivity>().get()
        val posts = topic.findViewById<RecyclerView>(R.id.rv_talk)
        // hot first: the post with more likes
        val hot = listOf("第一次取卵全记录", "医生讲解：AMH值怎么看")
        waitUntil { topic.text(R.id.tv_title_talk) == "#试管婴儿经验谈" && posts.shown(R.id.tv_title) == hot }

        // a like on the other one
        fun likes() = posts.row(R.id.tv_title, hot[1])?.findViewById<TextView>(R.id.tv_like_num)?.text?.toString()
        val before = likes()!!.toInt()
        tap(posts.row(R.id.tv_title, hot[1])!!.findViewById(R.id.iv_like))
        waitUntil { likes() == "${before + 1}" }

        // new: the newest first; hot again
        topic.tap(R.id.tv_sort_talk2)
        waitUntil { posts.shown(R.id.tv_title) == hot.reversed() }
        topic.tap(R.id.tv_sort_talk1)
        waitUntil { posts.shown(R.id.tv_title) == hot }

        // shared: the share sheet offers WeChat, not installed here
        topic.tap(R.id.iv_share_talk)
        // the sheet opens once my user (for the link's code) has come
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
        val targets = topDialog().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { targets.rows().isNotEmpty() }
        tap(targets.rows()[0])
        assertEquals("您未安装微信", toast())

        // "join in": the image post screen opens with this topic tagged
        topic.tap(R.id.tv_partake_talk)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.v_pop_image))
        val post = started<PiazzaPostForImageActivity>().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("试管婴儿经验谈", post.text(R.id.tv_tag))
    }

    @Test
    fun theTopicSearchFindsTopicsAndOpensOne() {
        ranking().tap(R.id.iv_talk_search)
        val search = started<TalkSearchActivity>().get()
        val results = search.findViewById<RecyclerView>(R.id.rv_list)
        fun find(word: String) {
            search.type(R.id.et_search, word)
            search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        find("试管")
        waitUntil { results.shown(R.id.tv_title_talk) == listOf("#试管婴儿经验谈", "#试管费用") }

        // nothing found: the list empties to its empty view
        find("骨科")
        waitUntil { results.shown(R.id.tv_title_talk) == emptyList<String>() }
        assertTrue(results.rows().single().findViewById<View>(R.id.iv_error) != null)

        // an empty search lists every topic
        find("")
        waitUntil { results.shown(R.id.tv_title_talk)?.firstOrNull() == "#备孕日记" }

        // a result opens its topic, in place of the search
        find("饮食")
        waitUntil { results.shown(R.id.tv_title_talk) == listOf("#健康饮食") }
        tap(results.row(R.id.tv_title_talk, "#健康饮食")!!)
        assertEquals(4, started<TalkContentActivity>().intent.getIntExtra("_id", 0))
        assertTrue(search.isFinishing)
    }
}
