/*
 * Opens a screen that hosts the consultation conversation list supplied by the IM service. After
 * the base setup, initView asks ServiceFactory's IM service to build the list fragment. The
 * fragment arrives through a callback, which closes the loading dialog and adds the fragment into
 * the vChatLayout container.
 */
package com.norsavel.components.information.view

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivityMineConsultBinding

class MineConsultActivity :
    BasePlusActivity<ActivityMineConsultBinding, BaseViewModel>() {

    override fun getLayoutResId(): Int = R.layout.activity_mine_consult

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this@MineConsultActivity)
            .setTitle(R.string.information_consult_title)
    }

    override fun initView() {
        // 设置背景色
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // This runs after super.initView so the view binding is available for the container id.
        goToConversationListPage()
    }

    /**
     * 前往会话列表页
     */
    private fun goToConversationListPage() {
        showLoadingDialog()
        ServiceFactory.getImService()?.createDoctorAndUserConsultConversationListFragment { fragment ->
            dismissLoadingDialog()
            // 显示会话列表页面
            this@MineConsultActivity.fragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            // The fragment is added only when both the container id and the fragment are non-null;
            // otherwise an empty transaction is committed.
            viewBinding?.vChatLayout?.id?.let {
                fragment?.let { itF ->
                    transaction.add(it, itF, "fragment")
                }
            }
            transaction.commit() // 提交
        }
    }

    /**
     * Holds the fragment last delivered by the IM service callback.
     */
    private var fragment: Fragment? = null
}
