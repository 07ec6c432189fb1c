/*
 * Shows a plan's details in an embedded web fragment and starts an application from the apply
 * button. The hospital and doctor ids come from the intent, defaulting to 0, and are stored on the
 * view model. They build the page URL and are later passed to the applicant screen. Apply runs
 * behind a login check. isApply is set before that check and cleared inside its callback, so if
 * the callback does not run at once, onResume finds the flag still set and tries again.
 */
package com.norsavel.modules.shortcut.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.databinding.ActivitySetMealDetailsBinding
import com.norsavel.modules.shortcut.viewmodel.SetMealDetailsVM

class SetMealDetailsActivity : BaseBoostActivity<ActivitySetMealDetailsBinding, SetMealDetailsVM>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_set_meal_details
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle("套餐详情")
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            applyDebouncingClickListener(this.tvApply)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.run {
            hospitalId = intent.getIntExtra("_id", 0)
            doctorId = intent.getIntExtra("act_doctor_id", 0)
        }

        // web frag
        val transaction = supportFragmentManager.beginTransaction()
        // With hospital 12 and doctor 7 the URL ends in plan/detail?hospital_id=12&doctor_id=7. If
        // no service or fragment is returned, nothing is added, but the empty transaction is still
        // committed.
        ServiceFactory.browserService?.createWebFragment("${Host.H5.toUrl()}plan/detail?hospital_id=${viewModel?.hospitalId}&doctor_id=${viewModel?.doctorId}")?.let {
            transaction.add(viewBinding?.webLayout?.id!!, it as Fragment)
        }
        transaction.commit()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Every emission from applyPolicyData also starts the application step.
        viewModel?.applyPolicyData?.observe(this, Observer {
            goApplican()
        })

    }

    fun goApplican() {
        viewModel?.apply {
            showLoadingDialog()
            // The dialog is dismissed whatever the result; the app navigates only when planMark
            // reports true.
            this.planMark {
                this@SetMealDetailsActivity.dismissLoadingDialog()
                if (it) {
                    ARouter.getInstance().build("/mine/ApplicantActivity")
                        .withInt("act_hospital_id", this.hospitalId)
                        .withInt("act_doctor_id", this.doctorId)
                        .navigation()
                }
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the login check runs again, so a later resume does not repeat
        // the attempt.
        if (viewModel?.isApply!!) {
            viewModel?.isApply = false
            AppUtil.loginJumpFilter {
                goApplican()
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        viewBinding?.let {
            if (view == it.tvApply) {
                viewModel?.isApply = true
                AppUtil.loginJumpFilter {
                    viewModel?.isApply = false
                    goApplican()
                }
            }
        }
    }
}
