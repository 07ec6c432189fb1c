/*
 * Shows a searchable, filterable list of hospitals and opens the chosen hospital on another
 * screen. The keyword, sort tab and type tab each write their choice into the view model and then
 * call reloadList. Paging goes through loadMore. Every response arrives in the agentSpreadLiveData
 * observer, which stops the loading indicators and reads the view model's flag to decide whether
 * to replace the list or append to it. Tapping a row copies its fields into a HospitalCarrierBean
 * and routes to one of two screens.
 */
package com.norsavel.modules.shortcut.view

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.telrenex.amap.LxcAmap
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.pop.DropDownPop
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.adatper.GreenChannelHospitalAdatper
import com.norsavel.modules.shortcut.databinding.ActivityShortcutSearchBinding
import com.norsavel.modules.shortcut.viewmodel.ShortcutVM

class ShortcutSearchActivity :
    BaseBoostActivity<ActivityShortcutSearchBinding, ShortcutVM>() {

    /**
     * Built when the activity is constructed, so it exists before initView. The click handler,
     * load-more hook and observer all share this one instance, and its data is the only copy of
     * the list on screen.
     */
    val listAdapter = GreenChannelHospitalAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.activity_shortcut_search
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle("选择医院")
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // Both sort tabs route their taps to onDebouncingClick below.
            applyDebouncingClickListener(tvSort1, tvSort2)
            listAdapter.setEmptyView(
                View.inflate(this@ShortcutSearchActivity, R.layout.layout_empty_view, null)
            )
            // A span count of 1 makes the falls layout a single column.
            rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            rvList?.adapter = listAdapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        // The first load uses the view model's default filters and shows no loading dialog, unlike
        // a keyword search.
        viewModel?.reloadList()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key is consumed. Returning false for any other action leaves it
                // to the widget's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel?.apply { keyword = viewBinding?.etSearch?.text.toString() + "" }
                    // The dialog stays up until the observer receives the next response, whether
                    // it succeeds or fails.
                    showLoadingDialog()
                    viewModel?.reloadList()
                    AppUtil.closeSoftInput(this@ShortcutSearchActivity)
                    return true
                }
                return false
            }
        })
        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                AppUtil.onClickSynchronized {
                    val item = listAdapter.getItem(position)
                    val hospitalCarrierBean = HospitalCarrierBean()
                    hospitalCarrierBean.hospitalId = item.id
                    hospitalCarrierBean.hospitalName = item.name
                    hospitalCarrierBean.hospitalPicture = item.picture
                    hospitalCarrierBean.service_price = item.service_price
                    // default appointment date: one day from now
                    hospitalCarrierBean.date = System.currentTimeMillis() + 86400000L

                    // A value of 1 opens the experts screen. Any other value, including a missing
                    // one, opens the subscribe screen. Both screens receive the same bean under
                    // the same key.
                    if (item.is_open_appointment == 1) {
                        ARouter.getInstance().build("/shortcut/HospitalExpertsActivity")
                            .withSerializable("act_hospital_carrier", hospitalCarrierBean)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/mine/SubscribeInfoActivity")
                            .withSerializable("act_hospital_carrier", hospitalCarrierBean)
                            .navigation()
                    }
                }
            }
        }
    }


    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when (view) {
                tvSort1 -> {
                    // The current sort, or 0 when the view model is null, tells the popup which of
                    // its three entries to mark.
                    DropDownPop(
                        content = this@ShortcutSearchActivity,
                        list = listOf("综合排序", "热门排序", "离我最近"),
                        layoutInflate = layoutInflater,
                        sort = viewModel?.sort ?: 0,
                        call = { position, itemTag ->
                            viewModel?.sort = position
                            tvSort1.text = itemTag
                            when (position) {
                                0, 1 -> viewModel?.reloadList()
                                // The third entry needs coordinates, so the reload waits for the
                                // location callback. If that callback never fires, the list keeps
                                // its old order. The coordinates are narrowed from Double to
                                // Float.
                                2 -> {
                                    LxcAmap.getFastLocation { location ->
                                        viewModel?.latitude = location.latitude.toFloat()
                                        viewModel?.longitude = location.longitude.toFloat()
                                        viewModel?.reloadList()
                                    }
                                }
                            }
                        }
                    ).showAsDropDown(vSelectTab)
                }

                tvSort2 -> {
                    // Follows the same pattern as the sort tab, but the reload is immediate
                    // because no location is needed.
                    DropDownPop(
                        content = this@ShortcutSearchActivity,
                        list = listOf("全部医院", "绿通服务医院", "普通医院"),
                        layoutInflate = layoutInflater,
                        sort = viewModel?.type ?: 0,
                        call = { position, itemTag ->
                            tvSort2.text = itemTag
                            viewModel?.type = position
                            viewModel?.reloadList()
                        }
                    ).showAsDropDown(vSelectTab)
                }
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // A swipe only starts a reload. The spinner is cleared in the observer when the response
        // lands.
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
        }
        viewModel?.agentSpreadLiveData?.observe(this) { response ->
            dismissLoadingDialog()
            viewBinding?.vSrl?.isRefreshing = false
            // A failed result marks load-more as failed and leaves the current items untouched.
            if (response.result) {
                // A null or empty page counts as the end of the data. For example, if a third page
                // returns no items, paging stops, and the rows already shown stay unless flag is
                // "2".
                val isEnd = response.extInfo.isNullOrEmpty()
                if (isEnd) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    // flag "2": the list was reloaded, so an empty page clears it
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // flag "1": a further page is appended
                    if ("1" == viewModel?.flag) {
                        response.extInfo?.let {
                            // Items are appended straight into the adapter's backing list, so the
                            // full notifyDataSetChanged is needed to redraw them.
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        // Any flag other than "1" replaces the whole list with this page.
                        listAdapter.setList(response.extInfo)
                    }
                }
            } else {
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // Scrolling to the bottom calls loadMore. Its response comes back through the observer
        // above, which appends when flag is "1".
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
    }
}
