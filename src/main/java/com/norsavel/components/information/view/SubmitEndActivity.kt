/*
 * Shows the closing screen of a data submission. initView registers the OK text and the hotline
 * icon for debounced clicks. onDebouncingClick sends each click to its action: the hotline icon
 * opens the hotline dialog, and OK closes activities back to the app's main screen.
 */
package com.norsavel.components.information.view

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.databinding.ActivitySubmitEndBinding
import com.norsavel.components.information.viewmodel.VerifyInfoVM

class SubmitEndActivity :
    BaseBoostActivity<ActivitySubmitEndBinding, VerifyInfoVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_submit_end

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this)
        .setTitle("提交资料")

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // Clicks on these two views arrive in onDebouncingClick below, which compares the
            // clicked view against each of them.
            applyDebouncingClickListener(tvOk, ivHotline)
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when (view) {
                // shareService may be null. In that case the safe call does nothing and no dialog
                // appears.
                ivHotline ->
                    ServiceFactory.shareService?.showHotlineDialog(this@SubmitEndActivity)
                // MainActivity is looked up by name at runtime, and Class.forName throws if that
                // class is not present. Passing false finishes the activities above MainActivity
                // but keeps MainActivity itself open.
                tvOk ->
                    ActivityUtils.finishToActivity(
                        Class.forName("com.norsavel.app.view.MainActivity") as Class<out Activity>,
                        false
                    )
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
    }
}
