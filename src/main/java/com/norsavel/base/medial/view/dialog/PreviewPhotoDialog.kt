/*
 * Shows a list of photo paths as full-screen pages in a swipeable pager, opened at a given index,
 * with a title, a back control and an optional confirm button. The setters store the title,
 * confirm text, color and visibility in fields that initView copies onto the views. They also
 * update the views directly when the binding already exists, so they take effect whether called
 * before or after the dialog is shown. Back and confirm both dismiss unless their listener returns
 * true, and confirm passes the photo on the current page.
 */
package com.norsavel.base.medial.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.common.widget.banner.decoration.DotIndicatorDecoration
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.DialogPreviewPhotoBinding
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.PreviewPhotoFragment
import com.norsavel.base.view.BaseDialog
import com.norsavel.base.viewmodel.BaseViewModel

/**
 * desc: 多图预览对话框
 */
class PreviewPhotoDialog(var index: Int, var photos: ArrayList<String>) :
    BaseDialog<DialogPreviewPhotoBinding, BaseViewModel, PreviewPhotoDialog>() {

    /**
     * Filled in initView with one page per photo, in the same order as photos, so pager position n
     * shows photos[n].
     */
    private val fragments = ArrayList<PreviewPhotoFragment>()
    /**
     * When a listener is null, the click simply dismisses; see the click handlers.
     */
    private var cancelLis: ((View) -> Boolean)? = null
    private var affirmLis: ((String) -> Boolean)? = null
    private var titleText = ContextProvider.getString(R.string.text_tips)
    private var affirmTextString = ContextProvider.getString(R.string.text_confirm)
    /**
     * Nullable, so initView applies a color only when one is set.
     */
    private var affirmTextColor: Int? = ContextProvider.getColor(R.color.color_theme)
    private var showAffirm = true

    override fun getLayoutResId(): Int {
        return R.layout.dialog_preview_photo
    }

    override fun initView() {
        super.initView()

        getViewBinding()?.let {
            it.tvAffirm.text = affirmTextString
            affirmTextColor?.let { c -> it.tvAffirm.setTextColor(c) }
            it.tvTitle.text = titleText
        }
        if (showAffirm) {
            getViewBinding()?.tvAffirm?.setVisible()
        } else {
            getViewBinding()?.tvAffirm?.setGone()
        }
        // An empty list shows an error toast and calls dismiss; the later steps then build no
        // pages.
        if (photos.isEmpty()) {
            ToastUtil.show(R.string.tip_error_layout_default)
            dismiss()
        }
        photos.forEach {
            fragments.add(PreviewPhotoFragment.getInstance(it))
        }
        getViewBinding()?.let {
            // With 3 photos, the dots are drawn and the offscreen limit becomes 3, so every page
            // stays created; a single photo gets neither the dots nor the limit.
            if (fragments.size > 1) {
                it.viewPager.addItemDecoration(
                    DotIndicatorDecoration(
                        false, 8, 0, 0, ContextProvider.getColor(
                            R.color.color_theme
                        ), 0, 4.dpToPxOffset()
                    )
                )
                it.viewPager.offscreenPageLimit = fragments.size
            }
            it.viewPager.adapter = TabFragmentAdapter(activity!!, fragments)
            // Passing false jumps straight to the page without a scroll animation.
            it.viewPager.setCurrentItem(index, false)
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        getViewBinding()?.vBack?.setOnClickListener {
            // Invoking a null listener yields null, which is not true, so with no listener set the
            // click dismisses; only an explicit true keeps the dialog open.
            cancelLis?.invoke(it).apply {
                if (this != true) {
                    dismiss()
                }
            }
        }
        getViewBinding()?.tvAffirm?.setOnClickListener {
            // Same rule as cancel: only a true result keeps the dialog open. The listener receives
            // the photo of the page currently shown.
            affirmLis?.invoke(photos[getViewBinding()?.viewPager?.currentItem ?: index]).apply {
                if (this != true) {
                    dismiss()
                }
            }
        }
    }

    /**
     * 取消点击监听
     * @param lis Function1<View, Boolean> 返回 true 不关闭
     */
    fun setCancelListener(lis: (View) -> Boolean) = apply {
        cancelLis = lis
    }

    /**
     * 确定点击监听
     * return true 不关闭
     */
    fun setAffirmListener(lis: (String) -> Boolean) = apply {
        affirmLis = lis
    }

    fun setAffirmText(text: String) = apply {
        affirmTextString = text
        // The binding is null before the view exists; the stored field covers that case when
        // initView runs.
        getViewBinding()?.tvAffirm?.text = affirmTextString
    }

    fun setAffirmTextColor(@ColorInt i: Int) = apply {
        affirmTextColor = i
        getViewBinding()?.tvAffirm?.setTextColor(i)
    }

    fun setTitle(title: String) = apply {
        titleText = title
        getViewBinding()?.tvTitle?.text = titleText
    }

    fun affirmShow(isShow: Boolean) = apply {
        // Stored so that initView applies the same visibility if this is called before the view is
        // created.
        showAffirm = isShow
        if (isShow) {
            getViewBinding()?.tvAffirm?.setVisible()
        } else {
            getViewBinding()?.tvAffirm?.setGone()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so its size, gravity and animation are set here: it
        // fills the screen, is anchored at the bottom and uses the bottom-dialog animation.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.MATCH_PARENT
            setLayout(width, height)
            setWindowAnimations(R.style.BottomDialog_DefaultAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true, false)
        // No frame and no title bar, so the layout draws the whole window itself.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar)
    }
}
