/*
 * Drives goods orders end to end. Each test logs in a fresh number, adds an address, makes orders
 * through helpers or the cart and submit API, and moves them between statuses through the backend.
 * It then checks the screens opened by route against the answers of order/list and order/detail.
 * The private helpers find a RecyclerView inside the list fragment that hosts it, and lambdas such
 * as all, found, goods and order find the view again on each call, so a reloaded or recreated list
 * is read fresh.
 */
package com.norsavel.components.store

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.norsavel.app.AppTest
import com.norsavel.components.store.view.goods.GoodsApplyOrderActivity
import com.norsavel.components.store.view.goods.GoodsCommentListActivity
import com.norsavel.components.store.view.goods.GoodsPostCommentActivity
import com.norsavel.components.store.view.goods.StoreGoodsHomeActivity
import com.norsavel.components.store.view.indent.MineGoodsFragment
import com.norsavel.components.store.view.indent.MineIndentActivity
import com.norsavel.components.store.view.order.GoodsMyOrderListFragment
import com.norsavel.components.store.view.order.GoodsOrderCheckLogisticsDetailActivity
import com.norsavel.components.store.view.order.GoodsOrderDetailActivity
import com.norsavel.components.store.view.order.GoodsOrderSearchActivity
import com.norsavel.components.store.view.order.StoreGoodsMyOrderActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.row
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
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
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat

/** Goods orders: my orders by status, an order's detail and logistics, and reviewing each goods of an order. */
class GoodsOrderTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    /** The list of my orders' tab [cateId] (0 all … 4 to review). */
    private fun tab(orders: StoreGoodsMyOrderActivity, cateId: Int) = orders.supportFragmentManager.fragments
        .filterIsInstance<GoodsMyOrderListFragment>().first { it.cateId == cateId }.requireView().findViewById<RecyclerView>(R.id.rv_list)

    /** The goods orders' list of mine's orders screen. */
    private fun mineGoods(indent: MineIndentActivity) = indent.supportFragmentManager.fragments.filterIsInstance<MineGoodsFragment>().single()
        .requireView().findViewById<RecyclerView>(R.id.rv_list)

    /**
     * Counts the orders in the order/list answer whose order_status is 101. An empty data array
     * gives 0, and a cancelled order drops out of the count.
     */
    private fun unpaid() = api("order/list").getJSONArray("data").let { l -> (0 until l.length()).count { l.getJSONObject(it).getInt("order_status") == 101 } }

    @Test
    fun myOrdersCancelPayAgainAndDelete() {
        logIn("13900000900")
        val address = addAddress("王小雨", "13900000901")
        unpaidOrder(1, address)
        unpaidOrder(6, address)
        open<StoreGoodsHomeActivity>("/store/StoreGoodsHomeActivity").get().tap(R.id.iv_order_menu)
        val orders = started<StoreGoodsMyOrderActivity>().get()
        val all = { tab(orders, 0) }
        // The order made second is listed first, so the expected names run from the newer order to
        // the older one.
        waitUntil { all().shown(R.id.tv_name) == listOf("辅酶Q10软胶囊", "复合叶酸片 60粒") }
        // search by the goods' name
        orders.tap(R.id.iv_right)
        val search = started<GoodsOrderSearchActivity>().get()
        val found = { search.supportFragmentManager.fragments.filterIsInstance<GoodsMyOrderListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_list).shown(R.id.tv_name) }
        // Waiting for both unfiltered results first means the search below replaces a loaded list
        // rather than racing its first load.
        waitUntil { found()?.size == 2 }
        // Setting the text alone does not search; the editor action with IME_ACTION_SEARCH stands
        // in for the keyboard's search key.
        search.findViewById<EditText>(R.id.et_search).apply { setText("叶酸") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { found() == listOf("复合叶酸片 60粒") }
        // cancel the newest after asking
        tap(all().row(R.id.tv_name, "辅酶Q10软胶囊").findViewById(R.id.btn_order_cancel))
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { toast() == "成功" }
        // Cancelling leaves one order at 101, so cancel changes the status without removing the
        // order, unlike the delete further on.
        assertEquals(1, unpaid())
        // the list reloads: the cancelled order no longer offers cancel
        waitUntil { all().row(R.id.tv_name, "辅酶Q10软胶囊").findViewById<View>(R.id.btn_order_cancel).visibility == View.GONE }
        // pay the other again: it stays unpaid
        tap(all().row(R.id.tv_name, "复合叶酸片 60粒").findViewById(R.id.btn_order_to_pay))
        val again = started<GoodsApplyOrderActivity>().get()
        waitUntil { again.text(R.id.tv_name) == "王小雨" }
        again.tap(R.id.v_alipay)
        // Choosing Alipay and then confirming ends in a cancelled payment here, so the order must
        // still count as unpaid afterwards.
        tap(again.bottom(R.id.tv_balance))
        waitUntil { toast() == "支付已取消" }
        assertEquals(1, unpaid())
        // mine's order list deletes the cancelled one
        val indent = open<MineIndentActivity>("/store/MineIndentActivity") { withInt("_type", 3) }.get()
        val goods = { mineGoods(indent) }
        waitUntil { goods().shown(R.id.tv_name)?.size == 2 }
        // The row picked is the first whose delete button is visible; the ?. treats rows without
        // that button as not visible.
        tapShown(goods().rows().first { it.findViewById<View>(R.id.btn_order_delete)?.visibility == View.VISIBLE }
            .findViewById(R.id.btn_order_delete))
        tap(topDialog().findViewById(R.id.tv_affirm))
        // After deleting, order/list has one entry left, so delete removes the order from the list
        // rather than only changing its buttons.
        waitUntil { api("order/list").getJSONArray("data").length() == 1 }
    }

    @Test
    fun myOrdersTabsListByStatusAndReceiptIsConfirmed() {
        logIn("13900000930")
        val address = addAddress("王小雨", "13900000931")
        unpaidOrder(1, address)
        // the staff ship one order and leave another to ship
        backend.setOrderStatus("orders", unpaidOrder(3, address), 201, "待发货")
        val shipped = unpaidOrder(6, address)
        backend.setOrderStatus("orders", shipped, 301, "待收货")
        val ordersScreen = open<StoreGoodsMyOrderActivity>("/store/StoreMyOrderActivity")
        val orders = ordersScreen.get()
        val page = { i: Int -> orders.supportFragmentManager.fragments.filterIsInstance<GoodsMyOrderListFragment>()
            .first { it.cateId == i }.requireView() }
        val tabs = orders.findViewById<TabLayout>(R.id.tabLayout)
        // Tab i is checked against the fragment whose cateId is i. Tab 4 expects no orders, since
        // none of these three was moved to the review status.
        for ((i, names) in listOf(1 to listOf("复合叶酸片 60粒"), 2 to listOf("排卵检测试纸 30条"), 3 to listOf("辅酶Q10软胶囊"), 4 to emptyList())) {
            tap(tabs.getTabAt(i)!!.view)
            // the page's first answer has come (its spinner stops)
            waitUntil { !page(i).findViewById<SwipeRefreshLayout>(R.id.v_srl).isRefreshing && tab(orders, i).shown(R.id.tv_name) == names }
        }
        // the shipped one's receipt confirmed after asking; the list reloads without it
        tap(tabs.getTabAt(3)!!.view)
        tap(tab(orders, 3).row(R.id.tv_name, "辅酶Q10软胶囊").findViewById(R.id.btn_order_obtain))
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { toast() == "成功" }
        waitUntil { tab(orders, 3).shown(R.id.tv_name) == emptyList<String>() }
        // Confirming receipt moves the order from 301 to 401, the same status the review test sets
        // directly before reviewing.
        assertEquals(401, api("order/detail", "id" to shipped).getInt("order_status"))
        // turned: the tabs' pages come back from their arguments
        val turned = ordersScreen.recreate().get()
        waitUntil { tab(turned, 1).shown(R.id.tv_name) == listOf("复合叶酸片 60粒") }
    }

    @Test
    fun orderDetailAndLogisticsShowTheAddress() {
        logIn("13900000910")
        val id = unpaidOrder(3, addAddress("李阿杰", "13900000911"))
        backend.setOrderStatus("orders", id, 201, "待发货")
        val detail = open<GoodsOrderDetailActivity>("/store/GoodsOrderDetailActivity") {
            withString("_id", id.toString()).withInt("order_status", 201) }.get()
        waitUntil { detail.text(R.id.tv_name) == "李阿杰" }
        assertEquals("¥39.90", detail.text(R.id.tv_price))
        // its logistics, from the detail's button
        tapShown(detail.findViewById(R.id.btn_order_check_logistics))
        val ship = started<GoodsOrderCheckLogisticsDetailActivity>().get()
        waitUntil { ship.text(R.id.tv_name) == "收货人：李阿杰" }
        assertEquals("13900000911", ship.text(R.id.tv_phone))
        // shipped by the staff, its receipt confirmed on its detail; from my orders, its detail tells when it was shipped
        val shippedAt = System.currentTimeMillis()
        backend.setOrderStatus("orders", id, 301, "待收货")
        val shipped = open<GoodsOrderDetailActivity>("/store/GoodsOrderDetailActivity") {
            withString("_id", id.toString()).withInt("order_status", 301) }.get()
        tapShown(shipped.findViewById(R.id.btn_order_obtain))
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { api("order/detail", "id" to id).getInt("order_status") == 401 }
        val orders = open<StoreGoodsMyOrderActivity>("/store/StoreMyOrderActivity").get()
        waitUntil { tab(orders, 0).shown(R.id.tv_name) == listOf("排卵检测试纸 30条") }
        tap(tab(orders, 0).rows()[0])
        val received = started<GoodsOrderDetailActivity>().get()
        waitUntil { received.text(R.id.tv_order_ship_time_value).isNotEmpty() }
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(received.text(R.id.tv_order_ship_time_value))!!.time
        // The shown time has whole seconds, so it can sit up to 999 ms before shippedAt. Shipped
        // at 10:00:00.700, it shows 10:00:00 and parses 700 ms earlier, which the 1000 ms slack
        // admits.
        assertTrue(time in shippedAt - 1000..System.currentTimeMillis())
    }

    @Test
    fun reviewEachGoodsOfAnOrderWithTextAndAPhoto() {
        logIn("13900000920")
        val address = addAddress("王小雨", "13900000921")
        api("cart/add", "goods_sku_id" to 1, "number" to 1)
        api("cart/add", "goods_sku_id" to 3, "number" to 1)
        // The repeated goods_sku_ids[] key sends both SKUs in one order. The order_id from the
        // answer is the id moved to 401 next, which puts it in tab 4.
        val id = api("order/submit", "address_id" to address, "goods_sku_ids[]" to 1, "goods_sku_ids[]" to 3, "pay_method" to 2).getInt("order_id")
        backend.setOrderStatus("orders", id, 401, "待评价")
        // my orders, the tab to review: the order lists both its goods, each with its review button
        val orders = open<StoreGoodsMyOrderActivity>("/store/StoreMyOrderActivity").get()
        tapShown(orders.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.view)
        val order = { tab(orders, 4).rows()[0] }
        val lines = { order().findViewById<RecyclerView>(R.id.rv_list) }
        // rows()[0] fails while the tab is still empty, so runCatching turns that into null until
        // both goods lines are listed in order.
        waitUntil { runCatching { lines().texts(R.id.tv_name) }.getOrNull() == listOf("复合叶酸片 60粒", "排卵检测试纸 30条") }
        assertEquals("共 2 件", (order().findViewById<TextView>(R.id.tv_goods_count)).text.toString())
        tapShown(lines().rows()[0].findViewById(R.id.btn_comment))
        val post = started<GoodsPostCommentActivity>().get()
        assertEquals("60粒装", post.text(R.id.tv_sku_name))
        // Submitting with no text is rejected with a prompt toast and keeps the screen open, so
        // the text is typed only after this.
        tapShown(post.findViewById(R.id.tv_right))
        assertEquals("请输入评价内容", toast())
        post.type(R.id.et_input, "效果不错，回购。")
        tapShown(post.findViewById<RecyclerView>(R.id.rv_images).rows()[0])
        // pickPicture follows the tap on the first image cell, so the first review has a photo and
        // the second has only text.
        pickPicture()
        tapShown(post.findViewById(R.id.tv_right))
        waitUntil { post.isFinishing }
        tapShown(lines().rows()[1].findViewById(R.id.btn_comment))
        val second = started<GoodsPostCommentActivity>().get()
        assertEquals("30条", second.text(R.id.tv_sku_name))
        second.type(R.id.et_input, "显色清楚。")
        tapShown(second.findViewById(R.id.tv_right))
        waitUntil { second.isFinishing }
        // both reviewed: the order is done, each goods lists its new review
        assertEquals(501, api("order/detail", "id" to id).getInt("order_status"))
        // mine's orders list it as done, to delete
        val indent = open<MineIndentActivity>("/store/MineIndentActivity") { withInt("_type", 3) }.get()
        val done = { mineGoods(indent).rows()[0] }
        waitUntil { runCatching { done().findViewById<TextView>(R.id.tv_order_status).text }.getOrNull() == "交易完成" }
        assertEquals(View.VISIBLE, done().findViewById<View>(R.id.btn_order_delete).visibility)
        // Goods 1 is expected to show 2 reviews in total and 2 with pictures; goods 2 is checked
        // only for its total.
        val reviews = open<GoodsCommentListActivity>("/store/GoodsCommentListActivity") { withInt("_id", 1) }.get()
        waitUntil { reviews.text(R.id.tv_total) == "评价(2)" }
        assertEquals("有图(2)", reviews.text(R.id.tv_image))
        val strips = open<GoodsCommentListActivity>("/store/GoodsCommentListActivity") { withInt("_id", 2) }.get()
        waitUntil { strips.text(R.id.tv_total) == "评价(2)" }
    }
}
