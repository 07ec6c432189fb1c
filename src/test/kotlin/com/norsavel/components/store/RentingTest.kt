/*
 * Covers the apartment screens: the list by location or chosen city with its sorting and search,
 * and the detail with its facilities, photos, map route, share and date picking. It also covers
 * booking and paying, the stays tab of my orders with cancel, delete, pay again and detail, and
 * posting a review. Orders are made either through the screens or directly with stay(), and
 * results are checked on screen and through api() queries. pickStay walks the date popup's view
 * tree to find day cells. HangzhouGeocoder, which MallTest also uses, fixes the geocoder's answer
 * for any point.
 */
package com.norsavel.components.store

import android.Manifest
import android.location.Address
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsavel.app.AppTest
import com.norsavel.base.medial.view.PreviewPhotoActivity
import com.norsavel.components.store.storage.bean.RentingBean
import com.norsavel.components.store.view.indent.MineIndentActivity
import com.norsavel.components.store.view.indent.MineRentingFragment
import com.norsavel.components.store.view.renting.PostRentingCommentActivity
import com.norsavel.components.store.view.renting.RentingCommentListActivity
import com.norsavel.components.store.view.renting.RentingListActivity
import com.norsavel.components.store.view.renting.StoreRentingBookActivity
import com.norsavel.components.store.view.renting.StoreRentingDetailActivity
import com.norsavel.components.store.view.renting.StoreRentingOrderDetailActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.pagedToEnd
import com.norsavel.modules.mine.phoneAt
import com.norsavel.modules.mine.refuses
import com.norsavel.modules.mine.row
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import java.util.Locale

/** Apartments: near me and by city; an apartment's detail, photos, map and share; booking; my stays; reviewing a stay. */
class RentingTest : AppTest() {

    /**
     * A getter, read on every access, so it yields the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs closeApps after every test, whether it passed or failed.
     */
    @After
    fun closeApp() = closeApps()

    /**
     * Opens an apartment's detail screen by route, with its id as "_id", and returns the activity.
     */
    private fun detail(id: Int) = open<StoreRentingDetailActivity>("/store/StoreRentingDetailActivity") { withInt("_id", id) }.get()

    /** In the date popup: the [inDay]th to the [outDay]th of next month. */
    private fun pickStay(inDay: Int, outDay: Int) {
        // Collects every TextView in the popup depth first, so month labels and day cells end up
        // in layout order.
        val cells = mutableListOf<TextView>()
        fun walk(v: View) { if (v is TextView) cells += v else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(shadowOf(app).latestPopupWindow.contentView)
        // Month labels end in 月, and the second label is next month's. Taking days only after it
        // means a day number also shown for this month is never the one tapped.
        val nextMonth = cells.filter { it.text.endsWith("月") }[1]
        val days = cells.drop(cells.indexOf(nextMonth))
        // Check-in is tapped before check-out; 10 to 13 gives 3 nights.
        tap(days.first { it.text == "$inDay" })
        tap(days.first { it.text == "$outDay" })
    }

    /**
     * Books a stay through the backend without the screens. out_time lies two days (2 × 86400
     * seconds) after in_time, and pay_method 2 matches the one unpaidOrder sends. The response is
     * returned, and the review test reads its "order_id".
     */
    private fun stay(apartment: Int, resident: String) = api("apartment-order/submit", "apartment_id" to apartment,
        "in_time" to 1_900_000_000, "out_time" to 1_900_000_000 + 2 * 86400, "resident" to resident,
        "mobile" to "13900000969", "pay_method" to 2)

    /** The place Android's geocoder names for any point: Hangzhou. */
    @Implements(Geocoder::class)
    class HangzhouGeocoder {
        // Robolectric calls this in place of Geocoder.getFromLocation. Whatever the latitude,
        // longitude and max, it returns the same single address in 浙江省 and 杭州市.
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
            listOf(Address(Locale.CHINA).apply { adminArea = "浙江省"; locality = "杭州市" })
    }

    @Test
    @Config(shadows = [HangzhouGeocoder::class])
    fun apartmentsNearMeSortedAndSearched() {
        // Location permissions are granted before the list opens, so it can ask for the phone's
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        phoneAt(30.25, 120.18)
        // the app started, so the regions for the city wheel have come
        startApp()
        // as the store tab's "more apartments" opens it: the phone's city, Hangzhou, and its one apartment
        val list = open<RentingListActivity>("/store/RentingListActivity").get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_list)
        val adapter = rows.adapter as BaseQuickAdapter<*, *>
        // Hangzhou has one apartment. Both the city label and that row must be shown before the
        // city is changed.
        waitUntil { list.text(R.id.tv_city_select) == "杭州市" && rows.shown(R.id.tv_name) == listOf("妇产医院旁·温馨一居室") }
        // a city picked in the wheel: Shanghai's 21 apartments, a page of 20
        list.tap(R.id.tv_city_select)
        val wheel = shadowOf(app).latestPopupWindow.contentView
        // 上海市 is picked on the province wheel; no city wheel is touched.
        tap(wheel.findViewById<RecyclerView>(R.id.wheel_province).rows().first { (it as? TextView)?.text == "上海市" })
        tap(wheel.findViewById(R.id.tv_ok))
        assertEquals("上海市", list.text(R.id.tv_city_select))
        // Shanghai has 21 apartments. The first page holds 20, so the 21st only comes later.
        waitUntil { rows.shown(R.id.tv_name)?.first() == "徐汇衡山路·静享公寓" && adapter.data.size == 20 }
        // dearest first
        list.tap(R.id.tv_sort_select)
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_sort_down))
        // Descending by price, with ¥500.00 on top.
        waitUntil { rows.shown(R.id.tv_money)?.take(3) == listOf("¥500.00", "¥490.00", "¥480.00") }
        // cheapest first, then the rest once scrolled to the end
        list.tap(R.id.tv_sort_select)
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.tv_sort_up))
        // The ascending sort reloads from the first page, so the list starts again at ¥310.00.
        waitUntil { rows.shown(R.id.tv_money)?.take(3) == listOf("¥310.00", "¥320.00", "¥330.00") }
        waitUntil { rows.pagedToEnd() }
        assertEquals(21, adapter.data.size)
        // After paging, the last of the 21 is the dearest, 500.00, the top of the descending
        // order.
        assertEquals("500.00", (adapter.data.last() as RentingBean).price)
        // The search keeps Shanghai and matches the name part 衡山路.
        list.findViewById<EditText>(R.id.et_search).apply { setText("衡山路") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { rows.shown(R.id.tv_name) == listOf("徐汇衡山路·静享公寓") }
    }

    @Test
    fun apartmentDetailPicksDatesAndShowsReviews() {
        val home = detail(1)
        waitUntil { home.text(R.id.tv_name) == "妇产医院旁·温馨一居室" }
        assertEquals(listOf("空调", "洗衣机", "厨房", "WiFi"), home.findViewById<RecyclerView>(R.id.rv_facility).texts(R.id.tv_name))
        assertEquals("1 条评价", home.text(R.id.tv_comment))
        // a photo opens in the preview, with the others
        tap(home.findViewById<View>(R.id.vb_banner).bannerPages()[0])
        nextStarted()!!.let {
            assertEquals(PreviewPhotoActivity::class.java.name, it.component?.className)
            // The preview gets every photo, 2 entries, not only the tapped one.
            assertEquals(2, it.getStringArrayListExtra("_content")!!.size)
        }
        // the map (a stand-in) marks the flat; the route goes to a map app (AMap is not installed)
        assertEquals("妇产医院旁·温馨一居室", home.findViewById<ViewGroup>(R.id.v_map).findViewById<TextView>(R.id.tv_name).text.toString())
        home.tap(R.id.btn_map_go)
        // The route is sent as a geo: URI with the flat's coordinates, compared without its query
        // part.
        assertEquals("geo:30.253,120.178", nextStarted()!!.data.toString().substringBefore("?"))
        // shared: the sheet offers WeChat, not installed here
        sharesToWechat { home.tap(R.id.iv_right) }
        home.tap(R.id.v_select_date_layout)
        pickStay(10, 13)
        // 13 − 10 = 3 nights.
        assertEquals("3晚", home.text(R.id.tv_select_day_count))
        home.tap(R.id.v_tab_bg)
        val reviews = started<RentingCommentListActivity>().get()
        waitUntil { reviews.findViewById<RecyclerView>(R.id.rv_list).shown(R.id.tv_content) == listOf("离医院走路五分钟，房东很贴心。") }
        val other = detail(3)
        // Apartment 3 has no reviews, so its count reads 0.
        waitUntil { other.text(R.id.tv_comment) == "0 条评价" }
    }

    @Test
    fun bookingAStayEndsUnpaidInMyOrders() {
        logIn("13900000950")
        val flat = detail(2)
        waitUntil { flat.text(R.id.tv_name) == "徐汇衡山路·静享公寓" }
        flat.tap(R.id.v_select_date_layout)
        pickStay(10, 13)
        flat.tap(R.id.btn_book)
        val book = started<StoreRentingBookActivity>().get()
        // Before a resident name is typed, the pay button is refused with 请输入入住人.
        book.refuses(R.id.tv_balance, "请输入入住人")
        book.type(R.id.et_name, "王小雨")
        book.type(R.id.et_phone, "13900000951")
        // Alipay is chosen, and its payment ends cancelled, so the order stays unpaid.
        book.tap(R.id.v_alipay)
        book.tap(R.id.tv_balance)
        waitUntil { toast() == "支付已取消" }
        // The first stay listed by the backend is checked for its status and price.
        val order = api("apartment-order/list").getJSONArray("data").getJSONObject(0)
        assertEquals(101, order.getInt("order_status"))
        assertEquals("1194.00", order.getString("actual_price"))
        // my orders open on the stays tab, which lists it, to pay
        val indent = started<MineIndentActivity>().get()
        // "_type" 4 selects the stays tab.
        assertEquals(4, indent.intent.getIntExtra("_type", 0))
        val list = { indent.supportFragmentManager.fragments.filterIsInstance<MineRentingFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_list) }
        waitUntil { runCatching { list().shown(R.id.tv_name) }.getOrNull() == listOf("徐汇衡山路·静享公寓") }
        // The unpaid stay shows its pay button.
        assertEquals(View.VISIBLE, list().rows()[0].findViewById<View>(R.id.btn_order_to_pay).visibility)
    }

    @Test
    fun myStaysCancelDeletePayAgainAndDetail() {
        logIn("13900000960")
        // The two stays are submitted in this order, and the list shows the later one, apartment
        // 3, first.
        stay(1, "李阿杰")
        stay(3, "赵大夫")
        val indent = open<MineIndentActivity>("/store/MineIndentActivity") { withInt("_type", 4) }.get()
        val list = { indent.supportFragmentManager.fragments.filterIsInstance<MineRentingFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_list) }
        waitUntil { list().shown(R.id.tv_name) == listOf("福田红荔路·陪诊家庭房", "妇产医院旁·温馨一居室") }
        // Cancelling asks first. Once cancelled, the row stays in the list and offers delete
        // instead.
        tapShown(list().row(R.id.tv_name, "福田红荔路·陪诊家庭房").findViewById(R.id.btn_order_cancel))
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { toast() == "成功" && list().row(R.id.tv_name, "福田红荔路·陪诊家庭房").findViewById<View>(R.id.btn_order_delete).visibility == View.VISIBLE }
        tapShown(list().row(R.id.tv_name, "福田红荔路·陪诊家庭房").findViewById(R.id.btn_order_delete))
        tap(topDialog().findViewById(R.id.tv_affirm))
        // Deleting, after its confirm, removes the row.
        waitUntil { list().shown(R.id.tv_name) == listOf("妇产医院旁·温馨一居室") }
        // Paying again reopens the booking screen filled with the stay's resident.
        tapShown(list().row(R.id.tv_name, "妇产医院旁·温馨一居室").findViewById(R.id.btn_order_to_pay))
        val again = started<StoreRentingBookActivity>().get()
        waitUntil { again.findViewById<EditText>(R.id.et_name).text.toString() == "李阿杰" }
        again.tap(R.id.v_alipay)
        again.tap(R.id.tv_balance)
        waitUntil { toast() == "支付已取消" }
        // Paying again did not add an order: the backend still lists one.
        assertEquals(1, api("apartment-order/list").getJSONArray("data").length())
        tap(list().rows()[0])
        val detail = started<StoreRentingOrderDetailActivity>().get()
        waitUntil { detail.text(R.id.tv_user_name) == "李阿杰" }
    }

    @Test
    fun reviewAStayWithAScoreAndText() {
        logIn("13900000970")
        // a stay the guest has left: my stays offer to review it
        backend.setOrderStatus("apartment_orders", stay(2, "王小雨").getInt("order_id"), 401, "待评价")
        val stays = open<MineIndentActivity>("/store/MineIndentActivity") { withInt("_type", 4) }
        val indent = stays.get()
        val list = { indent.supportFragmentManager.fragments.filterIsInstance<MineRentingFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_list) }
        waitUntil { runCatching { list().shown(R.id.tv_name) }.getOrNull() == listOf("徐汇衡山路·静享公寓") }
        tapShown(list().row(R.id.tv_name, "徐汇衡山路·静享公寓").findViewById(R.id.btn_order_comment))
        val post = started<PostRentingCommentActivity>().get()
        // With no text typed, the post button is refused with 请输入评价内容.
        post.refuses(R.id.tv_right, "请输入评价内容")
        // a finger on the middle of the 4th star drawn
        val stars = post.findViewById<RatingBar>(R.id.star_rating)
        // Star n spans n−1 to n intrinsic widths from the left padding, so 3.5 widths is the
        // middle of the 4th star. A down and an up there give the asserted 4.0.
        val x = stars.paddingLeft + stars.progressDrawable.intrinsicWidth * 3.5f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, stars.height / 2f, 0))
        assertEquals(4.0f, stars.rating)
        post.type(R.id.et_input, "安静干净，离医院近。")
        post.tap(R.id.tv_right)
        // A successful post finishes the screen.
        waitUntil { post.isFinishing }
        assertEquals(1, api("apartment-comment/count", "apartment_id" to 2).getInt("all"))
        // The review is stored with the score 4.0 set by the touch.
        assertEquals("4.0", api("apartment-comment/list", "apartment_id" to 2).getJSONArray("data").getJSONObject(0).getString("score"))
        // back on my stays, the reviewed stay is done: 已完成, with 删除
        stays.pause().resume()
        val row = { list().row(R.id.tv_name, "徐汇衡山路·静享公寓") }
        waitUntil { row().findViewById<TextView>(R.id.tv_order_status).text == "已完成" }
        assertEquals(View.VISIBLE, row().findViewById<View>(R.id.btn_order_delete).visibility)
    }
}
