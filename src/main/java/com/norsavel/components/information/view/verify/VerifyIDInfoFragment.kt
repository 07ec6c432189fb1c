/*
 * Lets the user supply the back and front images of an ID card and submit them for identity
 * verification. Tapping a card area asks the view model to pick a photo when none is held.
 * Otherwise it opens a preview whose back action empties that photo list and restores the
 * placeholder. The observers show the first image of each list, write upload progress into the
 * loading dialog and close it when the create result arrives. Submission starts only once both
 * lists hold a photo.
 */
package com.norsavel.components.information.view.verify

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.ShadowDrawable
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.FragmentVerifyIdBinding
import com.norsavel.components.information.storage.enums.PageType
import com.norsavel.components.information.view.dailog.IDCardPreviewDialog

/**
 * @desc:个人信息，身份验证的，身份证验证模式
 */
class VerifyIDInfoFragment : VerifyParentFragment<FragmentVerifyIdBinding, BaseViewModel>() {
    override fun getPageType(): PageType {
        return PageType.ID
    }

    override fun getPageTitle(): String {
        return ContextProvider.getString(R.string.verify_id_title)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_verify_id

    override fun initView() {
        super.initView()
        viewBinding?.let {
            ShadowDrawable.setDefaultShadow(it.vBackBg, false, 2f, 5f)
            ShadowDrawable.setDefaultShadow(it.vFaceBg, false, 2f, 5f)
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        vm?.idBackPhotoLiveData?.observe(this) {
            if (it.isNotEmpty()) {
                // Only the first picked item is shown; an empty list leaves the current image in
                // place.
                ImageLoadUtil.loadDefaultImage(context!!, it[0].uri, viewBinding!!.ivIdBack)
            }
        }
        vm?.idFacePhotoLiveData?.observe(this) {
            if (it.isNotEmpty()) {
                ImageLoadUtil.loadDefaultImage(context!!, it[0].uri, viewBinding!!.ivIdFace)
            }
        }
        vm?.poseIndexLiveData?.observe(this) {
            // The value is appended as a percentage, so 40 shows the progress text followed by "
            // 40%".
            loadingDialogImp?.setText("${ContextProvider.getString(R.string.verify_image_post_progress)} $it%")
        }
        vm?.createIDCardInfoLiveData?.observe(this){
            // Any emission closes the dialog; the emitted value itself is not read here.
            dismissLoadingDialog()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.btnNext?.setOnClickListener {
            //执行提交申请
            if (vm?.idBackPhotoLiveData?.value.isNullOrEmpty() || vm?.idFacePhotoLiveData?.value.isNullOrEmpty()) {
                ToastUtil.show(R.string.verify_id_hint_idcard)
                return@setOnClickListener
            }
            // This dialog is labelled by the poseIndexLiveData observer and closed by the
            // createIDCardInfoLiveData observer.
            showLoadingDialog()
            vm?.createIDCardInfo()
        }
        viewBinding?.vBackBg?.setOnClickListener {
            if (vm?.idBackPhotoLiveData?.value.isNullOrEmpty()){
                vm?.selectIDBackPhoto(activity!!)
            }else{
                val uri = vm!!.idBackPhotoLiveData.value!![0].uri
                IDCardPreviewDialog(uri).apply {
                    setOnBackListener {
                        // clear() changes the list in place without setting a new value, so the
                        // observer does not fire; the placeholder is reset by hand, and the next
                        // tap selects a photo again.
                        vm?.idBackPhotoLiveData?.value?.clear()
                        this@VerifyIDInfoFragment.viewBinding?.ivIdBack?.setImageResource(R.drawable.ic_verify_id_down)
                    }
                }.show(this@VerifyIDInfoFragment)
            }

        }
        viewBinding?.vFaceBg?.setOnClickListener {
            if (vm?.idFacePhotoLiveData?.value.isNullOrEmpty()){
                vm?.selectIDFacePhoto(activity!!)
            }else{
                val uri = vm!!.idFacePhotoLiveData.value!![0].uri
                IDCardPreviewDialog(uri).apply {
                    setOnBackListener {
                        // Same as the back side, but restores the front placeholder.
                        vm?.idFacePhotoLiveData?.value?.clear()
                        this@VerifyIDInfoFragment.viewBinding?.ivIdFace?.setImageResource(R.drawable.ic_verify_id_up)
                    }
                }.show(this@VerifyIDInfoFragment)
            }
        }

    }

    companion object {
        /**
         * Takes no arguments; the page type is fixed to PageType.ID by getPageType.
         */
        fun newInstance(): VerifyIDInfoFragment {
            return VerifyIDInfoFragment()
        }
    }
}
