package com.norsavel.components.store

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norsavel.app.AppTest
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.components.store.view.PostDynamicSelectGoodsActivity
import com.norsavel.components.store.view.PostDynamicSelectedGoodsActivity
import com.norsavel.components.store.view.goods.PostDynamicSelectGoodsFragment
import com.norsavel.components.store.view.renting.PostDynamicSelectRentingFragment
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.texts
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 16, the store's side: goods and apartments linked to a post go back to the post screen. */
class PostLinkTest : AppTest() {

    @Test
    fun pickedGoodsAndApartmentsGoBackToThePost() {
        var back: List<List<Int?>>? = null
        // as the post screen asks, with the goods it already links
        ServiceFactory.storeService!!.startSelectDynamicGoods(arrayListOf(4), null, null) { g, r, p -> back = listOf(g, r, p) }
        val select = started<PostDynamicSelectGoodsActivity>()
        val screen = select.get()
        for ((tab, name) in listOf(1 to "复合叶酸片 60粒", 2 to "徐汇衡山路·静享公寓")) {
            screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
            val page = PostDynamicSelectGoodsFragment::class.takeIf { tab == 1 } ?: PostDynamicSelectRentingFragment::class
            val list = { screen.supportFragmentManager.fragments.single { page.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.rv_list) }
            waitUntil { runCatching { list().shown(R.id.tv_name)!!.contains(name) }.getOrDefault(false) }
            tap(list().row(R.id.tv_name, name))
        }
        waitUntil { screen.text(R.id.tv_msg) == "3" }
        screen.tap(R.id.tv_goods)
        val picked = started<PostDynamicSelectedGoodsActivity>().get()
        assertEquals(listOf("复合叶酸片 60粒", "辅酶Q10软胶囊"), picked.findViewById<RecyclerView>(R.id.rv_goods).texts(R.id.tv_name))
        assertEquals(listOf("徐汇衡山路·静享公寓"), picked.findViewById<RecyclerView>(R.id.rv_renting).texts(R.id.tv_name))
        picked.tap(R.id.btn_ok)
        waitUntil { screen.isFinishing }
        select.pause().stop().destroy()
        assertEquals(listOf(listOf(4, 1), listOf(2), emptyList()), back)
    }
}
