package com.norsavel.components.medicine

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsavel.app.AppTest
import com.norsavel.app.view.MainActivity
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.components.im.view.ImChatActivity
import com.norsavel.components.medicine.view.MedicalAdviceFragment
import com.norsavel.components.medicine.view.MedicalAdviceQuestionsDetailActivity
import com.norsavel.components.medicine.view.MedicalAdviceQuestionsListFragment
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorActivity
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorAddHospitalActivity
import com.norsavel.components.medicine.view.doctor.apply.ApplyDoctorVerifyActivity
import com.norsavel.components.medicine.view.doctor.apply.ApplySelectPermitActivity
import com.norsavel.components.medicine.view.doctor.client.DoctorClientAskListActivity
import com.norsavel.components.medicine.view.doctor.client.DoctorClientHomeFragment
import com.norsavel.components.medicine.view.search.MedicineSearchActivity
import com.norsavel.components.medicine.view.doctor.AskDoctorQuicklyActivity
import com.norsavel.components.medicine.view.doctor.AskExpertActivity
import com.norsavel.components.medicine.view.doctor.DoctorDetailActivity
import com.norsavel.components.medicine.view.doctor.DoctorDetailIntroActivity
import com.norsavel.components.medicine.view.doctor.DoctorDetailOneActivity
import com.norsavel.components.medicine.view.doctor.DoctorEvaluateListActivity
import com.norsavel.components.medicine.view.doctor.DoctorListActivity
import com.norsavel.components.medicine.view.hospital.HospitalDetailActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.logInFromMineTab
import com.norsavel.modules.mine.mineTab
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.open
import com.norsavel.modules.mine.pagedToEnd
import com.norsavel.modules.mine.row
import com.norsavel.modules.mine.text
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.refuses
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.tapMenu
import com.norsavel.modules.mine.startApp
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.tapShown
import com.norsavel.modules.mine.toast
import com.norsavel.modules.mine.topDialog
import com.norsavel.modules.mine.turned
import com.norsavel.modules.mine.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Medical advice and doctors, from the medical tab (or the screens the app opens for them), against the backend stand-in. */
@Config(qualifiers = "w360dp-h780dp")
class MedicineTest : AppTest() {

    /**
     * Runs after every test, so whatever closeApps closes does not carry over into the next test.
     */
    @After
    fun closeApp() = closeApps()

    /** Banners, all questions by tag, and my own questions. */
    @Test
    fun tabShowsBannersAndQuestionsByTag() {
        // This user's own question is the AMH one, which is what page 1 (mine) must list once the
        // test swipes to it.
        logIn("13800000001")
        val tab = medicalTab<MedicalAdviceFragment>()
        // The banners load from the server, so a count above zero only shows up after their answer
        // has arrived.
        waitUntil { tab.bannerAdapter.itemCount > 0 }
        // the all questions' page is the one shown
        val all = tab.questions(2)
        // containsAll rather than equality, since the page may hold more than these three; `==
        // true` turns a null from shown into false, so waitUntil keeps polling.
        waitUntil { all.shown(R.id.tv_question)?.containsAll(listOf(AMH, "孕早期出血怎么办", "多囊需要吃什么药")) == true }
        // The tag strip is found through the question list's parent view, not the fragment's root.
        val cate = (all.parent as View).findViewById<RecyclerView>(R.id.rv_cate)
        // a tag lists the questions that carry it
        tapShown(cate.row(R.id.tv_name, "孕期"))
        // Equality, not containment: the tag must leave exactly its one question and nothing else.
        waitUntil { all.shown(R.id.tv_question) == listOf("孕早期出血怎么办") }
        // the selected tag's white word stands on its background, which has the word's size
        val selected = cate.row(R.id.tv_name, "孕期")
        assertEquals(Color.WHITE, selected.findViewById<TextView>(R.id.tv_name).currentTextColor)
        val background = selected.findViewById<View>(R.id.v_background)
        // The size goes into the failure message; a zero width or height means the background was
        // never laid out under the word.
        assertTrue("${background.width}x${background.height}", background.width > 0 && background.height > 0)
        // A second tag replaces the first tag's filter rather than adding to it.
        tapShown(cate.row(R.id.tv_name, "妇科"))
        waitUntil { all.shown(R.id.tv_question) == listOf("多囊需要吃什么药") }
        // 全部, the first tag, lists them all again
        tapShown(cate.row(R.id.tv_name, "全部"))
        waitUntil { all.shown(R.id.tv_question)?.containsAll(listOf(AMH, "孕早期出血怎么办", "多囊需要吃什么药")) == true }
        // In swipe, a dir of 1 goes to the page before, so this moves from the all page to the
        // user's own page.
        swipe(tab.requireView().findViewById<ViewPager2>(R.id.vp_viewpager), 1)
        // The user's page lists only the AMH question, the one this fixture user asked.
        waitUntil { tab.questions(1).shown(R.id.tv_question) == listOf(AMH) }
        // turned: the question pages come back from their arguments
        val again = turned(tab.requireActivity() as MainActivity).supportFragmentManager
        // Every MedicalAdviceFragment's children are searched for a type 2 list with rows, showing
        // that the rebuilt page got its type back and loaded again.
        waitUntil { again.fragments.filterIsInstance<MedicalAdviceFragment>().flatMap { it.childFragmentManager.fragments }
            .any { it is MedicalAdviceQuestionsListFragment && it.type == 2 && it.listAdapter.itemCount > 0 } }
    }

    /** A quick question with a photo; an empty one is refused. */
    @Test
    fun askAQuickQuestionWithAPhoto() {
        // This phone is used by no other test in this class.
        logIn("13900000641")
        val tab = medicalTab<MedicalAdviceFragment>()
        tap(tab.requireView().findViewById<View>(R.id.btn_fast_inquiry))
        val ask = started<AskDoctorQuicklyActivity>().get()
        // refuses checks that posting with nothing typed is turned down with exactly this message.
        ask.refuses(R.id.btn_post, "请先描述您的问题")
        ask.type(R.id.et_input, "排卵期同房几次合适？")
        // The first cell of the image grid opens the album; pickPicture answers it next.
        tap(ask.findViewById<RecyclerView>(R.id.rv_images).getChildAt(0))
        pickPicture("q64.png")
        tapShown(ask.findViewById(R.id.btn_post))
        // The toast and the server list are read only after the screen has finished.
        waitUntil { ask.isFinishing }
        assertEquals("发布成功", toast())
        // The first entry of the user's list must be the question just posted, carrying the single
        // picked picture.
        val mine = api("question/my-list", "page" to 1, "limit" to 20).getJSONArray("data").getJSONObject(0)
        assertEquals("排卵期同房几次合适？", mine.getString("content"))
        assertEquals(1, mine.getJSONArray("picture").length())
    }

    /** An expert chosen from the list is asked a paid question; WeChat (not installed) and Alipay end unpaid. */
    @Test
    fun askAnExpertAndPayEndsUnpaid() {
        logIn("13900000651")
        val tab = medicalTab<MedicalAdviceFragment>()
        tap(tab.requireView().findViewById<View>(R.id.btn_expert_inquiry))
        val experts = started<DoctorListActivity>().get().findViewById<RecyclerView>(R.id.rv_list)
        // The expert list is checked in order, so the tap below lands on a known row.
        waitUntil { experts.shown(R.id.tv_name) == listOf("王晓燕", "陈立", "刘敏") }
        tap(experts.row(R.id.tv_name, "陈立"))
        val ask = started<AskExpertActivity>().get()
        ask.refuses(R.id.btn_post, "请先描述您的问题")
        ask.type(R.id.et_input, "宫腔镜术后多久可以备孕？")
        ask.tap(R.id.btn_post)
        // The payment sheet is a PopupWindow, not an activity, so it is reached through the
        // application shadow's latest popup.
        val pay = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("¥59.00", pay.findViewById<TextView>(R.id.tv_price).text.toString())
        // The first pay tap uses the method the sheet starts with; the not-installed toast is what
        // ends it.
        tap(pay.findViewById(R.id.v_pay_btn))
        waitUntil { toast() == "您未安装微信" }
        // Switching to Alipay and paying again is expected to end cancelled under the test
        // environment.
        tap(pay.findViewById(R.id.v_alipay))
        tap(pay.findViewById(R.id.v_pay_btn))
        waitUntil { toast() == "支付已取消" }
        // An unpaid question leaves the ask screen open.
        assertFalse(ask.isFinishing)
        val asked = api("question/my-list", "limit" to 20, "page" to 1).getJSONArray("data")
        // The question is on the server even without payment: two entries, the first naming doctor
        // 2, the one tapped.
        assertEquals(2, asked.length())
        assertEquals(2, asked.getJSONObject(0).getInt("doctor_id"))
    }

    /** All doctors; a doctor's detail, intro and evaluations. */
    @Test
    fun browseDoctorsAndOpenDetailIntroAndEvaluations() {
        // Runs without logging in.
        val tab = medicalTab<MedicalAdviceFragment>()
        tap(tab.requireView().findViewById<View>(R.id.tv_doctor_list))
        val doctors = started<DoctorListActivity>().get().findViewById<RecyclerView>(R.id.rv_list)
        // The full doctor list has four names, one more than the expert list above.
        waitUntil { doctors.shown(R.id.tv_name) == listOf("王晓燕", "陈立", "刘敏", "赵刚") }
        tap(doctors.row(R.id.tv_name, "王晓燕"))
        val detail = started<DoctorDetailActivity>().get()
        // viewBinding is filled only after the screen is set up; the name matches once the
        // doctor's detail has loaded.
        waitUntil { detail.viewBinding!!.tvName.text.toString() == "王晓燕" }
        val comments = detail.viewBinding!!.includeDoctorEvaluate!!.rvComment
        // Compared as sets, since the order of the evaluations is not checked.
        waitUntil { comments.texts(R.id.tv_content).toSet() == setOf("王主任非常耐心，讲解清楚。", "按医嘱调理两个月，指标好多了。") }
        // the doctor's own detail has come (its hospitals show): the intro adds to that one
        waitUntil { detail.viewBinding!!.includeDoctorHospital!!.vHospitalLayout.visibility == View.VISIBLE }
        // Opening the intro before the hospitals show would open it on data the detail has not
        // fully loaded, hence the wait above.
        tap(detail.viewBinding!!.includeDoctorIntro!!.tvViewAll)
        val intro = started<DoctorDetailIntroActivity>().get()
        waitUntil { intro.text(R.id.tv_achievement_intro) == "主持国家自然科学基金项目两项。" }
        // The detail screen is still built under the intro, so its evaluation link can be tapped
        // directly.
        tap(detail.viewBinding!!.includeDoctorEvaluate!!.tvViewAll)
        val all = started<DoctorEvaluateListActivity>().get().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { all.shown(R.id.tv_content)?.toSet() == setOf("王主任非常耐心，讲解清楚。", "按医嘱调理两个月，指标好多了。") }
    }

    /** A doctor's hospital: call, navigate, and its doctors to a doctor's page. */
    @Test
    fun viewAHospitalCallNavigateAndItsDoctors() {
        // Opened through its route with _id 2, the same way the app opens it.
        val detail = open<DoctorDetailActivity>("/medicine/DoctorDetailActivity") { withInt("_id", 2) }.get()
        val hospitals = detail.viewBinding!!.includeDoctorHospital!!.rvHospital
        waitUntil { hospitals.texts(R.id.tv_name) == listOf(ZJU) }
        tap(hospitals.row(R.id.tv_name, ZJU))
        val hospital = started<HospitalDetailActivity>().get()
        waitUntil { hospital.viewBinding!!.tvName.text.toString() == ZJU }
        hospital.tap(R.id.tv_phone)
        // The phone link starts a dial intent whose data is the tel: URI; it is read from the next
        // started intent without building a screen.
        assertEquals("tel:0571-87061501", nextStarted()?.dataString)
        hospital.tap(R.id.btn_map_go)
        // Only the coordinate prefix is checked; whatever follows q= is left free.
        assertTrue(nextStarted()!!.dataString!!.startsWith("geo:30.252,120.177?q="))
        val doctors = hospital.findViewById<RecyclerView>(R.id.rv_doctor_list)
        waitUntil { doctors.texts(R.id.tv_name) == listOf("王晓燕", "陈立") }
        tap(doctors.row(R.id.tv_name, "陈立"))
        // A doctor tapped inside a hospital opens the one-doctor page, not the full detail page.
        val one = started<DoctorDetailOneActivity>().get()
        waitUntil { one.text(R.id.tv_doctor_name) == "陈立" }
    }

    /** The asker adopts and unadopts an answer and chats with the answering doctor; another user follows the asker; a doctor replies. */
    @Test
    fun adoptAnswersFollowTheAskerAndADoctorReplies() {
        // This user asked question 1, so the adopt button shows on its answer.
        logIn("13800000001")
        val mine = question(1)
        val answers = mine.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { answers.texts(R.id.tv_adopt) == listOf("采纳") }
        // The first pass adopts (label 已采纳, is_adopt 1) and the second undoes it (采纳, 0); each
        // pass checks both the row and the server.
        for ((label, adopted) in listOf("已采纳" to 1, "采纳" to 0)) {
            tap(answers.rows()[0].findViewById<View>(R.id.tv_adopt))
            waitUntil { answers.texts(R.id.tv_adopt) == listOf(label) }
            assertEquals(adopted, api("question-reply/list", "question_id" to 1).getJSONArray("data").getJSONObject(0).getInt("is_adopt"))
        }
        tapShown(answers.rows()[0].findViewById<View>(R.id.tv_chat))
        // The chat starts only after a server answer, so startedOnceAnswered waits for the start
        // before taking it.
        val chat = startedOnceAnswered<ImChatActivity>().get()
        val doctor = api("question-reply/list", "question_id" to 1).getJSONArray("data").getJSONObject(0).getJSONObject("doctor")
        // The chat must be opened with the answering doctor's im_username as its _im extra.
        assertEquals(doctor.getString("im_username"), chat.intent.getStringExtra("_im"))

        // A second user, who did not ask question 3, so its asker can be followed.
        logIn("13900000681")
        val other = question(3)
        // the follow button shows once the question (and so its asker) has loaded
        waitUntil { other.text(R.id.tv_question) == "月经不规律，B超提示多囊样改变。" }
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.btn_followed).visibility)
        other.tap(R.id.btn_followed)
        waitUntil { toast() == "关注成功" }
        // A successful follow hides the button.
        assertEquals(View.GONE, other.findViewById<View>(R.id.btn_followed).visibility)

        // asDoctor waits until GlobalSpEngine marks the account a doctor; until then the detail
        // screen would not treat it as one.
        asDoctor()
        val answering = question(3)
        answering.tap(R.id.v_comment_layout)
        val input = topDialog()
        // The text is set directly on the dialog's field, with no typing events.
        input.findViewById<TextView>(R.id.et_send_commend).text = "建议先查性激素六项和AMH。"
        tapShown(input.findViewById(R.id.tv_btn_send))
        waitUntil { toast() == "回复成功" }
        // The same screen's reply list is read after the post.
        val replies = answering.findViewById<RecyclerView>(R.id.rv_list)
        // the screen reloads the replies a moment and a half later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { replies.texts(R.id.tv_comment) == listOf("建议先查性激素六项和AMH。") }
        assertEquals(listOf("王晓燕"), replies.texts(R.id.tv_name))
    }

    /** A hot tag and typed words search questions, packages, doctors and hospitals. */
    @Test
    fun searchQuestionsDoctorsAndHospitalsWithHotTags() {
        val tab = medicalTab<MedicalAdviceFragment>()
        tap(tab.requireView().findViewById<View>(R.id.v_search_layout))
        val search = started<MedicineSearchActivity>().get()
        // The hot tags list is the screen's own rv_list.
        val hot = search.viewBinding!!.rvList!!
        // the tabs' first loads answered before a tag searches again: the packages list takes a reload's
        // answer for its next page's if they cross (one flag for both)
        waitUntil { hot.texts(R.id.tv_tag).contains("试管") && LxcRetrofitFactory.okHttpClient.dispatcher.runningCallsCount() == 0 }
        // Tapping a hot tag writes it into the search field and searches with it.
        tap(hot.row(R.id.tv_tag, "试管"))
        assertEquals("试管", search.text(R.id.et_search))
        val questions = search.questionFragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { questions.shown(R.id.tv_content) == listOf(AMH) }
        // the all tab's packages, then every one on the packages tab
        val plans = search.searchAllFragment.viewBinding!!.includePricing!!
        // The all tab shows packages in its pricing section before tvMore moves to the packages
        // tab.
        waitUntil { plans.rvList.shown(R.id.tv_name)?.contains("试管婴儿全程服务方案（上海）") == true }
        tap(plans.tvMore)
        val packages = search.pricingListFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The packages tab lists three packages for this word.
        waitUntil { packages.shown(R.id.tv_name)?.size == 3 }
        // Typing a new word searches every tab again.
        search.type(R.id.et_search, "妇")
        val doctors = search.doctorFragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val hospitals = search.hospitalFragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // 23 hospitals have 妇 in their name: a page of 20, the rest once scrolled to its end
        val found = hospitals.adapter as BaseQuickAdapter<*, *>
        // All three conditions are polled together; pagedToEnd keeps scrolling the hospitals until
        // the second page has been appended.
        waitUntil { hospitals.pagedToEnd() && doctors.shown(R.id.tv_name) == listOf("陈立") && found.data.size == 23 }
        // The last row being the one numbered 20 shows the second page was added after the first
        // 20.
        assertEquals("北京妇幼医疗中心 20", hospitals.texts(R.id.tv_name).last())
        // Scrolled back to the top so the ZJU row is laid out and can be tapped.
        hospitals.scrollToPosition(0)
        tap(hospitals.row(R.id.tv_name, ZJU))
        // Only the start intent is checked; the hospital screen is not built.
        assertEquals(HospitalDetailActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** The doctor's tab (the medical tab turns to it at the doctor's login) lists all questions and leads to the client questions; an order in progress is completed; its asker is chatted with. */
    @Test
    fun doctorCompletesAClientOrder() {
        // The app is started here so the same MainActivity carries the tab across the login.
        val main = startApp()
        // Opened once as a plain user before the doctor logs in.
        medicalTab<MedicalAdviceFragment>(main)
        logInFromMineTab(main, DOCTOR)
        // After the doctor's login the same tab hosts DoctorClientHomeFragment; single() fails
        // unless exactly one is present.
        val tab = medicalTab<DoctorClientHomeFragment>(main)
        // The doctor's home has exactly one child fragment, and its rv_list holds all questions.
        val all = tab.childFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { all.shown(R.id.tv_question)?.contains(AMH) == true }
        tap(tab.requireView().findViewById<View>(R.id.iv_ask_btn))
        val orders = started<DoctorClientAskListActivity>().get().findViewById<RecyclerView>(R.id.rv_list)
        waitUntil { orders.shown(R.id.tv_content) == listOf("月经不规律，B超提示多囊样改变。") }
        assertEquals(listOf("健康达人阿杰"), orders.texts(R.id.tv_name))
        assertEquals(listOf("进行中"), orders.texts(R.id.btn_ask_status))
        // The status tap opens a confirm dialog; tv_affirm accepts it.
        tap(orders.rows()[0].findViewById<View>(R.id.bg_ask_status))
        tap(topDialog().findViewById(R.id.tv_affirm))
        waitUntil { orders.texts(R.id.btn_ask_status) == listOf("已完成") }
        val order = api("question-order/doctor-list", "limit" to 10, "page" to 1).getJSONArray("data").getJSONObject(0)
        // The server's order_status must change along with the row's label.
        assertEquals(401, order.getInt("order_status"))

        // the row opens the chat with the asker
        tap(orders.rows()[0])
        // As with the answering doctor above, the chat starts after a server answer, opened with
        // the asker's im_username.
        val chat = startedOnceAnswered<ImChatActivity>().get()
        assertEquals(order.getJSONObject("user").getString("im_username"), chat.intent.getStringExtra("_im"))
    }

    /** From the mine menu, apply to become a doctor (city, permit photo, hospital), then see the application's status. */
    @Test
    fun applyToBecomeADoctorThenSeeTheStatus() {
        // This user has not applied yet, so the menu opens the form rather than the status.
        logIn("13900000701")
        val (_, mine) = mineTab()
        mine.tapMenu("成为医生")
        val apply = startedOnceAnswered<ApplyDoctorActivity>().get()
        // The name is the first thing the form checks.
        apply.refuses(R.id.btn_apply, "请输入姓名")
        // Every text field is filled; the achievement is left empty.
        for ((id, text) in listOf(R.id.et_name_input to "李医生", R.id.et_department to "妇科",
                R.id.et_intro to "妇科内分泌", R.id.et_job_name to "主治医师", R.id.et_achievement to "")) apply.type(id, text)
        apply.tap(R.id.v_city_layout)
        // The city dialog is accepted with its first choice, which must give the region below.
        tap(topDialog().findViewById(R.id.tv_ok))
        assertEquals("北京市 东城区", apply.text(R.id.tv_address))

        apply.tap(R.id.v_permit_layout)
        val permit = started<ApplySelectPermitActivity>().get()
        // tv_right opens the album; pickPicture answers it with the permit photo.
        permit.tap(R.id.tv_right)
        pickPicture("permit.png")
        tapShown(permit.findViewById(R.id.btn_save))
        // The form shows the permit as uploaded once the permit screen has saved it.
        waitUntil { apply.text(R.id.tv_license) == "已上传" }

        apply.tap(R.id.v_hospital_layout)
        // The controller is kept, not just the activity, so its lifecycle can be driven to destroy
        // below.
        val hospitals = started<ApplyDoctorAddHospitalActivity>()
        val rows = hospitals.get().findViewById<RecyclerView>(R.id.rv_list)
        // Tapping the first row's name opens an input dialog for the hospital.
        tap(rows.rows()[0].findViewById<View>(R.id.tv_name))
        val input = topDialog()
        input.findViewById<TextView>(R.id.et_input).text = ZJU
        tapShown(input.findViewById(R.id.tv_btn_send))
        // The row shows the typed name before the list screen closes.
        assertEquals(ZJU, rows.texts(R.id.tv_name)[0])
        hospitals.get().finish()
        // The apply screen's hospital field is checked only after the list screen has finished and
        // been destroyed.
        hospitals.pause().stop().destroy()
        waitUntil { apply.text(R.id.tv_hospital) == ZJU }

        apply.tap(R.id.btn_apply)
        waitUntil { apply.isFinishing }
        assertEquals("申请已提交", toast())
        // A successful application opens the status screen.
        val verify = started<ApplyDoctorVerifyActivity>().get()
        waitUntil { verify.text(R.id.tv_status) == "审核中" }
        assertEquals("北京市 北京市", verify.text(R.id.tv_city))
        // The server's copy keeps the named hospital and a license path under /files/.
        val sent = api("doctor-apply/detail")
        assertEquals(ZJU, sent.getJSONArray("hospitals").getJSONObject(0).getString("name"))
        assertTrue(sent.getString("license").contains("/files/"))

        // applied: the menu entry now shows the status
        mine.tapMenu("成为医生")
        // A second tap on the menu must now open the status screen, after the server has answered.
        startedOnceAnswered<ApplyDoctorVerifyActivity>()
    }

    /**
     * Opens a question's detail screen through its route with the given _id and returns the built
     * activity.
     */
    private fun question(id: Int) =
        open<MedicalAdviceQuestionsDetailActivity>("/medicine/MedicalAdviceQuestionsDetailActivity") { withInt("_id", id) }.get()

    /**
     * Texts that several tests look for in lists.
     */
    private companion object {
        const val AMH = "AMH偏低还能做试管吗？"
        const val ZJU = "浙江大学医学院附属妇产科医院"
    }
}
