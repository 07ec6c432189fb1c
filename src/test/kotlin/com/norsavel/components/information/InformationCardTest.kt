/*
 * Covers the information-card screens reached from the mine tab's card entry. Each test logs in
 * with its own phone and creates its data through backend helpers before calling openCards. The
 * list loads 20 cards per page, newest first, and loads the next page once its last row is laid
 * out. A row's verify-ID icon opens either the preview or the verification pager, depending on how
 * far the card got. Other tests fill a new card through the two verification fragments, replace
 * one ID photo through its preview dialog, and add and delete a report picture per category.
 * Results are checked on screen and through api calls.
 */
package com.norsavel.components.information

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.base.medial.view.dialog.PreviewPhotoDialog
import com.norsavel.components.information.adatper.InformationCardListAdapter
import com.norsavel.components.information.view.InformationCardActivity
import com.norsavel.components.information.view.InformationPreviewActivity
import com.norsavel.components.information.view.ReportBookActivity
import com.norsavel.components.information.view.verify.VerifyIDInfoFragment
import com.norsavel.components.information.view.verify.VerifyInfoActivity
import com.norsavel.components.information.view.verify.VerifyPersonInfoFragment
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.mineTab
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapMenu
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Information cards from the mine tab: the list, a new card, ID photos and the report book. */
class InformationCardTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    private fun openCards(): Pair<InformationCardActivity, RecyclerView> {
        val (_, mine) = mineTab()
        mine.tapMenu("信息卡")
        // Returns the activity together with its list so callers can destructure both.
        val cards = started<InformationCardActivity>().get()
        return cards to cards.findViewById(R.id.rv_list)
    }

    /** The row of card [index] laid out; a tap on its [view]. */
    private fun RecyclerView.tapRow(index: Int, view: Int) {
        scrollToPosition(index)
        // The result is dropped. The call is made so the scrolled-to row is laid out before
        // getViewByPosition looks it up; the !! fails the test if the view still isn't there.
        rows()
        tap((adapter as InformationCardListAdapter).getViewByPosition(index, view)!!)
    }

    @Test
    fun cardsLoadByPageAndOpenAtTheStepReached() {
        logIn("13900001520")
        // %02d pads the index, so card 1 gets a phone ending in 01 and card 21 one ending in 21.
        val ids = (1..21).map { newCard("持卡人$it", "139000015%02d".format(it)) }
        // Only the oldest card gets ID photos, so it is the only one whose ID icon opens the
        // preview.
        certify(ids[0])
        val (_, list) = openCards()
        val adapter = list.adapter as InformationCardListAdapter
        waitUntil { adapter.data.size == 20 }
        // The first page holds 20 of the 21 cards, newest first, so card 21 leads and card 1 is
        // left for the next page.
        assertEquals(listOf("持卡人21", "持卡人20"), list.texts(R.id.tv_name).take(2))
        // The newest card has personal info only, and shows 33% completeness.
        assertEquals("完善度 33%", list.texts(R.id.tv_perfection)[0])
        // the end of the list brings the next page: the oldest card, its ID photos in
        list.scrollToPosition(adapter.itemCount - 1)
        // Scrolling to the last item and laying it out brings the second page, so the size reaches
        // 21.
        list.rows()
        waitUntil { adapter.data.size == 21 }
        assertEquals("持卡人1", adapter.data[20].userName)
        // Index 20 is card 1, the certified one, so its ID icon opens the preview carrying its id.
        list.tapRow(20, R.id.iv_verify_id)
        assertEquals(ids[0], started<InformationPreviewActivity>().get().intent.getIntExtra("_id", 0))
        // a card with its personal info only goes on at the ID step
        list.tapRow(19, R.id.iv_verify_id)
        // Index 19 holds card 2, which never got ID photos. The wait below expects the pager on
        // its second page.
        val verify = started<VerifyInfoActivity>().get()
        waitUntil { verify.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem == 1 }
    }

    @Test
    fun aNewCardTakesPersonalInfoWithItsCodeThenIdPhotos() {
        logIn("13900001530")
        val (_, list) = openCards()
        // The add-card entry sits in the adapter's footer, which is present only once the list has
        // loaded; its first child is tapped.
        waitUntil { (list.adapter as InformationCardListAdapter).footerLayout != null }
        tap((list.adapter as InformationCardListAdapter).footerLayout!!.getChildAt(0))
        val verify = started<VerifyInfoActivity>().get()
        val person = verify.supportFragmentManager.fragments.filterIsInstance<VerifyPersonInfoFragment>().single().requireView()
        // Writes straight into the fragment's own view, since the fields live there and not in the
        // activity.
        fun type(id: Int, text: String) = person.findViewById<TextView>(id).setText(text)
        // a missing field is refused, one at a time
        tap(person.findViewById(R.id.btn_next))
        // Each tap reports only the first empty field, so the fields are filled one prompt at a
        // time.
        assertEquals("请输入姓名", toast())
        type(R.id.et_name, "林小满")
        type(R.id.et_phone, "13900001531")
        tap(person.findViewById(R.id.btn_next))
        assertEquals("请输入验证码", toast())
        tap(person.findViewById(R.id.tv_sms_get))
        waitUntil { toast() == "验证码已发送" }
        // The countdown shows 59S once the code request has been accepted, so the code is read
        // only after it was sent.
        waitUntil { person.findViewById<TextView>(R.id.tv_sms_get).text == "59S" }
        // The code is the last one the test backend recorded for that phone.
        type(R.id.et_sms, backend.lastCode("13900001531"))
        type(R.id.et_idcard, "330106199305061234")
        tap(person.findViewById(R.id.btn_next))
        val pager = verify.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        // The pager reaches page 1 only after the personal step is accepted.
        waitUntil { pager.currentItem == 1 }
        // the ID step: both sides from the album, uploaded, and the card saved
        waitUntil { verify.supportFragmentManager.fragments.any { it is VerifyIDInfoFragment && it.view != null } }
        val id = verify.supportFragmentManager.fragments.filterIsInstance<VerifyIDInfoFragment>().single().requireView()
        tap(id.findViewById(R.id.btn_next))
        assertEquals("请上传身份证正反面", toast())
        tap(id.findViewById(R.id.v_face_bg))
        pickPicture("face.png")
        tap(id.findViewById(R.id.v_back_bg))
        pickPicture("back.png")
        tap(id.findViewById(R.id.btn_next))
        waitUntil { verify.isFinishing }
        // The newest card is first in card/list, so index 0 is the one just saved.
        val card = api("card/list").getJSONArray("data").getJSONObject(0)
        assertEquals("林小满", card.getString("real_name"))
        assertTrue(card.getString("idcard_portrait").contains("/files/"))
        assertTrue(card.getString("idcard_emblem").contains("/files/"))
    }

    @Test
    fun idPhotosAreShownAndOneReplaced() {
        logIn("13900001540")
        val card = newCard("周一一", "13900001541")
        // Certifying gives the card the photo paths that the checks at the end compare against.
        certify(card)
        val (_, list) = openCards()
        waitUntil { (list.adapter as InformationCardListAdapter).data.size == 1 }
        list.tapRow(0, R.id.iv_verify_id)
        val preview = started<InformationPreviewActivity>().get()
        waitUntil { preview.findViewById<TextView>(R.id.tv_name).text == "周一一" }
        assertEquals("13900001541", preview.findViewById<TextView>(R.id.tv_phone).text.toString())
        // the front side: its preview offers another upload, from the album
        tap(preview.findViewById(R.id.iv_id_face))
        // single() fails if the preview activity holds anything other than exactly one such
        // dialog.
        val dialog = preview.supportFragmentManager.fragments.filterIsInstance<PreviewPhotoDialog>().single()
        tap(dialog.requireView().findViewById(R.id.tv_affirm))
        pickPicture("face2.png")
        // Only the front side is replaced: the portrait path changes while the emblem keeps its
        // earlier path.
        waitUntil { api("card/detail", "id" to card).getString("idcard_portrait") != "/files/portrait.png" }
        assertEquals("/files/emblem.png", api("card/detail", "id" to card).getString("idcard_emblem"))
    }

    @Test
    fun reportBookAddsAndDeletesAPicturePerCategory() {
        logIn("13900001550")
        val card = newCard("吴二二", "13900001551")
        val (_, list) = openCards()
        waitUntil { (list.adapter as InformationCardListAdapter).data.size == 1 }
        list.tapRow(0, R.id.iv_verify_report)
        val book = started<ReportBookActivity>().get()
        // The book shows three category groups; the wait covers the list being loaded after the
        // screen opens.
        waitUntil { book.findViewById<RecyclerView>(R.id.rv_list1)?.adapter?.itemCount == 3 }
        val groups = book.findViewById<RecyclerView>(R.id.rv_list1)
        assertEquals("* 雌性激素FSH", groups.texts(R.id.tv_name)[0])
        // the first category's "+" tile: a picture from the album goes up
        val tiles = { groups.rows()[0].findViewById<RecyclerView>(R.id.rv_list) }
        tap(tiles().rows()[0])
        pickPicture("fsh.png")
        waitUntil { api("medical-report/reports", "card_id" to card).getJSONArray("list").length() == 1 }
        // The first group on screen is stored as category 1.
        assertEquals(1, api("medical-report/reports", "card_id" to card).getJSONArray("list").getJSONObject(0).getInt("category"))
        // Two tiles: the uploaded picture and the "+" tile.
        waitUntil { tiles().adapter?.itemCount == 2 }
        // and its delete mark takes it off again
        tap(tiles().rows()[0].findViewById<View>(com.norsavel.components.piazza.R.id.v_delete))
        waitUntil { api("medical-report/reports", "card_id" to card).getJSONArray("list").length() == 0 }
        // With the picture gone the group still shows at least its "+" tile.
        assertNotEquals(0, tiles().adapter?.itemCount)
    }
}
