/*
 * Shows doctor search results from SearchDoctorListVM as a pageable list whose keyword callers
 * supply through setKeyWord. Each keyword is stored on the view model and triggers a reload. The
 * dataLiveData observer then appends, replaces or clears rows according to the view model's flag,
 * and it scrolls back to the top when the rows are replaced. Reaching the end calls loadMore, and
 * tapping a row posts the doctor to MedicineLiveData.doctorLiveData and opens the doctor detail
 * page.
 */
package com.norsavel.components.medicine.view.doctor

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.databinding.LayoutOnlyListBinding
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.DoctorListAdapter
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.SearchDoctorListVM

class MedicineSearchDoctorListFragment : BasePlusFragment<LayoutOnlyListBinding, SearchDoctorListVM>() {

    private val doctorListAdapter = DoctorListAdapter()

    override fun getLayoutResId(): Int = R.layout.layout_only_list

    companion object {
        /**
         * Takes no arguments; the keyword arrives later through setKeyWord.
         */
        fun newInstance(): MedicineSearchDoctorListFragment {
            return MedicineSearchDoctorListFragment()
        }
    }

    override fun initView() {
        super.initView()
        // vSrl is switched off, so new lists come only from setKeyWord and from paging.
        viewBinding?.vSrl?.isEnabled = false
        doctorListAdapter.setEmptyView(View.inflate(context, R.layout.layout_empty_view, null))
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = doctorListAdapter
    }

    /**
     * Stores the keyword before reloading because reloadList is called without arguments. If
     * viewModel is still null, both steps are skipped silently.
     */
    fun setKeyWord(keyword: String) {
        viewModel?.keyword = keyword
        viewModel?.reloadList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.dataLiveData?.observe(this, object : Observer<VMResponse<List<DoctorBean>>> {
            override fun onChanged(response: VMResponse<List<DoctorBean>>) {
                if (response.result) {
                    // A null or empty page ends paging.
                    val isEnd = response.extInfo.isNullOrEmpty()
                    if (isEnd) {
                        doctorListAdapter.loadMoreModule.loadMoreEnd(false)
                        // With flag "2", an empty page clears the old results so that the empty
                        // view shows.
                        if ("2" == viewModel?.flag) {
                            doctorListAdapter.setList(null)
                        }
                    } else {
                        doctorListAdapter.loadMoreModule.loadMoreComplete()
                        // Flag "1" appends this page after the rows already shown.
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { doctorListAdapter.data.addAll(it) }
                            doctorListAdapter.notifyDataSetChanged()

                        } else {
                            doctorListAdapter.setList(response.extInfo)
                            // A replaced list starts from its first row instead of keeping the old
                            // scroll offset.
                            viewBinding?.rvList?.scrollToPosition(0)
                        }
                    }

                } else {
                    // A failure keeps the current rows and marks the load-more footer as failed.
                    doctorListAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })

    }

    override fun initViewListener() {
        super.initViewListener()
        doctorListAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel?.loadMore()
            }
        })
        doctorListAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Unlike the activity, this fragment has no type, so every tap opens the detail
                // page.
                AppUtil.onClickSynchronized {
                    // 记录当前选择的专家
                    MedicineLiveData.doctorLiveData.postValue(doctorListAdapter.getItem(position))
                    ARouter.getInstance().build("/medicine/DoctorDetailActivity")
                        .withInt("_id", doctorListAdapter.getItem(position).id)
                        .navigation()
                }
            }
        })
    }
}
