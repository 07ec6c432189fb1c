/*
 * Drives the agent's screens against the test backend. Each test first builds its data through API
 * calls (agent, invite, card, asUser), then opens MyUsersActivity, ExtendUserDetailsActivity or
 * AgentListActivity and polls with waitUntil until lists and texts match what the backend holds.
 * In the first test the city, source and time filters stay applied once chosen, so each later
 * expectation is narrowed by all the earlier ones. Each test uses its own mobile numbers, and
 * closeApps runs after every test.
 */
package com.norsavel.modules.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.view.AgentListActivity
import com.norsavel.modules.mine.view.ExtendUserDetailsActivity
import com.norsavel.modules.mine.view.MyUsersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** My users and team stats, a user's detail and remark, their reports, and the company's members. */
class MineAgentTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    /**
     * Row 0 of this list is a header, so the counts below add 1 for it and the first user is
     * rows()[1].
     */
    private fun MyUsersActivity.users() = findViewById<RecyclerView>(R.id.rv_my_users)

    /**
     * Opens the filter pop under [id] and taps its [row]-th entry, counted from the pop's top. In
     * the time pop, for example, row 1 is today.
     */
    private fun MyUsersActivity.sort(id: Int, row: Int) {
        tap(id)
        tap(popup().findViewById<RecyclerView>(R.id.rv_pop).rows()[row])
    }

    @Test
    fun myUsersStatsSearchFiltersAndBoughtOrNot() {
        // The agent gets 21 invitees: one in Beijing, one with no area, and 19 from the loop,
        // where %03d turns k = 1 into a number ending 001.
        val code = agent("13900000400")
        invite("13900000401", code, beijing = true)
        invite("13900000402", code)
        for (k in 1..19) invite("13900400%03d".format(k), code)
        val (_, mine) = mineTab()
        val qr = mine.requireView().findViewById<View>(R.id.iv_qr_code)
        waitUntil { qr.visibility == View.VISIBLE }
        tap(qr)
        val my = started<MyUsersActivity>().get()
        // 21 is the two named invitees plus the loop's 19.
        waitUntil { my.text(R.id.tv_accumulate) == "21\n累积推广(人)" }
        assertEquals("用户0400", my.text(R.id.tv_user_name))
        assertEquals("企业：深圳康宁健康咨询有限公司", my.text(R.id.tv_company_name))

        // none has bought; all 21 have not: a page of 20, the rest once scrolled to its end
        val users = my.users()
        // The first load must end before the empty check, or an empty list would pass only because
        // nothing had arrived yet.
        waitUntil { !my.findViewById<SwipeRefreshLayout>(R.id.v_srl).isRefreshing }
        assertEquals(emptyList<String>(), users.texts(R.id.tv_mobile))
        my.tap(R.id.tv_not_purchased)
        // Each pass scrolls to the last item so the load-more row asks for the next page. 1 + 21 +
        // 1 is the header, the 21 users and the footer, reached only once the second page's one
        // user is in.
        waitUntil {
            users.scrollToPosition(users.adapter!!.itemCount - 1)
            users.rows()
            users.adapter!!.itemCount >= 1 + 21 + 1
        }

        my.search("0402")
        waitUntil { users.shown(R.id.tv_mobile) == listOf("13900000402") }
        my.search("")
        // An empty search reloads from page one, so the header plus a first page of 20 is enough.
        waitUntil { settled() && users.adapter!!.itemCount >= 1 + 20 }

        // city: Beijing, the wheel's first
        my.tap(R.id.tv_city_sort)
        // The wheel opens on its first city, so confirming at once picks Beijing, which only
        // invitee 0401 set.
        tap(popup().findViewById(R.id.tv_ok))
        waitUntil { users.shown(R.id.tv_mobile) == listOf("13900000401") }
        assertEquals("北京市", my.text(R.id.tv_city_sort))

        // source: none came by a shared link, all by the QR code
        my.sort(R.id.tv_type_sort, 1)
        assertEquals("分享链接", my.text(R.id.tv_type_sort))
        waitUntil { settled() }
        assertEquals(emptyList<String>(), users.texts(R.id.tv_mobile))
        my.sort(R.id.tv_type_sort, 2)
        // Row 2 is the QR source. The Beijing filter still applies, so just 0401 shows.
        waitUntil { settled() && users.shown(R.id.tv_mobile) == listOf("13900000401") }
        assertEquals("扫码加入", users.texts(R.id.tv_source_type).single())

        // time: today; someone else in Beijing joins and a pull shows them
        my.sort(R.id.tv_time_sort, 1)
        assertEquals("今日", my.text(R.id.tv_time_sort))
        invite("13900000403", code, beijing = true)
        pull(my.findViewById(R.id.v_srl))
        // The new Beijing invitee appears only after the pull reloads, listed before 0401.
        waitUntil { users.shown(R.id.tv_mobile) == listOf("13900000403", "13900000401") }

        // 0401's plan order is paid (the staff confirms it): he has bought, 0403 has not
        var order = 0
        // The plan order needs an information card made as the invitee. The var carries the order
        // id out of the asUser block.
        asUser("13900000401") { order = api("plan-order/submit", "card_id" to card("林一", "13900000401", "330102199001011234"), "hospital_plan_id" to 1).getInt("id") }
        // The order is marked paid on the backend directly, without going through the app.
        backend.setOrderStatus("plan_orders", order, 301, "已支付")
        my.tap(R.id.tv_purchased)
        // With the Beijing and today filters still on, paid 0401 is the only bought user and 0403
        // the only one not bought.
        waitUntil { settled() && users.shown(R.id.tv_mobile) == listOf("13900000401") }
        my.tap(R.id.tv_not_purchased)
        waitUntil { settled() && users.shown(R.id.tv_mobile) == listOf("13900000403") }
    }

    @Test
    fun aUsersDetailRemarkAndReports() {
        // The invitee binds through join-spread and makes a card, so the detail screen has one
        // card to list.
        val code = agent("13900000410")
        asUser("13900000411") {
            api("spread/join-spread", "code" to code)
            card("李梅", "13900000411", "330102199001011234")
        }
        val my = open<MyUsersActivity>("/mine/MyUsersActivity").get()
        val users = my.users()
        my.tap(R.id.tv_not_purchased)
        waitUntil { users.shown(R.id.tv_mobile) == listOf("13900000411") }
        // Index 1 skips the header row.
        tap(users.rows()[1].findViewById(R.id.tv_details_user))
        val detail = started<ExtendUserDetailsActivity>().get()
        waitUntil { detail.text(R.id.tv_nickname) == "用户0411" }
        assertEquals("扫码加入", detail.text(R.id.tv_source_type_text))
        val cards = detail.findViewById<RecyclerView>(R.id.rv_extend_user_details)
        assertEquals(listOf("李梅"), cards.texts(R.id.tv_note_name))
        assertEquals(listOf("未购买"), cards.texts(R.id.tv_plan_name))

        // an empty remark is refused; a remark is saved
        fun remark(text: String) {
            detail.tap(R.id.tv_mod_name)
            // The dialog's field is set directly rather than typed, then confirmed.
            topDialog().findViewById<TextView>(R.id.tv_subtitle).text = text
            tap(topDialog().findViewById(R.id.tv_affirm))
        }
        remark("")
        assertEquals("请输入名称", toast())
        remark("梅梅")
        waitUntil { toast() == "修改成功" }
        assertEquals("梅梅", detail.text(R.id.tv_remarks))
        // Read back as the agent, the unbought users' first entry carries the remark as note_name.
        val kept = api("agent-spread/list", "is_purchase" to 0).getJSONArray("data").getJSONObject(0)
        assertEquals("梅梅", kept.getString("note_name"))

        // a card opens its reports and follow-ups (information module)
        tap(cards.rows()[0])
        // Falls back to the toast if no screen started, so a failed assertion shows what happened
        // instead.
        val asked = nextStarted()?.component?.className ?: toast()
        assertTrue(asked, asked!!.contains("UserVerifyReportActivity"))
    }

    @Test
    fun companyMembersRemarkAndTheirUsers() {
        val code = agent("13900000460")
        invite("13900000461", code)
        logIn("13800000004")
        // The pop is opened only once the agent number shows, that is, once the screen has loaded
        // the manager's profile.
        myUsersPop(R.id.ll_pop_company_member) { it.text(R.id.tv_agent_no) == "代理ID：A10001" }
        val members = started<AgentListActivity>().get()
        val rows = members.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows.shown(R.id.tv_nickname)?.contains("张经理") == true }
        members.search("0460")
        waitUntil { rows.shown(R.id.tv_nickname) == listOf("用户0460") }
        // The new agent has promoted one user, 0461.
        assertEquals("1\n累积推广", rows.texts(R.id.tv_index_info2).single())

        // a remark
        tap(rows.rows()[1].findViewById(R.id.tv_nickname))
        val input = topDialog()
        input.findViewById<TextView>(R.id.tv_subtitle).text = "小王"
        tap(input.findViewById(R.id.tv_affirm))
        // The remark is appended to the nickname in full-width brackets.
        waitUntil { rows.texts(R.id.tv_nickname) == listOf("用户0460（小王）") }
        assertEquals("修改成功", toast())

        // the member's users
        tap(rows.rows()[1].findViewById(R.id.tv_more))
        // The member's tv_more opens the same users screen for that member, titled as user
        // details.
        val theirs = started<MyUsersActivity>().get()
        assertEquals("用户详情", theirs.text(R.id.tv_title))
        theirs.tap(R.id.tv_not_purchased)
        waitUntil { theirs.users().shown(R.id.tv_mobile) == listOf("13900000461") }
    }
}
