/*
 * Drives the mall, reached both from the app's store tab and by its route. It checks the
 * recommended goods, the category tabs with their paged lists, the banner link, the cart entry and
 * the search. Category pages are found as GoodsHomeCateFragment instances in the activity's
 * fragment manager and told apart by cateId, not by position. The first test swaps in
 * RentingTest.HangzhouGeocoder, so the phone's position resolves to Hangzhou and the store tab can
 * load that city's goods.
 */
package com.norsavel.components.store

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norsavel.app.AppTest
import com.norsavel.components.store.adatper.goods.GoodsRecommendHomeAdapter
import com.norsavel.components.store.adatper.goods.HomeGoodsCateListAdapter
import com.norsavel.components.store.view.StoreHomeFragment
import com.norsavel.components.store.view.goods.GoodsCartActivity
import com.norsavel.components.store.view.goods.GoodsHomeCateFragment
import com.norsavel.components.store.view.goods.GoodsSearchActivity
import com.norsavel.components.store.view.goods.StoreGoodsHomeActivity
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.pagedToEnd
import com.norsavel.modules.mine.phoneAt
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The mall, opened from the store tab's "more goods": its home and categories, and its search. */
class MallTest : AppTest() {

    /**
     * Runs closeApps after every test, whether it passed or failed.
     */
    @After
    fun closeApp() = closeApps()

    @Test
    @Config(shadows = [RentingTest.HangzhouGeocoder::class])
    fun mallHomeShowsRecommendsAndEachCategorysGoods() {
        // the store tab's 更多商品, shown once its goods (for the phone's city) have come
        val main = startApp()
        // The fixed position and the geocoder shadow give the store tab a city before the tab is
        // opened.
        phoneAt(30.25, 120.18)
        // The third entry of the bottom navigation, index 2, is the store tab.
        tap(main.findViewById<ViewGroup>(R.id.main_navigation).getChildAt(2))
        val tab = main.supportFragmentManager.fragments.filterIsInstance<StoreHomeFragment>().single().requireView()
        // More goods is only tapped once the goods list holds more than one item. Until the
        // adapter is set, the count is taken as 0.
        waitUntil { (tab.findViewById<RecyclerView>(R.id.rv_goods).adapter?.itemCount ?: 0) > 1 }
        tapShown(tab.findViewById(R.id.v_goods_more))
        val mallScreen = started<StoreGoodsHomeActivity>()
        val mall = mallScreen.get()
        val recommends = mall.findViewById<RecyclerView>(R.id.rv_list)
        // Names come from the adapter's data, not the views, so rows off screen count too.
        val names = { (recommends.adapter as GoodsRecommendHomeAdapter).data.map { it.name } }
        waitUntil { names() == listOf("复合叶酸片 60粒", "排卵检测试纸 30条", "辅酶Q10软胶囊") }
        val tabs = mall.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(3, tabs.tabCount)
        val pages = { mall.supportFragmentManager.fragments.filterIsInstance<GoodsHomeCateFragment>() }
        // All three pages must exist and each must have loaded at least one item before any of
        // them is read.
        waitUntil { pages().size == 3 && pages().all { it.listAdapter.itemCount > 0 } }
        // Picks a page by its cateId. Page 1 holds two goods.
        val list = { i: Int -> pages().first { it.cateId == i }.requireView().findViewById<RecyclerView>(R.id.rv_list) }
        waitUntil { list(1).shown(R.id.tv_name) == listOf("复合叶酸片 60粒", "辅酶Q10软胶囊") }
        // 孕产用品: a page of 20, the 21st appended once scrolled to its end
        tapShown(tabs.getTabAt(2)!!.view)
        // The third tab moves the pager to index 2, the page whose cateId is 3.
        assertEquals(2, mall.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        val maternity = list(3)
        val goods = maternity.adapter as HomeGoodsCateListAdapter
        waitUntil { maternity.pagedToEnd() }
        // The first page of 20 plus the appended 21st makes 21.
        assertEquals(21, goods.data.size)
        assertEquals(listOf("孕妇护腰枕", "孕产护理套装 01"), goods.data.take(2).map { it.name })
        // The 21 items are the pillow followed by sets 01 to 20, so the last name is set 20.
        assertEquals("孕产护理套装 20", maternity.texts(R.id.tv_name).last())
        // the mall's banner opens its link in the browser
        tapShown(mall.findViewById<View>(R.id.bv_banner).bannerPages()[0])
        nextStarted()!!.let {
            assertEquals("com.norsavel.components.browser.WebActivity", it.component?.className)
            assertEquals("商城新品", it.getStringExtra("_title"))
            // The banner's title and link pass to the browser in "_title" and "_web_link".
            assertTrue(it.getStringExtra("_web_link")!!.endsWith("/h5/goods/detail?id=2"))
        }
        // the cart
        tapShown(mall.findViewById(R.id.v_cart))
        started<GoodsCartActivity>()
        // turned: the category pages come back from their arguments
        val turned = mallScreen.recreate().get().supportFragmentManager.fragments.filterIsInstance<GoodsHomeCateFragment>()
        waitUntil { turned.any { it.cateId == 1 && it.listAdapter.itemCount > 0 } }
    }

    @Test
    fun searchFindsGoodsByName() {
        // Opens the mall by route alone, without startApp or the store tab.
        val mall = open<StoreGoodsHomeActivity>("/store/StoreGoodsHomeActivity").get()
        tap(mall.findViewById(R.id.v_search_layout))
        val search = started<GoodsSearchActivity>().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        // every goods, a page of 20 then the rest; the paging ended before the search
        waitUntil { list.pagedToEnd() }
        // 24 is a first page of 20 plus 4. Waiting for pagedToEnd first keeps a late page from
        // landing on top of the search results.
        assertEquals(24, search.listAdapter.data.size)
        // The search runs on the keyboard's search action, not on each typed letter.
        search.findViewById<EditText>(R.id.et_search).apply { setText("试纸") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.shown(R.id.tv_name) == listOf("排卵检测试纸 30条") }
    }
}
