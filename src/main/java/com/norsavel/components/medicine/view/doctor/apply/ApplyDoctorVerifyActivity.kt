/*
 * Shows the doctor's submitted application details in read-only form. Loading starts when the view
 * model is set up, and a loading dialog is shown while the view is built. One observer on
 * infoLiveData then either fills the fields or shows an error layout with a retry. Retry repeats
 * the same loading sequence, so every response, including those from retries, goes through the
 * same observer.
 */
package com.norsavel.components.medicine.view.doctor.apply

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.ActivityDoctorApplyVerifyBinding
import com.norsavel.components.medicine.storage.bean.ApplyDoctorInfo
import com.norsavel.components.medicine.viewmodel.doctor.apply.ApplyDoctorVerifyVM

class ApplyDoctorVerifyActivity : BasePlusActivity<ActivityDoctorApplyVerifyBinding, ApplyDoctorVerifyVM>() {

    override fun getLayoutResId() = R.layout.activity_doctor_apply_verify

    override fun buildToolBar() = NormalToolBar.Builder(this)
            .setTitle(R.string.doctor_apply_info_title)

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.loadData()
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        showLoadingDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.infoLiveData?.observe(this, object : Observer<VMResponse<ApplyDoctorInfo>> {
            // Both the loading dialog and any earlier error layout are dismissed first, so a
            // response clears the state left by the initial load or by a retry.
            override fun onChanged(response: VMResponse<ApplyDoctorInfo>) {
                dismissLoadingDialog()
                dismissErrorLayout()
                if (response.result) {
                    val data = response.extInfo
                    // A successful response with a null extInfo leaves every field as it was.
                    if (data != null) {

                        // Status 2 hides the whole status block. Any other value, for example 1,
                        // shows the block with the server-provided status_text.
                        if (data.status == 2) {
                            viewBinding?.vStatus?.setGone()
                        } else {
                            viewBinding?.vStatus?.setVisible()
                            viewBinding?.tvStatus?.text = data.status_text
                        }

                        viewBinding?.tvName?.text = data.name
                        // Province and city are joined with one space. A null part is printed as
                        // the text "null" by Kotlin string templates.
                        viewBinding?.tvCity?.text = "${data.province_name} ${data.city_name}"

                        // The shown hospital is the first one whose is_default is "1". A null
                        // hospitals list sets the text to null, and a list with no match makes
                        // first throw.
                        viewBinding?.tvHospital?.text =
                            data.hospitals?.first { it.is_default == "1" }?.name

                        viewBinding?.tvDepartment?.text = data.department_name
                        viewBinding?.tvJobName?.text = data.job_name

                        // Only whether a license exists is shown, not its contents. An empty or
                        // null license gives the "not posted" string, and anything else gives the
                        // "posted" string.
                        if (TextUtils.isEmpty(data.license)) {
                            viewBinding?.tvLicense?.text =
                                    ContextProvider.getString(R.string.doctor_apply_permit_un_post)
                        } else {
                            viewBinding?.tvLicense?.text =
                                    ContextProvider.getString(R.string.doctor_apply_permit_post)
                        }

                        viewBinding?.tvIntro?.text = data.intro
                        viewBinding?.tvAchievement?.text = data.achievement
                    }
                } else {
                    ToastUtil.show(response.msg)
                    // The retry shows the dialog again before reloading, because the next
                    // onChanged call is what dismisses it.
                    showErrorLayout(retryListener = {
                        showLoadingDialog()
                        viewModel?.loadData()
                    })
                }
            }
        })
    }
}
