/*
 * A toolbar configured entirely through its Builder. initView shows only the parts that were given
 * and sends every click to clickListener with the matching WidgetSet. If textAction was set,
 * initView gives that ResAction an ActionListener bound to the views and then calls its create().
 * Through that listener a page can later replace the centre or right text; other widgets are
 * ignored.
 */
package com.norsavel.base.medial.widget.toolbar

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.R
import com.norsavel.base.medial.databinding.LayoutInteractivelToolbarBinding
import com.norsavel.base.view.BaseToolBar

/**
 * 可交互标题栏：左图、居中文字、右文字、右图，点击回调哪一个；
 * 页面可通过 textAction 拿到 ActionListener，之后改各处文字。
 */
class InteractiveToolBar(builder: Builder) :
    BaseToolBar<LayoutInteractivelToolbarBinding, InteractiveToolBar.Builder>(builder) {

    enum class WidgetSet { LEFT_IMAGE, CANTER_TEXT, RIGHT_TEXT, RIGHT_IMAGE }

    /**
     * text is used only when widget is CANTER_TEXT or RIGHT_TEXT.
     */
    class ViewItem(val widget: WidgetSet, val text: String)

    interface ActionListener {
        fun action(item: ViewItem)
    }

    /**
     * create() runs once the toolbar is built; lis is set by then.
     */
    abstract class ResAction {
        /**
         * Reading lis before initView has assigned it throws UninitializedPropertyAccessException.
         */
        lateinit var lis: ActionListener
        abstract fun create()
    }

    override fun getLayoutResId(): Int = R.layout.layout_interactivel_toolbar

    override fun initView() {
        val b = viewBinding ?: return
        // 0 means no image, and ivLeft keeps the visibility it has in the layout.
        if (builder.leftImage != 0) {
            b.ivLeft.setImageResource(builder.leftImage)
            b.ivLeft.setVisible()
        }
        // A null centerText leaves the centre text empty.
        b.tvCenter.text = builder.centerText
        builder.rightText?.let {
            b.tvRight.text = it
            b.tvRight.setVisible()
        }
        // The colour is applied even if no right text was given.
        builder.rightTextColor?.let { b.tvRight.setTextColor(it) }
        if (builder.rightImage != 0) {
            b.ivRight.setImageResource(builder.rightImage)
            b.ivRight.setVisible()
        }
        b.ivLeft.setOnClickListener { builder.clickListener?.invoke(WidgetSet.LEFT_IMAGE) }
        b.tvCenter.setOnClickListener { builder.clickListener?.invoke(WidgetSet.CANTER_TEXT) }
        b.tvRight.setOnClickListener { builder.clickListener?.invoke(WidgetSet.RIGHT_TEXT) }
        b.ivRight.setOnClickListener { builder.clickListener?.invoke(WidgetSet.RIGHT_IMAGE) }
        // create() runs inside initView, after lis has been set, so a ResAction can use it
        // directly.
        builder.resAction?.apply {
            lis = object : ActionListener {
                override fun action(item: ViewItem) {
                    when (item.widget) {
                        WidgetSet.CANTER_TEXT -> b.tvCenter.text = item.text
                        WidgetSet.RIGHT_TEXT -> b.tvRight.text = item.text
                        else -> {}
                    }
                }
            }
            create()
        }
    }

    class Builder(activity: AppCompatActivity) : BaseToolBar.Builder(activity) {
        /**
         * initView reads these fields; 0 or null means the part was not configured.
         */
        internal var leftImage: Int = 0
        internal var centerText: String? = null
        internal var rightText: String? = null
        internal var rightTextColor: Int? = null
        internal var rightImage: Int = 0
        internal var clickListener: ((WidgetSet) -> Unit)? = null
        internal var resAction: ResAction? = null

        fun setLeftImage(@DrawableRes res: Int): Builder = apply { leftImage = res }

        fun setCenterText(text: String): Builder = apply { centerText = text }

        fun setRightText(text: String): Builder = apply { rightText = text }

        fun setRightTextColor(@ColorInt color: Int): Builder = apply { rightTextColor = color }

        fun setRightImageRes(@DrawableRes res: Int): Builder = apply { rightImage = res }

        fun setClickListener(listener: (which: WidgetSet) -> Unit): Builder = apply { clickListener = listener }

        fun textAction(action: ResAction): Builder = apply { resAction = action }

        override fun build(): InteractiveToolBar = InteractiveToolBar(this)
    }
}
