/*
 * Checks the two message screens opened from the mine tab under one seeded account. The message
 * center has doctor-reply, follower and service entries, and each starts another screen. The
 * consultation list shows IM chats with doctors. Assertions use contains and indexOf rather than
 * fixed positions because other tests may add rows for the same account. Started intents are read
 * with nextStarted and checked by class name and extras, so the target screens are never created.
 */
package com.norsavel.components.information

import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.components.im.view.ImChatActivity
import com.norsavel.components.information.view.MineConsultActivity
import com.norsavel.components.information.view.MsgCenterActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.closeApps
import com.norsavel.modules.mine.nextStarted
import com.norsavel.modules.mine.rows
import com.norsavel.modules.mine.shown
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Messages from the mine tab: the message center and my consultations (the IM service's chats with doctors). */
class InformationMsgTest : AppTest() {

    @After
    fun closeApp() = closeApps()

    @Test
    fun theMessageCenterOpensTheReplyTheFansAndTheService() {
        // 小雨妈妈 asked a question a doctor answered, and 杭州暖暖 follows her (other tests may add more)
        val center = fromMineTab<MsgCenterActivity>("13800000001", com.norsavel.modules.mine.R.id.iv_msg)
        val doctors = center.findViewById<RecyclerView>(R.id.rv_doctor)
        val fans = center.findViewById<RecyclerView>(R.id.rv_followed)
        waitUntil { fans.shown(R.id.tv_content)?.contains("杭州暖暖关注了你") == true }
        assertTrue(doctors.texts(R.id.tv_content).contains("王晓燕医生回复了你的提问"))
        // The first doctor-reply row starts the question detail with a positive question id. The
        // target is matched by class name string.
        tap(doctors.rows()[0])
        val question = nextStarted()!!
        assertEquals("com.norsavel.components.medicine.view.MedicalAdviceQuestionsDetailActivity", question.component?.className)
        assertTrue(question.getIntExtra("_id", 0) > 0)
        tap(fans.rows()[0])
        assertEquals("com.norsavel.components.user.view.FollowActivity", nextStarted()?.component?.className)
        tap(center.findViewById(R.id.v_service_layout))
        // Only the end of the link is checked, so the host part can differ between setups.
        assertTrue(nextStarted()!!.getStringExtra("_web_link")!!.endsWith("/h5/others/service?source=app"))
    }

    @Test
    fun myConsultationsListTheChatWithTheDoctor() {
        // 小雨妈妈 wrote to the doctor who answered her question 1
        logIn("13800000001")
        val doctor = api("question-reply/list", "question_id" to 1).getJSONArray("data").getJSONObject(0).getJSONObject("doctor").getString("im_username")
        // The chat is created and a message is sent through the backend before the screen opens,
        // so the list already holds it when it loads.
        api("chat/create", "to" to doctor, "kind" to "ask", "question_id" to 1)
        api("chat/send", "to" to doctor, "kind" to "ask", "content" to "复查结果出来了，想再请教")
        val consults = fromMineTab<MineConsultActivity>("13800000001", com.norsavel.modules.mine.R.id.tv_my_consults)
        // The list lives in a fragment the screen adds under the tag "fragment".
        val chats = consults.supportFragmentManager.findFragmentByTag("fragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // (other tests may chat with her doctors too)
        waitUntil { chats.texts(R.id.tv_content).contains("复查结果出来了，想再请教") }
        // Taps the row whose content is this message, wherever it sits.
        tap(chats.rows()[chats.texts(R.id.tv_content).indexOf("复查结果出来了，想再请教")])
        val chat = started<ImChatActivity>().get()
        waitUntil { chat.findViewById<RecyclerView>(R.id.rv_list).texts(R.id.tv_content).contains("复查结果出来了，想再请教") }
        // The chat screen is opened with the doctor's im name in the _im extra.
        assertEquals(doctor, chat.intent.getStringExtra("_im"))
    }
}
