/*
 * Builds a confirm-style dialog with an optional title and a subtitle view, configured through
 * chainable setters that return the same instance. Values set before the view exists are stored in
 * fields, and initView applies them. setTitle and setSubTitle also write straight to the binding
 * once it exists. Cancel and affirm taps call optional listeners, and these decide whether the
 * dialog stays open.
 */
package com.norsavel.modules.mine.view.dialog

import android.view.View

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.R
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.modules.mine.databinding.DialogInputBinding

class InputDialog :
    BaseDialog<DialogInputBinding, BaseViewModel, InputDialog>() {

    private var titleText = ContextProvider.getString(R.string.text_tips)
    private var subTitleText: String? = null
    private var showTitle = false

    override fun getLayoutResId(): Int {
        return com.norsavel.modules.mine.R.layout.dialog_input
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            tvTitle.setText(titleText)
            tvSubtitle.setText(subTitleText)
            // Visibility is applied only here, so titleShow must be called before the view is set
            // up; the title is hidden by default.
            if (showTitle) {
                tvTitle.setVisible()
            } else {
                tvTitle.setGone()
            }
        }
    }

    fun setTitle(title: String): InputDialog {
        titleText = title
        viewBinding?.tvTitle?.setText(titleText)
        return this
    }

    fun setSubTitle(subTitle: String): InputDialog {
        subTitleText = subTitle
        viewBinding?.tvSubtitle?.setText(subTitle)
        // Unlike initView, this also makes the subtitle visible.
        viewBinding?.tvSubtitle?.setVisible()
        return this
    }

    fun titleShow(isShow: Boolean)=this.apply{
        showTitle = isShow
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            tvCancel.setOnClickListener {
                // A listener that returns true keeps the dialog open; a false result or no
                // listener dismisses it.
                if (cancelLis?.invoke(it) != true) {
                    dismiss()
                }
            }
            tvAffirm.setOnClickListener {
                // The affirm listener receives whatever text tvSubtitle currently shows, for
                // example the value given to setSubTitle.
                if (affirmLis?.invoke(it, viewBinding?.tvSubtitle?.text.toString()) != true) {
                    dismiss()
                }
            }

        }
    }

    private var cancelLis: ((view: View) -> Boolean)? = null

    fun setCancelListener(lis: ((view: View) -> Boolean)) = this.apply {
        this.cancelLis = lis
    }

    private var affirmLis: ((view: View, text: String) -> Boolean)? = null

    fun setAffirmListener(lis: ((view: View, text: String) -> Boolean)) = this.apply {
        this.affirmLis = lis
    }

}
