/*
 * Shows a loading dialog with an optional message. onCreate sets the style. onStart then adjusts
 * the window if one exists. setText reveals the message view and fills it.
 */
package com.norsavel.base.medial.view.dialog

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogLoadingBinding
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel

class LoadingDialog : BaseDialog<DialogLoadingBinding, BaseViewModel, LoadingDialog>(),
    ILoadingDialog {

    companion object {
        fun newInstance(): LoadingDialog {
            return LoadingDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true, false)

        // The DialogFragment rule is that setStyle must run before the dialog is created, which is
        // why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loadingDialog);

    }

    override fun onStart() {
        super.onStart()

        // 获取窗口配置
        val dWindow: Window = dialog?.window ?: return
        val layoutParams = dWindow.attributes

        // The dim flag is on, but its amount is 0, so the content behind the dialog is not
        // darkened.
        layoutParams.dimAmount = 0.0f
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        dWindow.attributes = layoutParams
    }

    override fun setText(text: String) {
        // Before the view binding exists, both safe calls skip, so the text is dropped.
        viewBinding?.tvMsg?.setVisible()
        viewBinding?.tvMsg?.text = text
    }

    override fun getLayoutResId(): Int = R.layout.dialog_loading
}
