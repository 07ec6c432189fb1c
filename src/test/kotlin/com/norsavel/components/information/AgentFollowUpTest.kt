/*
 * Follows one customer card through the agent's screens in a single test. The card and one report
 * are created under the customer's login; then the agent logs in and opens the report detail by
 * route with the card id and display extras. The test finishes each screen opened for a result
 * itself and hands the result back with hears; without that, the caller never sees the chosen tag
 * or the saved follow-up. The test ends by checking the timeline on screen and the follow-up list
 * on the backend.
 */
package com.norsavel.components.information

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norsavel.app.AppTest
import com.norsavel.components.information.view.TagProgressActivity
import com.norsavel.components.information.view.UpdateProgressActivity
import com.norsavel.components.information.view.UserVerifyReportActivity
import com.norsavel.components.information.view.verify.ProgressFragment
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.refuses
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The agent's follow-up of a customer: UserVerifyReport, UpdateProgress, TagProgress. */
class AgentFollowUpTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    /**
     * receiveResult delivers the finished screen's result code and intent to the caller's shadow
     * as if that screen had returned. The screen's own intent serves as the request it answers.
     */
    private fun Activity.hears(screen: Activity) =
        shadowOf(this).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    @Test
    fun theAgentReadsTheReportsAndPostsAFollowUpWithANewTag() {
        // 杭州暖暖, whom the agent invited, keeps a card with one report
        logIn("13800000003")
        val card = newCard("杭州暖暖", "13800000003")
        // The report with category 2 is the one tile expected in the second group below.
        report(card, 2)
        logIn("13800000004")
        val detail = open<UserVerifyReportActivity>("/information/UserVerifyReportActivity") {
            withInt("_id", card).withString("real_name", "杭州暖暖").withString("age", "34")
                .withString("mobile", "13800000003").withString("name", "未购买")
        }.get()
        // the reports tab, read-only: the picture without an "add" tile
        waitUntil { detail.findViewById<RecyclerView>(R.id.rv_list1)?.adapter?.itemCount == 3 }
        val groups = detail.findViewById<RecyclerView>(R.id.rv_list1)
        // Row 1 holds the single picture from that report, while row 0 has no items at all.
        waitUntil { groups.rows()[1].findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount == 1 }
        assertEquals(0, groups.rows()[0].findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount)
        // the progress tab: no follow-up yet; "update progress" opens the form
        detail.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        // Moving the pager to page 1 builds the progress tab. Its button exists only once that
        // page's view is laid out, hence the wait.
        waitUntil { detail.findViewById<TextView>(R.id.tv_update_progress) != null }
        detail.tap(R.id.tv_update_progress)
        val update = started<UpdateProgressActivity>().get()
        // Submitting before any tag is chosen is turned back with the tag prompt.
        update.refuses(R.id.tv_ok, "请选择标签")
        // a tag: one added, one renamed, the new one chosen
        update.tap(R.id.tv_label_switch)
        val tags = started<TagProgressActivity>().get()
        val list = tags.findViewById<RecyclerView>(R.id.rv_list)
        // The three tags the list starts with.
        waitUntil { list.shown(R.id.tv_tag) == listOf("已咨询", "已体检", "已签约") }
        tags.tap(R.id.tv_add)
        topDialog().findViewById<TextView>(R.id.tv_subtitle).text = "已复查"
        tap(topDialog().findViewById(R.id.tv_affirm))
        // The new tag makes four rows. It is the last one, which is why row 3 is tapped to choose
        // it.
        waitUntil { list.shown(R.id.tv_tag)?.size == 4 }
        list.rows()[0].performLongClick()
        // The long press opens the rename dialog. Idling the main looper lets it show before
        // topDialog looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        topDialog().findViewById<TextView>(R.id.tv_subtitle).text = "已电话咨询"
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { list.shown(R.id.tv_tag)?.first() == "已电话咨询" }
        tap(list.rows()[3])
        tags.tap(R.id.tv_ok)
        // Without this, update would never receive the chosen tag and the title check below would
        // fail.
        update.hears(tags)
        assertEquals("已复查", update.findViewById<TextView>(R.id.tv_tag_title).text.toString())
        // a remark and a photo, then the timeline shows the follow-up
        update.refuses(R.id.tv_ok, "请填写备注")
        update.type(R.id.et_remark, "月经第三天复查激素")
        // Row 0 is the add tile. After one picture the list grows from one item to two.
        tap(update.findViewById<RecyclerView>(R.id.rv_list).rows()[0])
        pickPicture("follow.png")
        waitUntil { update.findViewById<RecyclerView>(R.id.rv_list).adapter?.itemCount == 2 }
        update.tap(R.id.tv_ok)
        waitUntil { update.isFinishing }
        // Hands back the finished form so the detail screen reloads its timeline.
        detail.hears(update)
        val timeline = detail.supportFragmentManager.fragments.filterIsInstance<ProgressFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { timeline.shown(R.id.tv_remark) == listOf("月经第三天复查激素") }
        assertEquals(listOf("已复查"), timeline.texts(R.id.tv_tag))
        // The backend holds exactly one content entry in the card's first follow-up record.
        assertEquals(1, api("customer-follow/list", "card_id" to card).getJSONArray("data").getJSONObject(0).getJSONArray("content").length())
    }
}
