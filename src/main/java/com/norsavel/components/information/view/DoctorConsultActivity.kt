/*
 * Shows a consultation screen whose content is a conversation-list fragment supplied
 * asynchronously by the optional chat service.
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

/**
 * 会诊界面
 */
class DoctorConsultActivity : BasePlusActivity<ActivityMineConsultBinding, BaseViewModel>() {

    /**
     * Set only inside the chat service callback, so it stays null when the service is absent or
     * the callback has not run yet.
     */
    private var fragment: Fragment? = null
    override fun getLayoutResId(): Int = R.layout.activity_mine_consult

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle(R.string.information_doctor_consult_title)

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()

        // The dialog is closed when the fragment callback runs, so it shows only with the chat service.
        if (ServiceFactory.imService != null) showLoadingDialog()
        // Without a chat service nothing is requested, so the chat layout container stays empty
        // and no dialog appears.
        ServiceFactory.imService?.let {
            it.createDoctorAndUserConsultConversationListFragment {
                dismissLoadingDialog()
                fragment = it
                val beginTransaction = supportFragmentManager.beginTransaction()
                // The fragment is added only when the binding exists, but the transaction is
                // committed either way, possibly with nothing in it.
                viewBinding?.vChatLayout?.id?.let { id ->
                    fragment?.let { f -> beginTransaction.add(id, f, "fragment") }
                }
                beginTransaction.commit()
            }
        }
    }
}
