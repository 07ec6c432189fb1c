/*
 * Shows hospital search results as a paged list and opens a hospital's detail screen when a row is
 * tapped. setKeyWord hands the keyword to SearchHospitalListVM and asks it to reload, and the
 * load-more listener asks it for the next page. Every response comes back through
 * hospitalLiveData. The observer uses result, whether extInfo is empty, and the view model's flag
 * to decide whether to replace the list, append to it, clear it, or mark paging as failed.
 */
package com.norsavel.components.medicine.view.hospital

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.HospitalListAdapter
import com.norsavel.components.medicine.viewmodel.hospital.SearchHospitalListVM

class MedicineSearchHospitalListFragment :
    BasePlusFragment<LayoutOnlyListBinding, SearchHospitalListVM>() {

    private val hospitalListAdapter = HospitalListAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.layout_only_list
    }

    companion object {
        fun newInstance(): MedicineSearchHospitalListFragment {
            return MedicineSearchHospitalListFragment()
        }
    }

    /**
     * Does nothing while viewModel is null, so a keyword passed before the view model exists is
     * not kept.
     */
    fun setKeyWord(keyword: String) {
        viewModel?.keyword = keyword
        viewModel?.reloadList()
    }
    

    override fun initView() {
        super.initView()
        // Pull-to-refresh is turned off, so new searches come through setKeyWord instead.
        viewBinding?.vSrl?.isEnabled = false
        val emptyView = View.inflate(context, R.layout.layout_empty_view, null)
        hospitalListAdapter.setEmptyView(emptyView)

        viewBinding?.rvList?.apply {
            setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            adapter = hospitalListAdapter
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.hospitalLiveData?.observe(this) {
            if (it.result) {
                // An empty page ends paging. On a reload the old rows are also cleared so the
                // empty view shows, while an empty load-more page keeps the rows already shown.
                if (it.extInfo.isNullOrEmpty()) {
                    hospitalListAdapter.loadMoreModule.loadMoreEnd(false)
                    // "2": reload
                    if ("2" == viewModel?.flag) {
                        hospitalListAdapter.setList(null)
                    }
                } else {
                    hospitalListAdapter.loadMoreModule.loadMoreComplete()

                    // "1": load more, append to the current list
                    if ("1" == viewModel?.flag) {
                        // Appends straight into the adapter's backing list, so the whole list is
                        // then redrawn with notifyDataSetChanged.
                        it.extInfo?.let { list -> hospitalListAdapter.data.addAll(list) }
                        hospitalListAdapter.notifyDataSetChanged()
                    } else {
                        // Any flag other than "1" counts as a fresh result: the list is replaced
                        // and scrolled back to the first row.
                        hospitalListAdapter.setList(it.extInfo)
                        viewBinding?.rvList?.scrollToPosition(0)
                    }
                }
            } else {
                // A failed response only marks load-more as failed and leaves the current rows
                // untouched.
                hospitalListAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }
    

    override fun initViewListener() {
        super.initViewListener()
        hospitalListAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        hospitalListAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medicine/HospitalDetailActivity")
                    .withInt("_id", hospitalListAdapter.getItem(position).id)
                    .navigation()
            }
        }
    }


}
