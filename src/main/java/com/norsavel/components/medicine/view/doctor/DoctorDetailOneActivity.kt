/*
 * Shows one doctor's profile and starts a booking from it. initViewModel copies the
 * HospitalCarrierBean passed in the "act_hospital_carrier" extra into the view model and then
 * requests the doctor detail. The detail observer fills the views and writes the doctor's service
 * price into that same bean. The bean is the shared state that goes with the user: a debounced tap
 * on tvOk picks a date, stores it in the bean and routes to the subscribe page, while a tap on
 * tvDoctorPoint routes to the hospital page with the bean.
 */
package com.norsavel.components.medicine.view.doctor

import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.ActivityDoctorDetailOneBinding
import com.norsavel.components.medicine.viewmodel.doctor.DoctorDetailOneVM

class DoctorDetailOneActivity :
    BaseBoostActivity<ActivityDoctorDetailOneBinding, DoctorDetailOneVM>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_doctor_detail_one
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar
            .Builder(this)
            .setTitle("医生主页")
            .setActionDrawable(R.drawable.ic_piazza_share)
            .setActionListener {
                // The share action goes to the view model, with this activity passed in as the
                // context.
                viewModel?.shareDoctorInfo(this)
            }

    }

    override fun initView() {
        super.initView()
        viewBinding?.let {
            // Registering both views here sends their taps through onDebouncingClick, where they
            // are told apart by identity.
            applyDebouncingClickListener(it.tvOk, it.tvDoctorPoint)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewModel?.apply {
            doctorDetailLiveData?.observe(
                this@DoctorDetailOneActivity,
                Observer {
                    // A failed result, or one with null extInfo, changes nothing, so the views
                    // keep their layout defaults.
                    if (it.result) {
                        it.extInfo?.let { doctor ->
                            viewBinding?.let { binding ->
                                ImageLoadUtil.loadAvatarPhoto(
                                    this@DoctorDetailOneActivity,
                                    Uri.parse(doctor.avatar),
                                    binding.ivAvatar
                                )
                                binding.tvDoctorName.text = doctor.name
                                binding.tvJobName.text = doctor.job_name
                                binding.tvAchievement.text = doctor.achievement
                                binding.tvIntro.text = doctor.intro
                                // The hospital link is shown and filled only for a non-empty name;
                                // otherwise it keeps the visibility the layout gives it.
                                if (!doctor.hospital_name.isNullOrEmpty()) {
                                    binding.tvDoctorPoint.setVisible()
                                    binding.tvDoctorPoint.text = doctor.hospital_name
                                }
                                // The price is stored on the carried bean so the pages opened
                                // later receive it; if no bean was passed, the safe call skips
                                // this.
                                viewModel?.hospitalCarrierBean?.service_price =
                                    doctor.service_price
                            }

                        }
                    }
                }
            )
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.apply {
            // A missing extra gives null, which the nullable cast accepts; an extra of any other
            // type would throw ClassCastException.
            hospitalCarrierBean = intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean?
        }
        // The request is made after the bean is assigned, so the price written back from the
        // result has a bean to land on.
        viewModel?.doctorDetail()
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.let { b ->
            when (view) {
                b.tvOk -> {
                    val now = System.currentTimeMillis()
                    // 1000 * 60 * 60 * 24 is 86,400,000 ms, one day; this fits in Int and is
                    // widened to Long when added to now.
                    val tomorrow = now + 1000 * 60 * 60 * 24
                    // The same tomorrow value is passed as both of the first two arguments; if
                    // shareService is null, dlg is null and no picker appears.
                    val dlg = ServiceFactory.shareService?.showDatePicker(
                        tomorrow,
                        tomorrow,
                        null
                    ) { _, date ->
                        viewModel?.hospitalCarrierBean?.date = date
                        // The chosen date is written to the bean before navigating, so the
                        // subscribe page gets both the date and the earlier service price.
                        ARouter.getInstance()
                            .build("/mine/SubscribeInfoActivity")
                            .withSerializable("act_hospital_carrier", viewModel?.hospitalCarrierBean)
                            .navigation()
                    }
                    dlg?.show(supportFragmentManager, "all")
                }
                // The hospital page gets the bean as it stands, with a price only if the detail
                // result has already arrived.
                b.tvDoctorPoint -> {
                    ARouter.getInstance()
                        .build("/medicine/HospitalDetailActivity")
                        .withSerializable("act_hospital_carrier", viewModel?.hospitalCarrierBean)
                        .navigation()
                }
            }
        }
    }
}
