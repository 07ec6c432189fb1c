/*
 * A confirm/cancel prompt that keeps its title, subtitle, confirm text and colour, and three
 * visibility flags in fields. Each setter writes its field and then calls refresh, which copies
 * every field onto the views once a binding exists. Before the view is built, refresh does
 * nothing, and initView applies the stored values later. The confirm listener decides whether a
 * click closes the dialog.
 */
package com.norsavel.base.medial.view.dialog

import android.view.View
import androidx.annotation.ColorInt
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogNormalBinding
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * 标题、副标题、确认和取消按钮的提示框。设置可在显示前后调用；
 * 确认监听返回 true 时不关闭。
 */
class NormalDialog : BaseDialog<DialogNormalBinding, BaseViewModel, NormalDialog>() {

    private var title: String = ContextProvider.getString(R.string.text_tips)
    private var subTitle: String = ""
    private var affirmText: String = ContextProvider.getString(R.string.text_confirm)
    @ColorInt
    private var affirmColor: Int = ContextProvider.getColor(R.color.white)
    /**
     * The index order must match the list in refresh: 0 is the subtitle, 1 is confirm and 2 is
     * cancel.
     */
    private val visible = booleanArrayOf(true, true, true) // 副标题、确认、取消
    private var affirmLis: ((View) -> Boolean)? = null

    override fun getLayoutResId(): Int = R.layout.dialog_normal

    override fun initView() {
        super.initView()
        // Back presses and outside touches do not close the dialog; only the buttons or code can.
        setCancelable(false)
        refresh()
        viewBinding?.tvCancel?.text = ContextProvider.getString(R.string.text_cancel)
        viewBinding?.tvCancel?.setOnClickListener { dismiss() }
        viewBinding?.tvAffirm?.setOnClickListener {
            // A missing listener, or one that returns false, dismisses the dialog; only a true
            // result keeps it open.
            if (affirmLis?.invoke(it) != true) dismiss()
        }
    }

    private fun refresh() = apply {
        // Before initView has a binding, this returns without touching any view, and the values
        // wait in the fields.
        val b = viewBinding ?: return@apply
        b.tvTitle.text = title
        b.tvSubtitle.text = subTitle
        b.tvAffirm.text = affirmText
        b.tvAffirm.setTextColor(affirmColor)
        listOf(b.tvSubtitle, b.tvAffirm, b.tvCancel).forEachIndexed { i, v ->
            v.visibility = if (visible[i]) View.VISIBLE else View.GONE
        }
    }

    fun setTitle(text: String) = apply { title = text }.refresh()

    fun setSubTitle(text: String) = apply { subTitle = text }.refresh()

    fun subTitleShow(isShow: Boolean) = apply { visible[0] = isShow }.refresh()

    fun setAffirmText(text: String) = apply { affirmText = text }.refresh()

    fun setAffirmTextColor(@ColorInt color: Int) = apply { affirmColor = color }.refresh()

    fun affirmShow(isShow: Boolean) = apply { visible[1] = isShow }.refresh()

    fun cancelShow(isShow: Boolean) = apply { visible[2] = isShow }.refresh()

    /**
     * No refresh is needed, because the listener is looked up when the click happens.
     */
    fun setAffirmListener(lis: (view: View) -> Boolean) = apply { affirmLis = lis }
}
