package com.norsavel.components.store

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norsavel.app.AppTest
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.components.piazza.view.post.PiazzaPostForImageActivity
import com.norsavel.components.store.view.PostDynamicSelectGoodsActivity
import com.norsavel.components.store.view.PostDynamicSelectedGoodsActivity
import com.norsavel.components.store.view.combo.PostDynamicSelectPricingFragment
import com.norsavel.components.store.view.goods.PostDynamicSelectGoodsFragment
import com.norsavel.components.store.view.renting.PostDynamicSelectRentingFragment
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.row
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapAfterPause
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** Linking to a post, the store's side: packages, goods and apartments linked to a post go back to the post screen. */
class PostLinkTest : AppTest() {

    @Test
    fun pickedGoodsAndApartmentsGoBackToThePost() {
        logIn("13900000165")
        // the image post screen, its album answered with a picture
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceFactory.piazzaService!!.postImage(home)
        val post = started<PiazzaPostForImageActivity>().get()
        pickPicture()
        post.tap(R.id.v_select_goods_layout)
        val select = started<PostDynamicSelectGoodsActivity>()
        val screen = select.get()
        val pages = listOf(PostDynamicSelectPricingFragment::class, PostDynamicSelectGoodsFragment::class, PostDynamicSelectRentingFragment::class)
        for ((tab, name) in listOf(0 to "试管婴儿全程服务方案（杭州）", 1 to "复合叶酸片 60粒", 2 to "徐汇衡山路·静享公寓")) {
            screen.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
            val list = { screen.supportFragmentManager.fragments.single { pages[tab].isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.rv_list) }
            waitUntil { runCatching { list().shown(R.id.tv_name)!!.contains(name) }.getOrDefault(false) }
            // the row as the list shows it at the tap: one found before a reload has lost its position and drops the tap
            tapAfterPause { list().row(R.id.tv_name, name) }
        }
        waitUntil { screen.text(R.id.tv_msg) == "3" }
        tapShown(screen.findViewById(R.id.tv_goods))
        val picked = started<PostDynamicSelectedGoodsActivity>().get()
        assertEquals(listOf("试管婴儿全程服务方案（杭州）"), picked.findViewById<RecyclerView>(R.id.rv_pricing).texts(R.id.tv_name))
        assertEquals(listOf("复合叶酸片 60粒"), picked.findViewById<RecyclerView>(R.id.rv_goods).texts(R.id.tv_name))
        assertEquals(listOf("徐汇衡山路·静享公寓"), picked.findViewById<RecyclerView>(R.id.rv_renting).texts(R.id.tv_name))
        tapShown(picked.findViewById(R.id.btn_ok))
        waitUntil { screen.isFinishing }
        select.pause().stop().destroy()
        // back on the post screen, the badge counts the links
        waitUntil { post.text(R.id.tv_msg) == "3" }
    }
}
