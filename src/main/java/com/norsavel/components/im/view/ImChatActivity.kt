/*
 * Shows one chat's messages and sends new ones. initView wires the list, inflates the input bar
 * into the bottom layout and loads. Each load replaces the whole list with the result of
 * messagesAsync and scrolls to the last row. A send posts the text with my cached name and avatar;
 * on success it clears the input and loads again. Pull-to-refresh and every push event also
 * reload. The peer and kind are read from the start intent's extras on every access.
 */
package com.norsavel.components.im.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.storage.even.EventPiazzaMsgPush
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.im.ImServiceImp
import com.norsavel.components.im.R
import com.norsavel.components.im.adatper.ChatMessageAdapter
import com.norsavel.components.im.storage.ImUserEngine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天：the messages with one im_username (_im) in a chat of kind _kind, an input and send.
 */
@BindEventBus
class ImChatActivity : BasePlusActivity<LayoutOnlyListBinding, BaseViewModel>() {

    private val listAdapter = ChatMessageAdapter()

    /**
     * A missing extra yields an empty im_username, which is still passed to every request.
     */
    private val to: String get() = intent.getStringExtra("_im").orEmpty()

    private val kind: String get() = intent.getStringExtra("_kind").orEmpty()

    private var input: EditText? = null

    override fun getLayoutResId() = R.layout.layout_only_list

    /**
     * With no cached name for the peer, the raw im_username becomes the title.
     */
    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(ImUserEngine.name(to).ifEmpty { to })

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // Inflating with vBottomLayout as root attaches the bar there and returns that parent, so
        // the views below are looked up inside it.
        val bar = View.inflate(this, R.layout.layout_im_input, viewBinding?.vBottomLayout)
        input = bar.findViewById(R.id.et_content)
        bar.findViewById<View>(R.id.tv_send).setOnClickListener { send() }
        viewBinding?.vSrl?.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        HttpManager.go(this, ImServiceImp.api().messagesAsync(to, kind)) {
            // The spinner stops whether or not the request succeeded.
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                listAdapter.setList(it.data)
                // The server returns messages oldest first, so the last position is the newest
                // message.
                viewBinding?.rvList?.scrollToPosition(listAdapter.itemCount - 1)
            } else ToastUtil.show(it.msg)
        }
    }

    // the message carries my name and avatar (saveChatUser under my im_username)
    private fun send() {
        val content = input?.text?.toString().orEmpty()
        // Blank or whitespace-only text sends nothing and leaves the input untouched.
        if (content.isBlank()) return
        val me = GlobalSpEngine.userImName
        // Name and avatar are read from ImUserEngine under my own im_username, and are empty
        // strings when nothing was saved for it.
        HttpManager.go(this, ImServiceImp.api().sendAsync(to, kind, content, ImUserEngine.name(me), ImUserEngine.avatar(me))) {
            if (it.result) {
                // The input is cleared only after the server accepts, so a failed send keeps the
                // typed text.
                input?.setText("")
                // Reloading shows the sent message from the server's list, not from a locally
                // added row.
                load()
            } else ToastUtil.show(it.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMsg(even: EventPiazzaMsgPush) {
        // The event's contents are not read, so a push for any chat reloads this one.
        load()
    }

    companion object {
        fun start(activity: Activity, to: String, kind: String) {
            activity.startActivity(Intent(activity, ImChatActivity::class.java).putExtra("_im", to).putExtra("_kind", kind))
        }
    }
}
