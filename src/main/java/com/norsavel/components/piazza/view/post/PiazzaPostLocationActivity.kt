/*
 * Lets the user pick a location for a post. On opening it lists points of interest around the
 * user's own position through LxcAmap, and the keyboard's search action replaces that list with
 * results for the typed text. Tapping a row, or the header row that sends null, posts a sticky
 * EventSelectLocation and closes the screen. Each lookup shows a loading dialog, and its callback
 * dismisses the dialog whether the lookup succeeded or not.
 */
package com.norsavel.components.piazza.view.post

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.post.PiazzaPostLocationAdapter
import com.norsavel.components.piazza.databinding.ActivityPiazzaPostLocationBinding
import com.norsavel.components.piazza.storage.even.EventSelectLocation
import org.greenrobot.eventbus.EventBus

class PiazzaPostLocationActivity : BasePlusActivity<ActivityPiazzaPostLocationBinding, BaseViewModel>() {
    private val listAdapter = PiazzaPostLocationAdapter()
    override fun getLayoutResId(): Int {
        return R.layout.activity_piazza_post_location
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle(R.string.piazza_post_location_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // The header is inflated without a parent and added to the adapter, so it sits above the
        // data rows and stays there when setList replaces them.
        val headView = View.inflate(this, R.layout.layout_piazza_post_location_un_select, null)
        listAdapter.addHeaderView(headView)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
        // The first lookup starts here, after the adapter is attached, so its results go straight
        // into the visible list.
        loadData()
    }

    private fun loadData() {
        showLoadingDialog()
        LxcAmap.searchSelfPOIPeripheryAddress {
            // On a failed result the list keeps its current rows, and only the dialog is
            // dismissed.
            if (it.result) {
                listAdapter.setList(it.extInfo)
                // Jumps back to the top so a new result set is seen from its first row, not from
                // the old scroll offset.
                viewBinding?.rvList?.scrollToPosition(0)
            }
            dismissLoadingDialog()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeSoftInput(this@PiazzaPostLocationActivity)
                    showLoadingDialog()
                    LxcAmap.addressSearch(viewBinding?.etSearch?.text.toString()) {
                        if (it.result) {
                            listAdapter.setList(it.extInfo)
                            viewBinding?.rvList?.scrollToPosition(0)
                        }
                        dismissLoadingDialog()
                    }
                    // Returning true consumes the search action. Any other action returns false so
                    // the default editor handling still runs.
                    return true
                }
                return false
            }
        })
        listAdapter.headerLayout?.setOnClickListener {
            // The event is sticky, so a screen that registers with EventBus after this one
            // finishes still receives it. Null here means the user chose no location.
            EventBus.getDefault().postSticky(EventSelectLocation(null))
            finish()
        }
        listAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = listAdapter.getItem(position)
            EventBus.getDefault().postSticky(EventSelectLocation(item))
            finish()
        }
    }
}
