/*
 * Builds a message hub screen with three header rows, which open the followed, like and comment
 * message screens, and a conversation list fragment supplied by the IM service. initView requests
 * the fragment and adds it to the vLayout container when the service's callback delivers it, with
 * a loading dialog covering the wait.
 */
package com.norsavel.components.information.view.dynamic

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityMineDynamicMsgBinding

class MineDynamicMsgActivity : BasePlusActivity<ActivityMineDynamicMsgBinding, BaseViewModel>(),
        View.OnClickListener {

    private var conversationListFragment: Fragment? = null

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
                .setTitle(R.string.msg_text)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_mine_dynamic_msg
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // The dialog is shown only when the service exists, because only its callback dismisses
        // it; without the service the screen has no conversation list.
        if (ServiceFactory.imService != null) showLoadingDialog()
        ServiceFactory.imService?.createPiazzaConversationListFragment {
            dismissLoadingDialog()
            conversationListFragment = it
            supportFragmentManager.beginTransaction().run {
                // If the binding is null nothing is added, but the empty transaction is still
                // committed.
                viewBinding?.vLayout?.id?.let { containerId ->
                    conversationListFragment?.let { fragment ->
                        add(containerId, fragment, "conversationListFragment")
                    }
                }
                commit()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vFollowLayout?.setOnClickListener(this)
        viewBinding?.vLikeLayout?.setOnClickListener(this)
        viewBinding?.vCommentLayout?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        AppUtil.onClickSynchronized {
            // The clicked view is compared with each header row, and any other view does nothing.
            when(v) {
                viewBinding?.vFollowLayout -> ARouter.getInstance().build("/user/FollowedActivity").navigation()
                viewBinding?.vLikeLayout -> ARouter.getInstance().build("/information/LikeMsgActivity").navigation()
                viewBinding?.vCommentLayout -> ARouter.getInstance().build("/information/CommentMsgActivity").navigation()
            }
        }
    }
}
