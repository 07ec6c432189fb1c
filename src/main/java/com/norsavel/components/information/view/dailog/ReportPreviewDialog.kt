/*
 * Shows the image at uri in a full-screen bottom dialog with the default bottom animation. The
 * back icon only dismisses. The button dismisses and then runs the callback set through
 * setOnBackListener. It matches IDCardPreviewDialog apart from its layout and binding.
 */
package com.norsavel.components.information.view.dailog

import android.net.Uri
import android.view.Gravity
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.view.BaseBottomDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.DialogReportPreviewBinding

class ReportPreviewDialog(val uri: Uri) : BaseBottomDialog<DialogReportPreviewBinding, BaseViewModel>() {

    private var lis: (() -> Unit)? = null
    override fun getLayoutResId() = R.layout.dialog_report_preview

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // -1 is MATCH_PARENT for width and height, so the dialog covers the whole screen.
            setLayout(-1, -1)
            setWindowAnimations(R.style.BottomDialog_DefaultAnimation)
        }
    }

    override fun initView() {
        super.initView()
        // Requires context and binding to be present at this point, because the !! assertions
        // throw if either is null. The 800 is forwarded to the loader as is.
        ImageLoadUtil.loadPhotoRetain(context!!, uri, viewBinding?.ivImage!!, 800)
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            ivBack?.setOnClickListener { dismiss() }
            // The callback runs after dismiss, and only from this button, never from ivBack.
            tvBtn?.setOnClickListener { dismiss();lis?.invoke() }
        }
    }

    /**
     * A single stored callback, overwritten by each call.
     */
    fun setOnBackListener(back: (() -> Unit)) {
        lis = back
    }

}
