/*
 * Walks the plan application from the notices screen to the orders list. Helpers build a certified
 * card whose ID number gives a chosen age, sign on the writing board with synthetic touch events,
 * find the WebView inside a screen's web layout, and tap views by their text. Screens opened for a
 * result are answered with hears. The tests pass a HospitalCarrierBean between screens in the
 * _data extra and check what each step adds: the health status and signatures from the notices,
 * the submitted order on the backend, and the plans priced for each applicant's age in the orders
 * tab. A fourth test adds ID photos from the submit screen.
 */
package com.norsavel.components.information

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.components.information.view.PdfFragment
import com.norsavel.components.information.view.QuestionnaireActivity
import com.norsavel.components.information.view.SubmitEndActivity
import com.norsavel.components.information.view.SubmitVerifyIdInfoActivity
import com.norsavel.components.information.view.WritingBoardActivity
import com.norsavel.components.information.view.inform.ContractDetailActivity
import com.norsavel.components.information.view.inform.InformStateActivity
import com.norsavel.components.information.view.verify.ReferToVerifyReportActivity
import com.norsavel.components.store.view.combo.PricingOrderDetailActivity
import com.norsavel.components.store.view.indent.MineIndentActivity
import com.norsavel.components.store.view.indent.MinePricingFragment
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.refuses
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.view.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The plan application: the notices, submitting, "not examined yet" and the ID during an application. */
class InformationPlanTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    /** A signature drawn on the board that [caller] opened, uploaded, and handed back to it. */
    private fun sign(caller: Activity) {
        val board = started<WritingBoardActivity>().get()
        val pad = board.findViewById<View>(R.id.lpv_path)
        // Down time and event time are both 0, and x is used for both coordinates, so the stroke
        // runs diagonally from (5,5) to (40,40).
        fun touch(action: Int, x: Float) = pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0))
        touch(MotionEvent.ACTION_DOWN, 5f)
        touch(MotionEvent.ACTION_MOVE, 40f)
        touch(MotionEvent.ACTION_UP, 40f)
        tap(board.findViewById(R.id.tv_ok))
        waitUntil { board.isFinishing }
        // The board finishes once its OK is handled. Handing its result back is how the caller
        // receives the signature.
        caller.hears(board)
    }

    /** What [screen], started for a result, finished with, delivered to its caller. */
    private fun Activity.hears(screen: Activity) =
        shadowOf(this).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    private fun Activity.web(): WebView {
        // The WebView may be added to web_layout after the screen starts, so the search is
        // repeated until it is found.
        waitUntil { find(findViewById<ViewGroup>(R.id.web_layout)) != null }
        return find(findViewById<ViewGroup>(R.id.web_layout))!!
    }

    /**
     * Depth-first: returns the first WebView, in child order, found in the tree below v; returns
     * null when there is none.
     */
    private fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun Activity.tapText(text: String) = tap(find(window.decorView, text)!!)

    /**
     * Same walk, matching the first TextView whose text equals the string.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** An ID number of someone [age] years old this year. */
    private fun idOfAge(age: Int) = "330106${Calendar.getInstance().get(Calendar.YEAR) - age}01011234"

    private fun card(phone: String): Int {
        logIn(phone)
        // idOfAge puts the birth year after the six-digit prefix: age 30 gives the current year
        // minus 30, followed by 0101 and 1234. Certifying gives the card its ID photos.
        return newCard("郑三三", phone, idOfAge(30)).also { certify(it) }
    }

    @Test
    fun theThreeNoticesReadAndSignedLeadToTheReports() {
        val card = card("13900001560")
        val state = open<InformStateActivity>("/information/InformStateActivity") {
            // Hospital 1 and doctor 0 are the same values used by the other tests.
            withSerializable("_data", HospitalCarrierBean(hospitalId = 1, doctorId = 0, cardId = card))
        }.get()
        // Submitting before any notice is done is turned back with the questionnaire prompt.
        state.refuses(R.id.tv_ok, "请仔细阅读《健康问卷》\n并选择健康状态与签名")
        // the health questionnaire: the page's script gives the health state, then asks for a signature
        state.tap(R.id.ll_inform_1)
        val health = started<ContractDetailActivity>().get()
        val js = shadowOf(health.web()).getJavascriptInterface("android")
        // The first value, 1, is what carrier.healthStatus holds at the end of the test.
        js.javaClass.getMethod("androidjava", Int::class.java).invoke(js, 1)
        js.javaClass.getMethod("androidjava", Int::class.java).invoke(js, 3)
        // Idling lets any main-thread work posted by the two calls run before the board is opened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        sign(health)
        // After signing, the questionnaire page is reloaded with a sign parameter in its URL.
        assertTrue(shadowOf(health.web()).lastLoadedUrl.contains("sign="))
        tap(health.findViewById(R.id.tv_ok))
        state.hears(health)
        // the plan terms are read; the customer declaration is signed
        state.tap(R.id.ll_inform_2)
        val terms = started<ContractDetailActivity>().get()
        // The terms need no signature, so OK is accepted straight away.
        tap(terms.findViewById(R.id.tv_ok))
        state.hears(terms)
        state.tap(R.id.ll_inform_3)
        val declaration = started<ContractDetailActivity>().get()
        declaration.refuses(R.id.tv_ok, "您还未签名")
        shadowOf(declaration.web()).getJavascriptInterface("android").let { it.javaClass.getMethod("androidjava", Int::class.java).invoke(it, 3) }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        sign(declaration)
        tap(declaration.findViewById(R.id.tv_ok))
        state.hears(declaration)
        // Each of the three notice rows shows an image once its screen has returned.
        assertTrue(listOf(R.id.iv_inform_1, R.id.iv_inform_2, R.id.iv_inform_3).all { state.findViewById<ImageView>(it).drawable != null })
        state.tap(R.id.tv_ok)
        // The next screen receives the carrier with this card, health status 1 and both signatures
        // uploaded.
        val carrier = started<ReferToVerifyReportActivity>().get().hospitalCarrierBean!!
        assertEquals(card, carrier.cardId)
        assertEquals(1, carrier.healthStatus)
        assertTrue(carrier.health_sign!!.contains("/files/") && carrier.inform_sign!!.contains("/files/"))
    }

    /** The "+" tile of the checklist's group [row]: a picture from the album goes up and shows in the group. */
    private fun upload(groups: RecyclerView, row: Int) {
        // A lambda, so each use reads the group's current inner list after it is rebound.
        val tiles = { groups.rows()[row].findViewById<RecyclerView>(R.id.rv_list) }
        tap(tiles().rows()[0])
        pickPicture("r$row.png")
        // Two items: the uploaded picture and the "+" tile.
        waitUntil { tiles().adapter?.itemCount == 2 }
    }

    @Test
    fun theApplicationGoesInWithItsRequiredReports() {
        val card = card("13900001570")
        val main = startApp()
        // The carrier already holds both signatures and health status 1, so the notices are
        // skipped.
        val carrier = HospitalCarrierBean(hospitalId = 1, doctorId = 0, cardId = card, inform_sign = "/files/i.png", health_sign = "/files/h.png", healthStatus = 1)
        val refer = open<ReferToVerifyReportActivity>("/information/ReferToVerifyReportActivity") { withSerializable("_data", carrier) }.get()
        // the screen's checklist has loaded its (empty) groups
        val groups = refer.findViewById<RecyclerView>(R.id.rv_list1)
        waitUntil { groups.adapter?.itemCount == 3 }
        tap(refer.findViewById(R.id.tv_ok))
        // An empty submit shows a dialog rather than a toast; the wait lasts until topDialog stops
        // throwing.
        waitUntil { runCatching { topDialog() }.isSuccess }
        assertEquals("请上传体检报告", topDialog().findViewById<TextView>(R.id.tv_subtitle).text.toString())
        tap(topDialog().findViewById(R.id.tv_affirm))
        // a picture in the first two required groups is not enough; the third one is
        upload(groups, 0)
        upload(groups, 1)
        refer.tap(R.id.tv_ok)
        waitUntil { toast() == "请上传必填项" }
        // The third group is required too; only with it filled does the submit go through.
        upload(groups, 2)
        refer.tap(R.id.tv_ok)
        val end = whenStarted<SubmitEndActivity>()
        val order = api("plan-order/list").getJSONArray("data").getJSONObject(0)
        assertEquals(card, order.getInt("card_id"))
        assertEquals("/files/i.png", order.getString("inform_sign"))
        // its OK goes back to the main screen
        end.tap(R.id.tv_ok)
        // OK on the end screen closes it and the checklist, leaving the main screen open.
        assertTrue(end.isFinishing && refer.isFinishing && !main.isFinishing)

        // another applicant's, 37 years old, her reports in
        val older = newCard("郑四四", "13900001571", idOfAge(37)).also { certify(it) }
        (1..3).forEach { report(older, it) }
        // copy keeps the signatures and status and only changes the card.
        open<ReferToVerifyReportActivity>("/information/ReferToVerifyReportActivity") { withSerializable("_data", carrier.copy(cardId = older)) }.get().tap(R.id.tv_ok)
        whenStarted<SubmitEndActivity>()
        // in my orders (mine tab), each the hospital's plan for the applicant's age, at its price
        tap(main.findViewById<ViewGroup>(R.id.main_navigation).getChildAt(5))
        tap(main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView().findViewById(R.id.tv_my_order))
        val indent = started<MineIndentActivity>().get()
        waitUntil { indent.supportFragmentManager.fragments.any { it is MinePricingFragment && it.isResumed } }
        val list = indent.supportFragmentManager.fragments.first { it is MinePricingFragment }.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The newest order comes first. The 37-year-old's order, made second, shows the age-banded
        // plan at 45800.00. The 30-year-old's order shows the general plan at 39800.00.
        val plans = listOf("试管婴儿全程服务方案（杭州·35-39岁）" to "45800.00", "试管婴儿全程服务方案（杭州）" to "39800.00")
        waitUntil { list.shown(R.id.tv_order_name) == plans.map { it.first } }
        plans.forEachIndexed { k, (plan, price) ->
            tap(list.rows()[k])
            val detail = started<PricingOrderDetailActivity>().get()
            // Each row opens a detail screen that must show the same plan name and price.
            waitUntil { detail.text(R.id.tv_set_meal) == plan && detail.text(R.id.tv_order_price_value) == price }
        }
    }

    @Test
    fun notExaminedYetTheQuestionnaireIsSignedAndTheApplicationGoesOn() {
        val card = card("13900001580")
        (1..3).forEach { report(card, it) }
        // as the notices' screen hands it on, with the customer declaration signed
        val refer = open<ReferToVerifyReportActivity>("/information/ReferToVerifyReportActivity") {
            // Only the declaration signature is set. The questionnaire path supplies the health
            // signature and status.
            withSerializable("_data", HospitalCarrierBean(hospitalId = 1, doctorId = 0, cardId = card, inform_sign = "/files/i58.png"))
        }.get()
        refer.tapText("还未体检")
        // The controller is kept so the screen can be recreated at the end.
        val questionnaireScreen = started<QuestionnaireActivity>()
        val questionnaire = questionnaireScreen.get()
        questionnaire.refuses(R.id.tv_ok, "您还未签名")
        questionnaire.tapText("签名")
        sign(questionnaire)
        waitUntil { toast() == "签名成功" }
        questionnaire.tap(R.id.tv_ok)
        // Confirming the dialog starts a new checklist screen, and that screen submits.
        tap(topDialog().findViewById(R.id.tv_ok))
        val next = started<ReferToVerifyReportActivity>().get()
        tap(next.findViewById(R.id.tv_ok))
        whenStarted<SubmitEndActivity>()
        val order = api("plan-order/list").getJSONArray("data").getJSONObject(0)
        assertEquals(card, order.getInt("card_id"))
        // This path records health status 2, where the notices path recorded 1.
        assertEquals(2, order.getInt("health_status"))
        assertTrue(order.getString("health_sign").contains("/files/"))
        assertEquals("/files/i58.png", order.getString("inform_sign"))
        // turned, the questionnaire's signed PDF page comes back from its arguments
        val pdf = questionnaireScreen.recreate().get().supportFragmentManager.fragments.filterIsInstance<PdfFragment>().single()
        assertTrue(pdf.url.contains("sign="))
    }

    @Test
    fun idPhotosAreCompletedDuringAnApplication() {
        logIn("13900001590")
        val card = newCard("王四四", "13900001590")
        val submit = open<SubmitVerifyIdInfoActivity>("/information/SubmitVerifyIdInfoActivity") {
            // This screen takes the card, hospital and doctor as act_ extras rather than a
            // carrier.
            withInt("act_card_id", card).withInt("act_hospital_id", 1).withInt("act_doctor_id", 0)
        }.get()
        // Continuing without both sides is refused with the ID-photo prompt.
        submit.refuses(R.id.btn_next, "请上传身份证正反面")
        submit.tap(R.id.v_face_bg)
        pickPicture("face.png")
        submit.tap(R.id.v_back_bg)
        pickPicture("back.png")
        submit.tap(R.id.btn_next)
        waitUntil { submit.isFinishing }
        val saved = api("card/detail", "id" to card)
        // Both sides are stored as uploaded file paths on the card.
        assertTrue(saved.getString("idcard_portrait").contains("/files/") && saved.getString("idcard_emblem").contains("/files/"))
    }
}
