/*
 * Drives the goods screens end to end against the backend reached through api(). Tests that touch
 * a cart or an order log in as their own number, so their carts and orders stay apart. Screens are
 * opened by route or caught as they start, then polled with waitUntil until their lists and texts
 * arrive. Cart and order state is checked both on screen and by querying the backend directly.
 */
package com.norsavel.components.store

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.base.medial.AppConfig
import com.norsavel.components.store.view.goods.GoodsApplyOrderActivity
import com.norsavel.components.store.view.goods.GoodsCartActivity
import com.norsavel.components.store.view.goods.GoodsCommentListActivity
import com.norsavel.components.store.view.goods.GoodsDetailActivity
import com.norsavel.components.store.view.order.GoodsMyOrderListFragment
import com.norsavel.components.store.view.order.StoreGoodsMyOrderActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.open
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
import com.norsavel.modules.mine.view.MineAddressListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Goods: the detail, SKU and cart; reviews; the cart; checking out and paying. */
class GoodsTest : AppTest() {

    /**
     * Runs closeApps after every test, whether it passed or failed.
     */
    @After
    fun closeApp() = closeApps()

    /**
     * Opens the goods detail screen by its route, with the goods id in "_id", and returns the
     * created activity. Each call opens a new screen, so the first test holds both detail screens
     * at once.
     */
    private fun detail(id: Int) = open<GoodsDetailActivity>("/store/GoodsDetailActivity") { withInt("_id", id) }.get()

    /**
     * Reads the logged-in user's cart from the backend and renders each line as "sku name count",
     * e.g. "120粒装 2". The whole cart can then be compared with one list equality.
     */
    private fun cartLines() = api("cart/list").getJSONArray("list").let { l ->
        (0 until l.length()).map { l.getJSONObject(it).run { "${getString("goods_sku_name")} ${getInt("number")}" } }
    }

    @Test
    fun goodsDetailAddsThePickedSkusToTheCart() {
        // the app started, so its config (the customer service link) has come
        startApp()
        logIn("13900000860")
        val folic = detail(1)
        waitUntil { folic.text(R.id.tv_title) == "复合叶酸片 60粒" }
        // tv_ok opens the SKU sheet. pickSku(1) takes its second row and raises the count from 1
        // to 2 before confirming, which is why the selection reads "120粒装  2件".
        folic.tap(R.id.tv_ok)
        pickSku(1)
        waitUntil { folic.text(R.id.tv_cart_count) == "1" }
        assertEquals("已加入购物车", toast())
        assertEquals("120粒装  2件", folic.text(R.id.tv_skus_select_value))
        val pillow = detail(3)
        waitUntil { pillow.text(R.id.tv_title) == "孕妇护腰枕" }
        pillow.tap(R.id.tv_ok)
        pickSku(1)
        // The badge counts cart lines, not pieces. It reads 2 after the pillow, although each of
        // the two lines holds two pieces.
        waitUntil { pillow.text(R.id.tv_cart_count) == "2" }
        assertEquals(listOf("120粒装 2", "粉色 2"), cartLines())
        // shared: the sheet offers WeChat, not installed here
        sharesToWechat { pillow.tap(R.id.iv_share) }
        // the customer service, in the browser
        pillow.tap(R.id.iv_service)
        // The service icon starts the browser screen with the customer service URL from the config
        // that startApp loaded.
        nextStarted()!!.let {
            assertEquals("com.norsavel.components.browser.WebActivity", it.component?.className)
            assertEquals(AppConfig.appConfigLiveData.value!!.customer_service!!.url, it.getStringExtra("_web_link"))
        }
    }

    @Test
    fun reviewsShowTheirCountsAndOpenTheirPhotos() {
        val folic = detail(1)
        // The detail loads its review preview after opening, so poll until the one review is
        // listed.
        waitUntil { folic.findViewById<RecyclerView>(R.id.rv_comment).texts(R.id.tv_comment) == listOf("吃了两盒，包装很好。") }
        folic.tap(R.id.v_view_more)
        val reviews = started<GoodsCommentListActivity>().get()
        // The folic tablets have one review, and it has a photo, so the total and the photo count
        // are both 1.
        waitUntil { reviews.text(R.id.tv_total) == "评价(1)" }
        assertEquals("有图(1)", reviews.text(R.id.tv_image))
        val rows = reviews.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows.shown(R.id.tv_comment) == listOf("吃了两盒，包装很好。") }
        // Tapping the review's first photo opens a viewer whose "_content" list holds that single
        // photo URL.
        tap(rows.rows()[0].findViewById(R.id.iv_image1))
        assertTrue(nextStarted()!!.getStringArrayListExtra("_content")!!.single().endsWith("/files/gc1.png"))

        // Goods 2 is opened directly by route. Its one review has no photo, so 有图 shows 0 while 全部
        // shows 1.
        val strips = open<GoodsCommentListActivity>("/store/GoodsCommentListActivity") { withInt("_id", 2) }.get()
        waitUntil { strips.text(R.id.tv_image) == "有图(0)" }
        assertEquals("全部(1)", strips.text(R.id.tv_all))
    }

    @Test
    fun cartChangesCountsSelectsAndDeletes() {
        logIn("13900000880")
        // Three SKUs go into the cart through the backend, one piece each, before the cart screen
        // opens. Its first load therefore shows three lines.
        for (sku in listOf(1, 3, 4)) api("cart/add", "goods_sku_id" to sku, "number" to 1)
        val cart = open<GoodsCartActivity>("/store/GoodsCartActivity").get()
        val list = cart.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { list.texts(R.id.tv_name).size == 3 }
        tap(list.row(R.id.tv_name, "复合叶酸片 60粒").findViewById(R.id.tv_add))
        // The count changes on the server, so wait for the row to redraw with 2 instead of reading
        // it right after the tap.
        waitUntil { list.row(R.id.tv_name, "复合叶酸片 60粒").findViewById<TextView>(R.id.tv_count).text == "2" }
        tap(list.row(R.id.tv_name, "复合叶酸片 60粒").findViewById(R.id.cb_check_layout))
        // Only the folic line is ticked and it holds two packs, so ¥136.0 is twice a pack price of
        // ¥68.0.
        assertEquals("¥136.0", (cart.bottom(R.id.tv_price) as TextView).text)
        // three strips alone: ¥119.7, in cents
        val strips = { list.row(R.id.tv_name, "排卵检测试纸 30条") }
        for (count in listOf("2", "3")) {
            tap(strips().findViewById(R.id.tv_add))
            waitUntil { strips().findViewById<TextView>(R.id.tv_count).text == count }
        }
        // Ticking the strips and then unticking the folic line leaves the three strips alone in
        // the total.
        tap(strips().findViewById(R.id.cb_check_layout))
        tap(list.row(R.id.tv_name, "复合叶酸片 60粒").findViewById(R.id.cb_check_layout))
        assertEquals("¥119.7", (cart.bottom(R.id.tv_price) as TextView).text)
        // a long press offers to delete one line
        list.row(R.id.tv_name, "排卵检测试纸 30条").performLongClick()
        // The long press opens a popup window, not a dialog, so its delete button is found through
        // the application's latest popup window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tv_delete))
        waitUntil { list.texts(R.id.tv_name) == listOf("复合叶酸片 60粒", "孕妇护腰枕") }
        // SKU 1 added here is the 60粒装 option. The pillow line keeps its single piece.
        assertEquals(listOf("60粒装 2", "灰色 1"), cartLines())
        // managing: all selected, deleted after asking
        cart.tap(R.id.tv_right)
        tap(cart.bottom(R.id.tv_select_all))
        tap(cart.bottom(R.id.tv_delete))
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { list.texts(R.id.tv_name).isEmpty() }
        assertEquals(emptyList<String>(), cartLines())
    }

    @Test
    fun checkoutWithAPickedAddressEndsUnpaidInMyOrders() {
        logIn("13900000890")
        addAddress("王小雨", "13900000891")
        // The second address is not the default. The order screen therefore first shows 王小雨, and
        // 李阿杰 must be picked by hand.
        addAddress("李阿杰", "13900000892", default = 0)
        api("cart/add", "goods_sku_id" to 6, "number" to 2)
        val cart = open<GoodsCartActivity>("/store/GoodsCartActivity").get()
        waitUntil { cart.findViewById<RecyclerView>(R.id.rv_list).texts(R.id.tv_name) == listOf("辅酶Q10软胶囊") }
        tapShown(cart.bottom(R.id.tv_select_all))
        tapShown(cart.bottom(R.id.v_balance_layout))
        val order = started<GoodsApplyOrderActivity>().get()
        waitUntil { order.text(R.id.tv_name) == "王小雨" }
        // The address row opens the address list for picking. Tapping a row there sends it back,
        // and the order screen shows the new consignee at once.
        tapShown(order.findViewById(R.id.v_address_layout))
        val pick = started<MineAddressListActivity>().get()
        val rows = pick.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { rows.shown(R.id.tv_name)?.contains("李阿杰") == true }
        tapShown(rows.row(R.id.tv_name, "李阿杰"))
        assertEquals("李阿杰", order.text(R.id.tv_name))
        // WeChat is refused because it is not installed and leaves the order unpaid. Alipay is
        // then chosen, and its payment ends cancelled.
        tapShown(order.findViewById(R.id.v_wechat_pay))
        tapShown(order.bottom(R.id.tv_balance))
        waitUntil { toast() == "您未安装微信" }
        tapShown(order.findViewById(R.id.v_alipay))
        tapShown(order.bottom(R.id.tv_balance))
        waitUntil { toast() == "支付已取消" }
        // show_type 1 asks the backend for the user's unpaid orders. The first of them must carry
        // the picked consignee and the order's price.
        val unpaid = api("order/list", "show_type" to 1).getJSONArray("data").getJSONObject(0)
        assertEquals("李阿杰", unpaid.getString("consignee"))
        assertEquals("256.00", unpaid.getString("actual_price"))
        // my orders open on the unpaid tab, which lists it
        val mine = started<StoreGoodsMyOrderActivity>().get()
        // The "_type" extra of 1 selects the tab the order list opens on.
        assertEquals(1, mine.intent.getIntExtra("_type", 0))
        val list = { mine.supportFragmentManager.fragments.filterIsInstance<GoodsMyOrderListFragment>()
            .first { it.cateId == 1 }.requireView().findViewById<RecyclerView>(R.id.rv_list) }
        // runCatching covers the time before the fragment with cateId 1 exists or has a view.
        // first throws when nothing matches and requireView throws before the view is made, so the
        // poll simply tries again.
        waitUntil { runCatching { list().shown(R.id.tv_name) }.getOrNull() == listOf("辅酶Q10软胶囊") }
    }
}
