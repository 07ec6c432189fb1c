/*
 * Order search screen that hosts a single GoodsMyOrderListFragment and hands it the typed keyword
 * when the keyboard's search action fires. initView creates and attaches the fragment. The editor
 * listener uses that lateinit field, so it relies on initView having assigned it first.
 */
package com.norsavel.components.store.view.order

import android.view.inputmethod.EditorInfo

import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.store.R
import com.norsavel.components.store.databinding.ActivityGoodsOrderSearchBinding

class GoodsOrderSearchActivity : BasePlusActivity<ActivityGoodsOrderSearchBinding, BaseViewModel>() {

    lateinit var fragment: GoodsMyOrderListFragment

    override fun getLayoutResId(): Int {
        return R.layout.activity_goods_order_search
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        // Focus is requested once loading finishes, so the search field is active as soon as the
        // screen is ready.
        viewBinding?.etSearch?.isFocusable = true
        viewBinding?.etSearch?.isFocusableInTouchMode = true
        viewBinding?.etSearch?.requestFocus()
    }

    override fun initView() {
        super.initView()
        marginStatusBar()
        // The trailing true is the only argument that differs from the "all orders" tab fragment
        // created in StoreGoodsMyOrderActivity.
        fragment = GoodsMyOrderListFragment.newInstance(false, 0, true)
        val transaction = supportFragmentManager.beginTransaction()
        // If the container view is unavailable, nothing is added, but the empty transaction is
        // still committed.
        viewBinding?.vFragmentLayout?.id?.let { transaction.add(it, fragment) }
        transaction.commit()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvBack?.setOnClickListener {
            finish()
        }
        // Only IME_ACTION_SEARCH is handled. Returning false for any other action leaves it to the
        // default editor handling.
        viewBinding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                fragment.setKeyWord(viewBinding?.etSearch?.text.toString())
                // The keyboard is closed after the search so the results are not hidden behind it.
                AppUtil.closeSoftInput(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

}
