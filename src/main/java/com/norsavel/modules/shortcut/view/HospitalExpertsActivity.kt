/*
 * Shows a searchable, paged list of a hospital's experts and opens a doctor's detail page when one
 * is tapped. The carrier bean read from the intent is kept on the view model, gets the tapped
 * doctor's name, id and job name written into it, and is passed on to the next screen. The first
 * load, a search and pull-to-refresh call reloadList, while scrolling to the end calls loadMore.
 * Every result comes back through hospitalExpertsLiveData, whose observer hides the loading dialog
 * and refresh spinner, then appends to or replaces the list depending on the view model's flag.
 */
package com.norsavel.modules.shortcut.view

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.shortcut.R
import com.norsavel.modules.shortcut.adatper.HospitalExpertsAdatper
import com.norsavel.modules.shortcut.databinding.ActivityHospitalExpertsBinding
import com.norsavel.modules.shortcut.viewmodel.HospitalExpertsVM

class HospitalExpertsActivity : BaseBoostActivity<ActivityHospitalExpertsBinding, HospitalExpertsVM>() {
    /**
     * Created with the activity and used by setup, listeners and observer alike; the click handler
     * reads rows from its data by position.
     */
    private val listAdapter = HospitalExpertsAdatper()

    override fun getLayoutResId(): Int {
        return R.layout.activity_hospital_experts
    }

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle("院内专家")
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            // empty view
            listAdapter.setEmptyView(View.inflate(this@HospitalExpertsActivity, R.layout.layout_empty_view, null))

            // rv
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            rvList.adapter = listAdapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel?.run {
            // Stored before the reloadList call below, so the bean is already on the view model
            // when the first load starts.
            hospitalCarrierBean = intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean
        }
        viewModel?.reloadList()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.run {
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // The keyword goes onto the view model before reloadList runs. Returning
                        // true consumes the search action; any other action returns false and
                        // keeps its default handling.
                        viewModel?.keyword = viewBinding?.etSearch?.text?.toString() + ""
                        showLoadingDialog()
                        viewModel?.reloadList()
                        AppUtil.closeSoftInput(this@HospitalExpertsActivity)
                        true
                    }
                    else -> false
                }
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                val doctorBen = listAdapter.getItem(position)
                // Writes into the same bean the view model holds, so the detail page gets the
                // hospital data plus this doctor. A later tap overwrites these three fields.
                viewModel?.hospitalCarrierBean?.run {
                    this.doctorName = doctorBen.name
                    this.doctorId = doctorBen.id
                    this.job_name = doctorBen.job_name
                }
                ARouter.getInstance().build("/medicine/DoctorDetailOneActivity")
                    .withSerializable("act_hospital_carrier", viewModel?.hospitalCarrierBean)
                    .navigation()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()

        viewBinding?.run {
            vSrl.setOnRefreshListener {
                viewModel?.reloadList()
            }
        }

        viewModel?.hospitalExpertsLiveData?.observe(this, Observer {
            this.dismissLoadingDialog()
            this.viewBinding?.vSrl?.isRefreshing = false
            if(it.result){
                // A null or empty page ends load-more. Only when flag is "2" is the list also
                // cleared; otherwise the rows already shown stay.
                if(it.extInfo.isNullOrEmpty()){
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if("2" == viewModel?.flag){
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // Flag "1" adds the page straight into the adapter's backing list, which does
                    // not refresh the view, hence notifyDataSetChanged. Any other flag replaces
                    // the rows through setList.
                    if("1" == viewModel?.flag){
                        listAdapter.data.run {
                            it.extInfo?.let { extInfo->
                                this.addAll(extInfo)
                            }
                        }
                        listAdapter.notifyDataSetChanged()
                    } else{
                        listAdapter.setList(it?.extInfo)
                    }
                }
            } else{
                // A failed result only marks load-more as failed and leaves the rows shown
                // unchanged.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })

        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
    }
}
