/*
 * Bottom share dialog that passes its title, subtitle, thumbnail and link to ShareDynamicImageVM,
 * shows the targets the view model publishes in a four-column grid, and on a tap asks the view
 * model to share to the chosen position using the host activity. The view model fields are set in
 * initViewModel so they are in place before any doShare call.
 */
package com.norsavel.components.share.view.dailog

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.share.R
import com.norsavel.components.share.adatper.ShareAdapter
import com.norsavel.components.share.databinding.DialogShareBinding
import com.norsavel.components.share.storage.bean.ShareBean
import com.norsavel.components.share.viewmodel.ShareDynamicImageVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 分享图片弹窗
 */
class ShareDynamicImageDialog(val activity: BaseActivity <*, *>,val title:String, val subTitle: String,val thumb: String, val shareLink: String) :
    BasePlusBottomDialog<ShareDynamicImageDialog, DialogShareBinding, ShareDynamicImageVM>() {
    override fun getExLayoutResId(): Int = R.layout.dialog_share

    private val listAdapter = ShareAdapter()

    /**
     * Skipped when viewModel is null, in which case doShare is never reached either.
     */
    override fun initViewModel() {
        super.initViewModel()
        viewModel?.title = title
        viewModel?.subTitle = subTitle
        viewModel?.thumb = thumb
        viewModel?.shareLink = shareLink
    }
    override fun initView() {
        super.initView()
        exViewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 4)
        exViewBinding?.rvList?.setDivider(15f, LxcRecyclerDecoration.IntervalType.GRID)
        // Stops the grid from taking part in nested scrolling inside the bottom sheet.
        exViewBinding?.rvList?.setNestedScrollingEnabled(false)
        exViewBinding?.rvList?.setAdapter(listAdapter)
    }

    override fun initViewListener() {
        super.initViewListener()
        exViewBinding?.tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        // Only the position is handed on; which channel it means is decided by the view model's
        // list.
        listAdapter.setOnItemClickListener { _, _, position ->
            viewModel?.doShare(activity as Activity, position)
            // close the dialog shortly after the share is started
            GlobalScope.launch(Dispatchers.Main) {
                // Waits one second on the main thread so doShare can start before the dialog
                // closes.
                delay(1000)
                dismiss()
            }
        }

    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Bound to the dialog's lifecycle; each emission replaces the whole list.
        viewModel?.dataLiveData?.observe(this, object : Observer<List< ShareBean>> {
            override fun onChanged(t: List< ShareBean>) {
                listAdapter.setList(t)
            }
        })
    }
}
