/*
 * Shows a bottom sheet of share targets in a four-column grid and passes the chosen one to
 * ShareStoreVM. The constructor's title, subtitle, thumbnail and share link are copied onto the
 * view model; unlike the video variant, there is no video link. The view model's dataLiveData
 * fills the adapter. A tap calls doShare with the tapped position and dismisses after one second.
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
import com.norsavel.components.share.viewmodel.ShareStoreVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareStoreDialog(val activity: BaseActivity<*, *>, val title: String, val subTitle: String
                       , val thumb: String, val shareLink: String) : BasePlusBottomDialog<ShareStoreDialog, DialogShareBinding, ShareStoreVM>() {
    /**
     * The grid, the click listener and the observer all use this same adapter instance.
     */
    private val listAdapter = ShareAdapter()

    override fun getExLayoutResId(): Int {
        return R.layout.dialog_share
    }

    override fun initViewModel() {
        super.initViewModel()
        // Null-safe, so with no view model the share fields stay unset and taps never reach
        // doShare.
        viewModel?.apply {
            title = this@ShareStoreDialog.title
            subTitle = this@ShareStoreDialog.subTitle
            thumb = this@ShareStoreDialog.thumb
            shareLink = this@ShareStoreDialog.shareLink
        }
    }

    override fun initView() {
        super.initView()
        exViewBinding?.rvList?.apply {
            // Grid of four items per row, with 15f spacing for grid cells.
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
                // Waits 1000 ms on the main dispatcher before dismissing, without blocking the
                // tap.
                delay(1000)
                this@ShareStoreDialog.dismiss()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // The observer is bound to this dialog as lifecycle owner, and every new list fully
        // replaces the adapter's data.
        viewModel?.dataLiveData?.observe(this, Observer<List<ShareBean>> {
            listAdapter.setList(it)
        })
    }
}
