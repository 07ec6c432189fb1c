package com.norsavel.components.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.norsavel.base.medial.router.IImService
import com.norsavel.base.medial.storage.even.EventPiazzaMsgPush
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.components.im.api.IImApi
import com.norsavel.components.im.storage.ImUserEngine
import com.norsavel.components.im.storage.bean.ChatConversation
import com.norsavel.components.im.view.ImChatActivity
import com.norsavel.components.im.view.ImConversationListFragment
import org.greenrobot.eventbus.EventBus

/**
 * 即时通讯：chats live on the chat server (IImApi). New piazza messages are found by asking it every
 * 10 s while a user is logged in, and announced with EventPiazzaMsgPush.
 */
class ImServiceImp : IImService {

    private val handler = Handler(Looper.getMainLooper())

    private val poll = object : Runnable {
        override fun run() {
            if (!GlobalSpEngine.isVisitor) refreshAllPiazzaChatUnReadCount {}
            handler.postDelayed(this, POLL_MILLIS)
        }
    }

    override fun init(context: Context) {
        handler.postDelayed(poll, POLL_MILLIS)
    }

    override fun saveChatUser(name: String?, avatar: String?, imUsername: String?) {
        if (!imUsername.isNullOrEmpty()) ImUserEngine.saveUser(imUsername, name, avatar)
    }

    override fun createChatForDoctor(imUsername: String, questionId: Int, call: () -> Unit) =
        createChat(imUsername, KIND_ASK, questionId, call)

    override fun createChatForPiazza(imUsername: String, call: () -> Unit) =
        createChat(imUsername, KIND_PIAZZA, 0, call)

    // call runs only once the chat exists; a refusal is shown
    private fun createChat(to: String, kind: String, questionId: Int, call: () -> Unit) {
        HttpManager.go(api().createChatAsync(to, kind, questionId)) {
            if (it.result) call() else ToastUtil.show(it.msg)
        }
    }

    override fun startAskChat(activity: Activity, imUsername: String, questionId: Int) =
        ImChatActivity.start(activity, imUsername, KIND_ASK)

    override fun startChat(activity: Activity, imUsername: String) =
        ImChatActivity.start(activity, imUsername, KIND_PIAZZA)

    override fun createDoctorAndUserConsultConversationListFragment(call: (Fragment) -> Unit) =
        call(ImConversationListFragment.newInstance(KIND_ASK))

    override fun createPiazzaConversationListFragment(call: (Fragment) -> Unit) =
        call(ImConversationListFragment.newInstance(KIND_PIAZZA))

    override fun refreshAllPiazzaChatUnReadCount(call: (count: Int) -> Unit) {
        HttpManager.go(api().chatListAsync(KIND_PIAZZA)) {
            if (it.result) piazzaListed(it.data.orEmpty())
            call(piazzaUnRead)
        }
    }

    override fun getAllPiazzaChatUnReadCount(): Int = piazzaUnRead

    companion object {
        const val KIND_PIAZZA = "piazza"
        const val KIND_ASK = "ask"
        private const val POLL_MILLIS = 10_000L

        // unread piazza messages, as the server last told
        private var piazzaUnRead = 0

        fun api(): IImApi = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IImApi::class.java)

        /**
         * The piazza conversations as just read from the server: more unread than before is news.
         */
        fun piazzaListed(list: List<ChatConversation>) {
            val count = list.sumOf { it.unread }
            val more = count > piazzaUnRead
            piazzaUnRead = count
            if (more) EventBus.getDefault().post(EventPiazzaMsgPush())
        }
    }
}
