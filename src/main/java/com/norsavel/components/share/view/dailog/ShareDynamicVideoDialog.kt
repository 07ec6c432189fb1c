/*
 * Shows a bottom sheet of share targets in a four-column grid and hands the chosen one to
 * ShareDynamicVideoVM. The constructor's title, subtitle, thumbnail, share link and video link are
 * copied onto the view model. Its dataLiveData fills the adapter. A tap calls doShare with the
 * activity and tapped position, then closes the sheet a second later, while Cancel closes it at
 * once.
 */
package com.norsavel.components.share.view.dailog

import androidx.lifecycle.Observer
import com.norsavel.base.common.widget.recyleView.LxcRecyclerDecoration
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BasePlusBottomDialog
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.share.R
import com.norsavel.components.share.adatper.ShareAdapter
import com.norsavel.components.share.databinding.DialogShareBinding
import com.norsavel.components.share.storage.bean.ShareBean
import com.norsavel.components.share.viewmodel.ShareDynamicVideoVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareDynamicVideoDialog(val activity: BaseActivity<*, *>, val title: String, val subTitle: String
    , val thumb: String, val shareLink: String, val videoLink: String) : BasePlusBottomDialog<ShareDynamicVideoDialog, DialogShareBinding, ShareDynamicVideoVM>() {
    /**
     * One adapter instance is shared by the grid, the item click handler and the LiveData
     * observer, so all three work on the same list.
     */
    private val listAdapter = ShareAdapter()
    override fun getExLayoutResId(): Int {
        return R.layout.dialog_share
    }

    override fun initViewModel() {
        super.initViewModel()
        // If viewModel is null, no fields are copied and the later doShare call is skipped too,
        // because both use safe calls.
        viewModel?.apply {
            title = this@ShareDynamicVideoDialog.title
            subTitle = this@ShareDynamicVideoDialog.subTitle
            thumb = this@ShareDynamicVideoDialog.thumb
            shareLink = this@ShareDynamicVideoDialog.shareLink
            videoLink = this@ShareDynamicVideoDialog.videoLink
        }
    }

    override fun initView() {
        super.initView()
        exViewBinding?.rvList?.apply {
            // Four columns per row with 15f spacing between grid cells.
            setLayoutManagerType(LxcRecyclerView.LayoutType.GRID_VERTICAL, 4)
            setDivider(15f, LxcRecyclerDecoration.IntervalType.GRID)
            setNestedScrollingEnabled(false)
            setAdapter(listAdapter)
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        exViewBinding?.tvCancel?.setOnClickListener {
            this.dismiss()
        }
        listAdapter.setOnItemClickListener { _, _, position ->
            viewModel?.doShare(activity, position)
            // Close the dialog shortly after the share has been started
            GlobalScope.launch(Dispatchers.Main) {
                // The click handler returns right away, and the dismiss runs 1000 ms later on the
                // main dispatcher.
                delay(1000)
                this@ShareDynamicVideoDialog.dismiss()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this, Observer<List<ShareBean>> {
            // Each emission replaces the adapter's whole list rather than appending to it.
            listAdapter.setList(it)
        })
    }
}
