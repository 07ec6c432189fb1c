/*
 * Collects a doctor application form, checks it, and sends it through ApplyDoctorVM while a
 * loading dialog shows upload progress. The address comes from a wheel dialog and is stored on the
 * view model. The license photo and hospital list arrive through the shared MedicineLiveData
 * fields, which other screens reached by ARouter also use. A tap on the apply button checks the
 * fields in a fixed order and stops at the first gap. Only then does it start the post, whose
 * result closes the dialog and either moves on to the verify screen or shows the error.
 */
package com.norsavel.components.medicine.view.doctor.apply

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.SimpleVMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.ActivityDoctorApplyBinding
import com.norsavel.components.medicine.storage.bean.AddHospitalBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.apply.ApplyDoctorVM

class ApplyDoctorActivity : BasePlusActivity<ActivityDoctorApplyBinding, ApplyDoctorVM>(),
    View.OnClickListener {
    /**
     * 选择地址弹窗
     */
    private lateinit var addressDialog: WheelLocationSelectDialog


    override fun getLayoutResId(): Int {
        return R.layout.activity_doctor_apply
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle(R.string.doctor_apply_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()

        // addressDialog is lateinit, so it must be assigned here before a tap on the city row
        // reaches show below. The callback stores the picked location, which the apply check reads
        // later.
        addressDialog = WheelLocationSelectDialog { location ->
            //选择地址回调
            viewModel?.location = location
            // The province is left out when it equals the city. For example, province "A", city
            // "A", county "B" gives "A B". Province "P", city "C", county "B" gives "P C B".
            val address =
                if (location.provinceName == location.cityName) "${location.cityName} ${location.countyName}"
                else "${location.provinceName} ${location.cityName} ${location.countyName}"
            viewBinding?.tvAddress?.text = address
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        //进度显示
        viewModel?.poseIndexLiveData?.observe(
            this
        ) { t ->
            run {
                // The loading dialog's text is the progress label plus the emitted value and a
                // percent sign, so 40 shows as "<label> 40%".
                loadingDialogImp?.setText(
                    "${ContextProvider.getString(R.string.doctor_apply_progress)} $t%"
                )
            }
        }
        //医院信息
        MedicineLiveData.applyDoctorHospitalLiveData.observe(this,
            Observer<List<AddHospitalBean>> { list ->
                // 显示已选中的医院
                viewBinding?.tvHospital?.text = list.firstOrNull { it.isSelect }?.name
            })
        //选择图片
        MedicineLiveData.applyDoctorPhotoLiveData.observe(this, Observer<Photo?> { t ->
            if (t == null) {
                // A null photo means no license is chosen yet. The same LiveData value is checked
                // again at submit time.
                viewBinding?.tvLicense?.text =
                    ContextProvider.getString(R.string.doctor_apply_permit_un_post)
            } else {
                viewBinding?.tvLicense?.text =
                    ContextProvider.getString(R.string.doctor_apply_permit_post)
            }
        })
        //提交后结果
        viewModel?.postLiveData?.observe(this) { response: SimpleVMResponse ->
            dismissLoadingDialog()
            // On success the form screen finishes after opening the verify screen, so back does
            // not return to a submitted form.
            if (response.result) {
                ToastUtil.show(R.string.doctor_apply_success)
                ARouter.getInstance().build("/medicine/ApplyDoctorVerifyActivity").navigation()
                finish()
            } else {
                // On failure the form stays filled, so the user can correct it and tap apply
                // again.
                ToastUtil.show(response.msg)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vCityLayout?.setOnClickListener(this)
        viewBinding?.vPermitLayout?.setOnClickListener(this)
        viewBinding?.vHospitalLayout?.setOnClickListener(this)
        viewBinding?.btnApply?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Name, department, intro, job, address, license and hospital are checked in that order,
        // and only the first missing one shows a toast. Achievement is never checked, so it may be
        // empty.
        if (v == viewBinding?.btnApply) {
            AppUtil.onClickSynchronized {
                //检测参数
                viewBinding?.apply {
                    // 检测姓名
                    if (TextUtils.isEmpty(etNameInput.text)) {
                        ToastUtil.show(R.string.doctor_apply_hint_name_empty)
                    }
                    // 检测科室
                    else if (TextUtils.isEmpty(etDepartment.text)) {
                        ToastUtil.show(R.string.doctor_apply_hint_department_empty)
                    }
                    // 检测简介
                    else if (TextUtils.isEmpty(etIntro.text)) {
                        ToastUtil.show(R.string.doctor_apply_hint_intro_empty)
                    }
                    // 检测现有职务
                    else if (TextUtils.isEmpty(etJobName.text)) {
                        ToastUtil.show(R.string.doctor_apply_hint_job_empty)
                    }
                    //检测地址
                    else if (viewModel?.location == null) {
                        ToastUtil.show(R.string.doctor_apply_hint_address_empty)
                    }
                    //许可证
                    else if (MedicineLiveData.applyDoctorPhotoLiveData.value == null) {
                        ToastUtil.show(R.string.doctor_apply_hint_license_empty)
                    }
                    //医院信息
                    else if (TextUtils.isEmpty(tvHospital.text)) {
                        ToastUtil.show(R.string.doctor_apply_hint_hospital_empty)
                    } else {
                        // The arguments are passed as name, job, intro, achievement and
                        // department, so this order has to match startPost's parameters.
                        viewModel?.startPost(
                            etNameInput.text.toString(),
                            etJobName.text.toString(),
                            etIntro.text.toString(),
                            etAchievement.text.toString(),
                            etDepartment.text.toString(),
                        )
                        // The dialog shown here gets its progress text from poseIndexLiveData. It
                        // is dismissed by the postLiveData observer on both success and failure.
                        showLoadingDialog()
                    }
                }
            }
        }
        //选择城市
        else if (v == viewBinding?.vCityLayout) {
            addressDialog.show(this)
        }
        //选择许可证
        else if (v == viewBinding?.vPermitLayout) {
            ARouter.getInstance().build("/medicine/ApplySelectPermitActivity").navigation()
        }
        //选择医院
        else if (v == viewBinding?.vHospitalLayout) {
            // The hospital screen posts its whole list to applyDoctorHospitalLiveData when it is
            // destroyed, and the observer above then refreshes tvHospital.
            ARouter.getInstance().build("/medicine/ApplyDoctorAddHospitalActivity").navigation()
        }
    }


}
