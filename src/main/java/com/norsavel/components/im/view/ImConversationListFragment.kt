/*
 * Lists the signed-in user's chats of the kind that newInstance put in the _kind argument. load
 * fetches chatListAsync and replaces the whole list. It runs on every onResume, on pull-to-refresh
 * and on each push event. For the piazza kind, the fetched list is also handed to
 * ImServiceImp.piazzaListed. A tap opens the chat through ServiceFactory.imService: an ask chat
 * carrying the question id for the ask kind, a plain chat otherwise.
 */
package com.norsavel.components.im.view

import android.os.Bundle
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.even.EventPiazzaMsgPush
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.network.HttpManager
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.im.ImServiceImp
import com.norsavel.components.im.R
import com.norsavel.components.im.adatper.ConversationAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 会话列表：the signed-in user's chats of one kind, newest first, each with its unread count;
 * read again whenever shown.
 */
@BindEventBus
class ImConversationListFragment : BasePlusFragment<LayoutOnlyListBinding, BaseViewModel>() {

    private val listAdapter = ConversationAdapter()

    private val kind: String get() = arguments?.getString("_kind").orEmpty()

    override fun getLayoutResId() = R.layout.layout_only_list

    override fun initView() {
        super.initView()
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        viewBinding?.vSrl?.setOnRefreshListener { load() }
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position)
            // Any kind other than KIND_ASK, including an empty one, opens a plain chat.
            if (kind == ImServiceImp.KIND_ASK) {
                // When imService is null, the tap does nothing.
                ServiceFactory.imService?.startAskChat(requireActivity(), item.peer, item.question_id)
            } else ServiceFactory.imService?.startChat(requireActivity(), item.peer)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume brings in unread counts that changed while a chat was open.
        load()
    }

    private fun load() {
        HttpManager.go(this, ImServiceImp.api().chatListAsync(kind)) {
            viewBinding?.vSrl?.isRefreshing = false
            if (it.result) {
                // A null data list is handed on as an empty list.
                if (kind == ImServiceImp.KIND_PIAZZA) ImServiceImp.piazzaListed(it.data.orEmpty())
                listAdapter.setList(it.data)
            } else ToastUtil.show(it.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMsg(even: EventPiazzaMsgPush) {
        load()
    }

    companion object {
        fun newInstance(kind: String) = ImConversationListFragment().apply {
            arguments = Bundle().apply { putString("_kind", kind) }
        }
    }
}
