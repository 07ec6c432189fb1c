/*
 * Checks the promoter's screen, MineExtendActivity. Invitees bind to the promoter's code through
 * the API, with some placing themselves in Beijing first. The test then checks the stats, the name
 * search, the city wheel, a pull that shows a new joiner, the time ranges and the earnings
 * explanation. A second promoter with 21 invitees checks that the list loads a first page of 20
 * and appends the rest when scrolled to its end.
 */
package com.norsavel.modules.mine

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.norsavel.app.AppTest
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.view.MineExtendActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Promotion stats and the users promoted, searched and filtered by city and time. */
class MinePromotionTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    @Test
    fun promotionStatsUsersSearchCityAndTimeFiltersAndExplanation() {
        // two people bind to a new promoter by the promoter's code
        logIn("13900000350")
        val code = api("user/my-detail").getString("code")
        asUser("13900000351") { api("spread/join-spread", "code" to code) }
        // Only this invitee sets a Beijing area, so the city filter below leaves just them.
        asUser("13900000352") {
            api("user/update-area", "province_id" to 110000, "city_id" to 110100)
            api("spread/join-spread", "code" to code)
        }
        val (_, mine) = mineTab()
        tap(mine.requireView().findViewById(R.id.tv_more_info_mine))
        val extend = started<MineExtendActivity>().get()
        val users = extend.findViewById<RecyclerView>(R.id.rv_mine_extend)
        waitUntil { users.shown(R.id.tv_name_mine_extend)?.size == 2 }
        // Compared as a set, since the order of the two is not assumed.
        assertEquals(setOf("用户0351", "用户0352"), users.texts(R.id.tv_name_mine_extend).toSet())
        assertEquals(listOf("未成单", "未成单"), users.texts(R.id.tv_commission_mine_extend))
        waitUntil { extend.text(R.id.tv_accumulate) == "2\n累积推广(人)" }
        // Both joined today, so today's count equals the total.
        assertEquals("2\n今日推广(人)", extend.text(R.id.tv_extend))

        // search by name
        fun search(word: String) {
            extend.type(R.id.et_search, word)
            extend.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The search matches the end of the name, so 0351 leaves one user.
        search("0351")
        waitUntil { users.shown(R.id.tv_name_mine_extend) == listOf("用户0351") }
        search("")
        waitUntil { users.shown(R.id.tv_name_mine_extend)?.size == 2 }

        // city: the wheel's first city, Beijing
        extend.tap(R.id.tv_city_sort)
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_ok))
        // The wheel's first city is Beijing, so confirming it at once narrows the list to 0352.
        waitUntil { users.shown(R.id.tv_name_mine_extend) == listOf("用户0352") }
        assertEquals("北京市", extend.text(R.id.tv_city_sort))

        // someone else in Beijing joins; a pull shows them
        asUser("13900000353") {
            api("user/update-area", "province_id" to 110000, "city_id" to 110100)
            api("spread/join-spread", "code" to code)
        }
        pull(extend.findViewById(R.id.v_srl))
        // The newer joiner is listed first.
        waitUntil { users.shown(R.id.tv_name_mine_extend) == listOf("用户0353", "用户0352") }

        // time: the ranges the server offers
        extend.tap(R.id.tv_time_sort)
        val ranges = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<RecyclerView>(R.id.rv_pop)
        // Row 1 of the ranges is today.
        assertEquals(listOf("全部", "今日", "本周", "本月"), ranges.texts(R.id.tv_title_pop))
        tap(ranges.rows()[1])
        assertEquals("今日", extend.text(R.id.tv_time_sort))
        // Both Beijing users joined today, so the list keeps them.
        waitUntil { users.shown(R.id.tv_name_mine_extend) == listOf("用户0353", "用户0352") }

        // the explanation of the earnings
        extend.tap(R.id.tv_total_accumulate)
        assertEquals("邀请好友注册并购买服务方案，即可获得推广收益。",
            topDialog().findViewById<TextView>(R.id.tv_content_extend_explain).text.toString())

        // a promoter of 21: the list shows 20 (a page), and scrolled to its end, the 21st
        logIn("13900000360")
        val code21 = api("user/my-detail").getString("code")
        (0..20).forEach { asUser("1390036%04d".format(it)) { api("spread/join-spread", "code" to code21) } }
        val many = open<MineExtendActivity>("/mine/MineExtendActivity").get()
            .findViewById<RecyclerView>(R.id.rv_mine_extend)
        val paging = (many.adapter as BaseQuickAdapter<*, *>)
        // The first page must be in and no load running, so the scroll starts the next page rather
        // than overlapping the first load.
        waitUntil { paging.data.size >= 20 && paging.loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading }
        many.scrollToPosition(paging.itemCount - 1)
        many.rows()
        waitUntil { paging.data.size == 21 && paging.loadMoreModule.loadMoreStatus != LoadMoreStatus.Loading }
        many.scrollToPosition(paging.itemCount - 1)
        // The first joiner, 0000, comes last, so the list runs newest first and the 21st item came
        // on the second page.
        assertEquals("用户0000", many.texts(R.id.tv_name_mine_extend).last())
    }
}
