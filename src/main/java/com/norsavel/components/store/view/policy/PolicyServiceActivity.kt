/*
 * Shows a web-based plan page where the user picks a hospital package and applies for it. The
 * start page loads in a web fragment. Picking a hospital comes back through onActivityResult,
 * which stores a HospitalBean in the view model and loads that hospital's detail page. Applying
 * passes through a login filter, then planMark, and opens the applicant screen on success. The
 * view model's isApply flag lets onResume retry the filter.
 */
package com.norsavel.components.store.view.policy

import android.content.Intent
import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.webInterface.NormalJavaScriptInterface
import com.norsavel.base.network.core.Host
import com.norsavel.components.medicine.storage.bean.HospitalBean
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityPolicyServiceBinding
import com.norsavel.components.store.viewmodel.policy.PolicyServiceVM

class PolicyServiceActivity : BaseBoostActivity<ActivityPolicyServiceBinding, PolicyServiceVM>() {

    override fun getLayoutResId() = R.layout.activity_policy_service

    override fun initView() {
        super.initView()
        viewBinding?.run {
            // Top padding equals the status bar height, so the content starts below the status
            // bar.
            llMainPage.setPadding(0, ImmersionBar.getStatusBarHeight(this@PolicyServiceActivity), 0, 0)
            applyDebouncingClickListener(
                vClose,
                tvApply,
                tvAddHospital
            )
        }

        supportFragmentManager.beginTransaction().apply {
            // Loads the plan index page into webLayout, and the JavaScript interface callback
            // opens the shortcut web screen. If browserService or the fragment is null, nothing is
            // added, but the empty transaction still commits.
            ServiceFactory.browserService?.createWebFragment(Host.H5.toUrl() + "plan/index.html", NormalJavaScriptInterface {
                ARouter.getInstance().build("/shortcut/ShortcutWebActivity").navigation(this@PolicyServiceActivity)
            })?.run { add(this@PolicyServiceActivity.viewBinding?.webLayout?.id!!, this) }
        }.commit()
    }

    override fun onResume() {
        super.onResume()
        // isApply stays true only if the login filter callback from the apply click has not run
        // yet. Resuming then clears the flag and retries the filter once.
        if (viewModel?.isApply!!) {
            viewModel?.isApply = false
            AppUtil.loginJumpFilter {
                goApplican()
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The location is converted asynchronously, and a null site result leaves locationBean
        // unchanged.
        LxcAmap.getFastLocation {
            LxcAmap.trapezeConvertToSite(it.latitude, it.longitude) {
                it?.let { viewModel?.locationBean = it }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
    }

    override fun onDebouncingClick(view: View) {
        viewBinding?.run {
            when (view) {
                vClose -> {
                    finish()
                }
                tvApply -> {
                    // Applying needs a hospital chosen through onActivityResult; otherwise a toast
                    // asks the user to choose one first.
                    if (ObjectUtils.isNotEmpty(viewModel?.hospitalBean)) {
                        // The flag is set before the filter so that onResume can retry if the
                        // callback does not run first.
                        viewModel?.isApply = true
                        AppUtil.loginJumpFilter {
                            viewModel?.isApply = false
                            goApplican()
                        }
                    } else ToastUtils.showLong("请先选择医院套餐！")
                }
                tvAddHospital -> {
                    // onActivityResult matches request code 1001, together with result code 1001.
                    ARouter.getInstance().build("/store/HospitalListActivity").navigation(this@PolicyServiceActivity, 1001)
                }
            }
        }
    }

    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1001 && data != null) {
            viewBinding?.run {
                tvAddHospital.setGone()
                tvApply.setVisible()
            }

            val hospitalName = data.getStringExtra("act_name")//注意这里的key值要和B页面一致
            // A missing id falls back to 0. For example, id 7 gives Host.H5 plus
            // plan/detail?hospital_id=7.
            val hospitalId = data.getIntExtra("act_id", 0)
            val hospitalUrl = Host.H5.toUrl() + "plan/detail?hospital_id=$hospitalId"
            // Without a name the bean is cleared, so a later apply click shows the toast.
            viewModel?.hospitalBean = if (hospitalName == null) null else HospitalBean(hospitalId, hospitalName, hospitalUrl)
            // The detail page fragment is added to the same webLayout container as the index page.
            supportFragmentManager.beginTransaction().apply {
                ServiceFactory.browserService?.createWebFragment(hospitalUrl)
                    ?.run { add(this@PolicyServiceActivity.viewBinding?.webLayout?.id!!, this) }
            }.commit()
            viewBinding?.tvApply?.helper!!.setBackgroundColorNormal(ContextProvider.getColor(R.color.color_theme))
        }
    }

    /**
     * Shows a loading dialog while planMark runs. It opens the applicant screen only when the
     * callback reports true, passing the hospital id, or 0 if no bean is set.
     */
    fun goApplican() {
        viewModel?.run {
            showLoadingDialog()
            planMark {
                dismissLoadingDialog()
                if (it) {
                    ARouter.getInstance().build("/mine/ApplicantActivity").withInt("act_hospital_id", hospitalBean?.id ?: 0).navigation()
                }
            }
        }

    }

    /**
     * Replaces the drawer contents with the given view and opens the drawer from the end side.
     */
    fun showDrawerView(view: View) {
        viewBinding?.vDrawerPage?.removeAllViews()
        viewBinding?.vDrawerPage?.addView(view)
        viewBinding?.dlDrawer?.run {
            openDrawer(Gravity.END)
        }
    }
}
