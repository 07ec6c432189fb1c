/*
 * A standard toolbar built from its Builder: a title, an optional background colour, a back icon
 * that finishes the activity, and a text action and/or an icon action. initView applies the
 * builder's values. The text action and the icon action share one click listener.
 */
package com.norsavel.base.medial.widget.toolbar

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.LayoutNormalToolbarBinding
import com.norsavel.base.view.BaseToolBar

/**
 * 普通标题栏：返回、居中标题，右侧一个文字或图标动作。返回键关闭页面。
 */
class NormalToolBar(builder: Builder) : BaseToolBar<LayoutNormalToolbarBinding, NormalToolBar.Builder>(builder) {

    override fun getLayoutResId(): Int = R.layout.layout_normal_toolbar

    override fun initView() {
        viewBinding?.apply {
            // A null title leaves the title empty.
            tvTitle.text = builder.title
            builder.bgColor?.let { vToolbar.setBackgroundColor(it) }
            // Back calls finish() on the builder's activity directly.
            ivBack.setOnClickListener { builder.activity.finish() }
            // The text action and the icon action can both be set; then both are shown and share
            // actionListener.
            builder.action?.let {
                tvAction.text = it
                tvAction.setVisible()
                tvAction.setOnClickListener(builder.actionListener)
            }
            // 0 means no icon, and ivAction keeps the visibility it has in the layout.
            if (builder.actionDrawable != 0) {
                ivAction.setImageResource(builder.actionDrawable)
                ivAction.setVisible()
                ivAction.setOnClickListener(builder.actionListener)
            }
        }
    }

    class Builder(activity: AppCompatActivity) : BaseToolBar.Builder(activity) {
        internal var title: String? = null
        internal var action: String? = null
        /**
         * 0 means no action icon.
         */
        internal var actionDrawable: Int = 0
        internal var actionListener: View.OnClickListener? = null
        internal var bgColor: Int? = null

        fun setTitle(title: String): Builder = apply { this.title = title }

        /**
         * The string resource is resolved at once through the activity.
         */
        fun setTitle(@StringRes title: Int): Builder = apply { this.title = activity.getString(title) }

        fun setAction(action: String): Builder = apply { this.action = action }

        fun setActionDrawable(@DrawableRes res: Int): Builder = apply { actionDrawable = res }

        fun setActionListener(listener: View.OnClickListener): Builder = apply { actionListener = listener }

        fun setBgColor(@ColorInt color: Int): Builder = apply { bgColor = color }

        override fun build(): NormalToolBar = NormalToolBar(this)
    }
}
