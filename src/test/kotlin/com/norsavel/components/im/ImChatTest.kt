/*
 * Exercises the IM service against the test backend. chatUser logs a phone in and stores that
 * account's im name. The service then creates a conversation and starts ImChatActivity from a bare
 * FragmentActivity, and the results are checked in the conversation-list fragments the service
 * hands back. The user service and the IM service both answer through callbacks, so each step
 * waits with waitUntil on a flag or on view text. Order matters: the im name must be stored before
 * a chat is created, and the receiving user is logged in again before its list is built.
 */
package com.norsavel.components.im

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.norsavel.app.AppTest
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.components.im.view.ImChatActivity
import com.norsavel.components.user.logIn
import com.norsavel.modules.mine.api
import com.norsavel.modules.mine.started
import com.norsavel.modules.mine.tap
import com.norsavel.modules.mine.texts
import com.norsavel.modules.mine.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Chats through the IM service, driven as its callers (user page, question detail, my consults) drive it. */
class ImChatTest : AppTest() {

    /** A bare screen for the callers' work: the chat starts from it, a conversation list is put in it. */
    private fun screen(fragment: Fragment? = null): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also { a ->
            fragment?.let { a.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        }

    /** Logs in and keeps the im account and the user's own name, as LoginVM and the user service do. */
    private fun chatUser(phone: String): Int {
        val id = logIn(phone)
        var done = false
        // The callback stores the im name and sets done. waitUntil holds the test until the
        // callback has run, so any chat call that follows sees the stored name.
        ServiceFactory.userService!!.getUserInfo(id) { GlobalSpEngine.setUserImName(it.im_username!!); done = true }
        waitUntil { done }
        return id
    }

    /**
     * peek leaves the started intent queued, so a later read of the started activity can still
     * take it.
     */
    private fun chatStarted() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null

    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)

    @Test
    fun aMessageReachesTheOtherUsersConversationsUnread() {
        val b = chatUser("13900000162")
        // The second login comes last, so that account is the one that creates the chat and sends
        // the message.
        chatUser("13900000161")
        val im = ServiceFactory.imService!!
        // the chat button on b's page, once the page has b's im_username
        var imB: String? = null
        ServiceFactory.userService!!.getUserInfo(b) { imB = it.im_username }
        waitUntil { imB != null }
        val from = screen()
        // startChat runs inside the create callback, so the chat screen only starts once the
        // conversation exists.
        im.createChatForPiazza(imB!!) { im.startChat(from, imB!!) }
        waitUntil { chatStarted() }
        val chat = started<ImChatActivity>().get()
        chat.type(R.id.et_content, "你好，想问问备孕经验")
        chat.tap(R.id.tv_send)
        // The sender's own list should hold exactly the one message once it has been sent.
        waitUntil { chat.findViewById<RecyclerView>(R.id.rv_list).texts(R.id.tv_content) == listOf("你好，想问问备孕经验") }

        // Logging the first account back in switches sides. The list built next is the receiver's,
        // where the message should count as unread.
        chatUser("13900000162")
        var page: Fragment? = null
        im.createPiazzaConversationListFragment { page = it }
        screen(page)
        // One message gives an unread badge of "1", which agrees with the total of 1 checked
        // below.
        waitUntil { list(page!!).texts(R.id.tv_unread) == listOf("1") }
        assertEquals(listOf("用户0161"), list(page!!).texts(R.id.tv_name))
        assertEquals(listOf("你好，想问问备孕经验"), list(page!!).texts(R.id.tv_content))
        assertEquals(1, im.getAllPiazzaChatUnReadCount())
    }

    @Test
    fun myConsultsListTheDoctorsChat() {
        chatUser("13800000003")
        // The doctor is whoever the backend has as the first reply to question 2, so the test uses
        // that doctor's name, avatar and im name.
        val doctor = api("question-reply/list", "question_id" to 2).getJSONArray("data").getJSONObject(0).getJSONObject("doctor")
        val im = ServiceFactory.imService!!
        val from = screen()
        im.createChatForDoctor(doctor.getString("im_username"), 2) {
            // The doctor's details are saved before the chat starts. The final check expects the
            // doctor's name in the consult list row.
            im.saveChatUser(doctor.getString("name"), doctor.getString("avatar"), doctor.getString("im_username"))
            im.startAskChat(from, doctor.getString("im_username"), 2)
        }
        waitUntil { chatStarted() }
        started<ImChatActivity>()

        var consults: Fragment? = null
        im.createDoctorAndUserConsultConversationListFragment { consults = it }
        screen(consults)
        // Waiting for exactly one row with that name also shows that no other consult is listed
        // for this account.
        waitUntil { list(consults!!).texts(R.id.tv_name) == listOf(doctor.getString("name")) }
    }
}
