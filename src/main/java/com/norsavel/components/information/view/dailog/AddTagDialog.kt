/*
 * A tag-entry dialog with a title and a subtitle field whose text is handed to the confirm
 * callback. The setters store their value and also update the views if the binding already exists,
 * so they work before or after the view is created. initView then applies the stored values. Each
 * listener returns a Boolean: true keeps the dialog open, while false or no listener dismisses it.
 */
package com.norsavel.components.information.view.dailog

import android.view.View
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.R
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.information.databinding.DialogAddTagBinding

class AddTagDialog : BaseDialog<DialogAddTagBinding, BaseViewModel, AddTagDialog>() {

    /**
     * The default title is resolved from a string resource when the dialog object is constructed.
     */
    private var titleText: String = ContextProvider.getString(R.string.text_tips)
    private var subTitleText: String? = null
    private var affirmLis: ((View, String) -> Boolean)? = null
    private var cancelLis: ((View) -> Boolean)? = null

    override fun getLayoutResId() = com.norsavel.components.information.R.layout.dialog_add_tag

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            tvTitle.text = titleText
            // A null subtitle leaves the field empty, since TextView treats null text as empty.
            tvSubtitle.setText(subTitleText)
        }
    }

    fun setTitle(title: String): AddTagDialog {
        titleText = title
        viewBinding?.apply {
            tvTitle?.text = titleText
        }
        return this
    }

    fun setSubTitle(subTitle: String): AddTagDialog {
        subTitleText = subTitle
        viewBinding?.apply {
            tvSubtitle?.setText(subTitle)
        }
        return this
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            tvCancel?.setOnClickListener {
                // Dismisses unless the cancel callback exists and returns true.
                if (cancelLis?.invoke(it) != true)
                    dismiss()
            }
            tvAffirm?.setOnClickListener { view ->
                if (affirmLis?.invoke(view, viewBinding?.tvSubtitle?.text.toString()) != true)
                    dismiss()
            }
        }
    }

    fun setCancelListener(lis: (View) -> Boolean): AddTagDialog {
        cancelLis = lis
        return this
    }

    fun setAffirmListener(lis: (View, String) -> Boolean): AddTagDialog {
        affirmLis = lis
        return this
    }

}
