/*
 * A confirm/cancel dialog that can't be cancelled by other means, configured through chainable
 * setters that each return the same instance. Each setter stores its value in a field and also
 * pushes it to the bound view when one exists. Setters called before the view is built therefore
 * still take effect, because initView copies every stored field onto the views. The click handlers
 * in initViewListener use the callbacks' results to decide whether the dialog dismisses.
 */
package com.norsavel.base.medial.view.dialog

import android.view.View
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogNormalOneBinding
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 带副标题、确认和取消按钮的提示框。
 */
class NormalOneDialog : BaseDialog<DialogNormalOneBinding, BaseViewModel,NormalOneDialog>() {
    override fun getLayoutResId(): Int = R.layout.dialog_normal_one

    /**
     * Null until set; a null callback yields null, which is not true, so the tap simply dismisses.
     */
    private var affirmLis: ((View) -> Boolean)? = null

    private var cancelLis: ((View) -> Boolean)? = null

    private var subTitleText: String? = null
    /**
     * Defaults are resolved once at construction, so the affirm button shows white text unless
     * setAffirmTextColor replaces it.
     */
    private var affirmTextString: String? = ContextProvider.getString(R.string.text_confirm)
    private var cancelTextString: String? = ContextProvider.getString(R.string.text_cancel)
    private var affirmTextColor: Int? = ContextProvider.getColor(R.color.white)

    /**
     * All three parts start visible; initView maps each flag to visible or gone.
     */
    private var showSubTitle: Boolean = true
    private var showAffirm: Boolean = true
    private var showCancel: Boolean = true

    override fun initView() {
        super.initView()
        // With cancelling turned off, the buttons are the only way this code closes the dialog.
        setCancelable(false)
        viewBinding?.apply {

            // subTitleText is null unless setSubTitle ran, which leaves the subtitle empty.
            tvSubtitle.text = subTitleText

            tvAffirm.text = affirmTextString
            // A color is applied only when one is stored, which by default is white.
            affirmTextColor?.let {
                viewBinding?.tvAffirm?.setTextColor(affirmTextColor!!)
            }

            tvCancel.text = cancelTextString

            // Reapplying the flags here lets visibility chosen before the view existed show up.
            if (showSubTitle) {
                tvSubtitle.setVisible()
            } else {
                tvSubtitle.setGone()
            }
            if (showAffirm) {
                tvAffirm.setVisible()
            } else {
                tvAffirm.setGone()
            }
            if (showCancel) {
                tvCancel.setVisible()
            } else {
                tvCancel.setGone()
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // The dialog closes unless the listener returns true
        viewBinding?.tvCancel?.setOnClickListener {
            // An unset listener or one returning false dismisses; only a true result keeps the
            // dialog open.
            if (cancelLis?.invoke(it) != true) {
                dismiss()
            }
        }
        viewBinding?.tvAffirm?.setOnClickListener {
            if (affirmLis?.invoke(it) != true) {
                dismiss()
            }
        }
    }

    fun setCancelListener(lis: (view: View) -> Boolean): NormalOneDialog {
        cancelLis = lis
        return this
    }

    fun setAffirmListener(lis: (view: View) -> Boolean): NormalOneDialog {
        affirmLis = lis
        return this
    }

    fun setCancelText(text: String): NormalOneDialog {
        cancelTextString = text
        // If the binding is not created yet, only the field changes and initView applies it later.
        viewBinding?.tvCancel?.text = cancelTextString
        return this
    }

    fun setAffirmText(text: String): NormalOneDialog {
        affirmTextString = text
        viewBinding?.tvAffirm?.text = affirmTextString
        return this
    }

    fun setAffirmTextColor(color:Int): NormalOneDialog {
        affirmTextColor = color
        viewBinding?.tvAffirm?.setTextColor(color)
        return this
    }

    fun setSubTitle(subTitle: String): NormalOneDialog {
        subTitleText = subTitle
        viewBinding?.tvSubtitle?.text = subTitleText
        return this
    }

    /**
     * Same store-then-apply pattern as the text setters, so affirmShow and cancelShow also work
     * before or after showing.
     */
    fun subTitleShow(isShow:Boolean): NormalOneDialog {
        showSubTitle = isShow
        if (isShow){
            viewBinding?.tvSubtitle?.setVisible()
        }else{
            viewBinding?.tvSubtitle?.setGone()
        }
        return this
    }

    fun affirmShow(isShow:Boolean): NormalOneDialog {
        showAffirm = isShow
        if (isShow){
            viewBinding?.tvAffirm?.setVisible()
        }else{
            viewBinding?.tvAffirm?.setGone()
        }
        return this
    }

    fun cancelShow(isShow:Boolean): NormalOneDialog {
        showCancel = isShow
        if (isShow){
            viewBinding?.tvCancel?.setVisible()
        }else{
            viewBinding?.tvCancel?.setGone()
        }
        return this
    }

}
