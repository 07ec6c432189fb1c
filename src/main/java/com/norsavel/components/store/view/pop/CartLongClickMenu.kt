/*
 * Shows a small transparent popup over a cart row with delete and detail actions, dimming the host
 * window while it is open. The caller registers a delete callback once, then calls show with the
 * host window, the cart item and the row position. These are kept in fields so the click handlers
 * can use them later. Delete hands the stored position to the callback, detail opens the goods
 * detail screen for the stored item's goods_id, and both close the popup, whose dismiss restores
 * the window alpha.
 */
package com.norsavel.components.store.view.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.components.store.R
import com.norsavel.components.store.storage.bean.GoodsCartBean

class CartLongClickMenu(context: Context) : PopupWindow() {

    private lateinit var goodBean: GoodsCartBean

    /**
     * Row index from the latest show call, passed unchanged to the delete callback.
     */
    private var position = 0

    private lateinit var window: Window

    private var call: ((Int) -> Unit)? = null

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = View.inflate(context, R.layout.item_cart_list_menu, null)
        contentView = view
        view.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            AppUtil.onClickSynchronized {
                call?.invoke(position)
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/store/GoodsDetailActivity")
                    .withInt("_id", goodBean.goods_id).navigation()
            }
            dismiss()
        }
    }

    fun setDeleteClickCall(lis: (Int) -> Unit) {
        call = lis
    }

    fun show(window: Window, item: GoodsCartBean, view: View, position: Int) {
        this.position = position
        goodBean = item
        // The horizontal offset is half the anchor width minus 75 converted by dpToPxOffset, and
        // the vertical offset is -110 converted the same way, lifting the menu above the row.
        showAsDropDown(view, view.width / 2 - 75.dpToPxOffset(), (-110).dpToPxOffset(), Gravity.TOP)
        // Assigned before darkenBackground runs, because that method reads this field.
        this.window = window
        darkenBackground(0.5f)
    }

    override fun dismiss() {
        darkenBackground(1f)
        super.dismiss()
    }

    private fun darkenBackground(bgcolor: Float) {
        val attr: WindowManager.LayoutParams = window.attributes
        attr.alpha = bgcolor
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = attr
    }

}
