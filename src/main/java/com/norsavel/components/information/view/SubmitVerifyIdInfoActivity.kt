/*
 * Collects the two sides of an ID card as photos and submits them through VerifyInfoVM. When the
 * view model is set up, intent extras are copied into it. Observers then draw each selected photo,
 * show upload progress in the loading dialog, and close the screen when the create result arrives.
 * Tapping a photo area opens selection while that side's list is empty, and otherwise opens a
 * preview that can clear it. The next button submits only when both lists hold at least one photo.
 */
package com.norsavel.components.information.view

import android.view.View

import androidx.lifecycle.Observer

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivitySubmitVerifyIdInfoBinding
import com.norsavel.components.information.view.dailog.IDCardPreviewDialog
import com.norsavel.components.information.viewmodel.VerifyInfoVM

class SubmitVerifyIdInfoActivity : BasePlusActivity<ActivitySubmitVerifyIdInfoBinding, VerifyInfoVM>() {

    var sign: String = ""

    var healthStatus = 1

    override fun getLayoutResId(): Int = R.layout.activity_submit_verify_id_info

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("提交资料")
    }

    /**
     * Missing extras fall back to 0 for the ints and to an empty string for the sign, because of
     * orEmpty.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel?.apply {
            cardId = intent.getIntExtra("act_card_id", 0)
            hospitalId = intent.getIntExtra("act_hospital_id", 0)
            doctorId = intent.getIntExtra("act_doctor_id", 0)
            sign = intent.getStringExtra("act_sign").orEmpty()
            healthStatus = intent.getIntExtra("act_health_status", 0)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()

        // Only the first entry of the emitted list is drawn, and an empty list leaves the current
        // image unchanged.
        viewModel?.idBackPhotoLiveData?.observe(this@SubmitVerifyIdInfoActivity, Observer {
            if (it.isNotEmpty()) {
                ImageLoadUtil.loadDefaultImage(this@SubmitVerifyIdInfoActivity, it[0].uri, viewBinding!!.ivIdBack)
            }
        })

        viewModel?.idFacePhotoLiveData?.observe(this@SubmitVerifyIdInfoActivity, Observer {
            if (it.isNotEmpty()) {
                ImageLoadUtil.loadDefaultImage(this@SubmitVerifyIdInfoActivity, it[0].uri, viewBinding!!.ivIdFace)
            }
        })

        viewModel?.poseIndexLiveData?.observe(this@SubmitVerifyIdInfoActivity, Observer {
            // Builds the dialog text from the label, a space, the emitted value and a percent
            // sign, so a value of 40 reads as the label followed by "40%".
            loadingDialogImp?.setText(ContextProvider.getString(R.string.verify_image_post_progress) + " " + it + "%")
        })

        // Any emission closes the screen, whatever value it carries.
        viewModel?.createIDCardInfoLiveData?.observe(this@SubmitVerifyIdInfoActivity, Observer {
            finish()
            dismissLoadingDialog()
        })

    }

    override fun initViewListener() {
        super.initViewListener()

        viewBinding?.btnNext?.setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: View?) {
                // The back side is checked before the face side, and both failures show the same
                // hint, so the user is not told which side is missing.
                if (viewModel?.idBackPhotoLiveData?.value == null || viewModel?.idBackPhotoLiveData?.value!!.isEmpty()) {
                    ToastUtil.show(R.string.verify_id_hint_idcard)
                }else if (viewModel?.idFacePhotoLiveData?.value == null || viewModel?.idFacePhotoLiveData?.value!!.isEmpty()) {
                    ToastUtil.show(R.string.verify_id_hint_idcard)
                } else {
                    // The loading dialog is shown before the request starts, so that the progress
                    // observer has a dialog to update.
                    showLoadingDialog()
                    viewModel?.createIDCardInfo()
                }
            }
        })

        viewBinding?.vBackBg?.setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: View?) {
                // A null or empty list means nothing has been chosen yet, so selection opens;
                // otherwise the first photo is previewed.
                if (viewModel?.idBackPhotoLiveData?.value == null || viewModel?.idBackPhotoLiveData?.value!!.isEmpty()) {
                    viewModel?.selectIDBackPhoto(this@SubmitVerifyIdInfoActivity)
                } else {
                    //预览图片.
                    IDCardPreviewDialog(viewModel?.idBackPhotoLiveData?.value!![0].uri).apply {
                        setOnBackListener {
                            //清空数据, 将预览图置灰.
                            this@SubmitVerifyIdInfoActivity.viewModel?.idBackPhotoLiveData?.value?.clear()
                            this@SubmitVerifyIdInfoActivity.viewBinding?.ivIdBack?.setImageResource(R.drawable.ic_verify_id_down)
                        }
                    }.show(this@SubmitVerifyIdInfoActivity)
                }
            }
        })

        viewBinding?.vFaceBg?.setOnClickListener(object : android.view.View.OnClickListener{
            override fun onClick(v: View?) {
                // Same flow as the back side, applied to the face list and its own placeholder
                // drawable.
                if (viewModel?.idFacePhotoLiveData?.value == null || viewModel?.idFacePhotoLiveData?.value!!.isEmpty()) {
                    viewModel?.selectIDFacePhoto(this@SubmitVerifyIdInfoActivity)
                } else {
                    //预览图片.
                    IDCardPreviewDialog(viewModel?.idFacePhotoLiveData?.value!![0].uri).apply {
                        setOnBackListener {
                            //清空数据, 将预览图置灰.
                            this@SubmitVerifyIdInfoActivity.viewModel?.idFacePhotoLiveData?.value?.clear()
                            this@SubmitVerifyIdInfoActivity.viewBinding?.ivIdFace?.setImageResource(R.drawable.ic_verify_id_up)
                        }
                    }.show(this@SubmitVerifyIdInfoActivity)
                }
            }
        })

    }

}
