/*
 * Lets the user pick a permit photo, preview it and confirm it, then hands the confirmed photo
 * back through the shared MedicineLiveData.applyDoctorPhotoLiveData. The toolbar's right text asks
 * the view model to pick a photo, and the result arrives on selectPhotoLiveData for preview. On
 * save, the view model's photo is posted to the shared LiveData and the screen closes. Because
 * LiveData replays its latest value to a new observer, reopening this screen previews the photo
 * confirmed last time.
 */
package com.norsavel.components.medicine.view.doctor.apply

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.InteractiveToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.databinding.ActivityDoctorApplySelectPermitBinding
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.apply.ApplySelectPermitVM

class ApplySelectPermitActivity : BasePlusActivity<ActivityDoctorApplySelectPermitBinding, ApplySelectPermitVM>() {

    override fun getLayoutResId() = R.layout.activity_doctor_apply_select_permit

    override fun buildToolBar(): BaseToolBar.Builder {
        return InteractiveToolBar.Builder(this)
                .setLeftImage(R.drawable.ic_navigation_return_black)
                .setCenterText(ContextProvider.getString(R.string.doctor_apply_permit))
                .setRightText(ContextProvider.getString(R.string.doctor_apply_permit_upload))
                .setClickListener { v ->
                    when (v) {
                        InteractiveToolBar.WidgetSet.LEFT_IMAGE -> finish()
                        InteractiveToolBar.WidgetSet.RIGHT_TEXT -> viewModel?.selectPhoto(this)
                        else -> {}
                    }
                }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // This observer previews a photo already confirmed earlier. It also fires again after this
        // screen posts on save, but finish follows immediately.
        MedicineLiveData.applyDoctorPhotoLiveData.observe(this, object : Observer<Photo?> {
            override fun onChanged(data: Photo?) {
                // A null photo leaves the current preview in place.
                if (data != null) {
                    ImageLoadUtil.loadPhotoRetain(
                        this@ApplySelectPermitActivity,
                        data.uri,
                        viewBinding?.ivImage!!, 1080
                    )
                }
            }
        })

        // This observer previews a newly picked photo. The photo is not shared until Save is
        // pressed.
        viewModel?.selectPhotoLiveData?.observe(this, object : Observer<Uri> {
            override fun onChanged(uri: Uri) {
                ImageLoadUtil.loadPhotoRetain(
                    this@ApplySelectPermitActivity,
                    uri,
                    viewBinding?.ivImage!!, 1080
                )
            }
        })
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.btnSave?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The view model's photo is posted only when it is non-null. The screen closes
                // either way, so saving with nothing picked just leaves.
                AppUtil.onClickSynchronized {
                    viewModel?.photo?.run {
                        // postValue delivers on the main thread after this click handler returns,
                        // so observers on other screens receive the photo after this one starts
                        // finishing.
                        MedicineLiveData.applyDoctorPhotoLiveData.postValue(this)
                    }
                    finish()
                }
            }
        })
    }
}
