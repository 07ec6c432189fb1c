/*
 * Shows a pageable list of DoctorBean rows from DoctorListVM, lets the user filter it from the
 * etSearch field, and routes a tapped doctor according to the `_type` intent extra. The first load
 * comes from onViewLoadFinish and later ones from the search action; both show the loading dialog,
 * and the listLiveData observer dismisses it on every response. Reaching the end of the list calls
 * loadMore. The observer then appends, replaces or clears rows according to the view model's flag.
 * A tapped doctor is posted to MedicineLiveData.doctorLiveData before any navigation.
 */
package com.norsavel.components.medicine.view.doctor

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.medicine.R
import com.norsavel.components.medicine.adatper.DoctorListAdapter
import com.norsavel.components.medicine.databinding.ActivityDoctorListBinding
import com.norsavel.components.medicine.storage.bean.DoctorBean
import com.norsavel.components.medicine.storage.livedata.MedicineLiveData
import com.norsavel.components.medicine.viewmodel.doctor.DoctorListVM

/**
 * <blockquote><pre>
 *     tips      : 医生列表
 * </pre></blockquote>
 */
class DoctorListActivity : BasePlusActivity<ActivityDoctorListBinding, DoctorListVM>() {

    /**
     * One adapter lives for the whole activity, and the observer and every listener below work on
     * its data and loadMoreModule.
     */
    private val listAdapter: DoctorListAdapter = DoctorListAdapter()
    /**
     * Picks the click route: 2 opens the doctor detail, 1 opens the ask page and closes this one.
     * Any other value, including the -1 default when the extra is absent, only posts the doctor.
     */
    var type = -1

    override fun getLayoutResId(): Int = R.layout.activity_doctor_list

    override fun onViewLoadFinish() {
        showLoadingDialog()
        // An empty keyword starts the first load; the search action calls the same method with the
        // typed text.
        viewModel?.reloadList("")
    }

    override fun initViewModel() {
        super.initViewModel()
        // The view model reads the same extra with the same -1 default as the type field.
        viewModel?.type = intent.getIntExtra("_type", type)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()

        // The adapter shows this view whenever its list is empty, including after setList(null) in
        // the observer.
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))
        type = intent.getIntExtra("_type", type)
        viewBinding?.rvList?.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
        viewBinding?.rvList?.adapter = listAdapter
    }

    override fun buildToolBar(): BaseToolBar.Builder =
        NormalToolBar.Builder(this)
            .setTitle(R.string.medical_doctor_list_title)

    override fun initViewObserver() {
        super.initViewObserver()

        viewModel?.listLiveData?.observe(this, object : Observer<VMResponse<List<DoctorBean>>> {
            override fun onChanged(response: VMResponse<List<DoctorBean>>) {
                dismissLoadingDialog()
                if (response.result) {
                    // True when the page came back null or empty, which ends paging.
                    val isEnd = response.extInfo.isNullOrEmpty()
                    if (isEnd) {
                        listAdapter.loadMoreModule.loadMoreEnd(false)
                        // With flag "2", an empty page also removes the rows already shown; with
                        // any other flag they stay.
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }

                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // Flag "1" appends: 10 rows shown plus a page of 5 gives 15 rows, and then
                        // a full notifyDataSetChanged redraws them.
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { listAdapter.data.addAll(it) }
                            listAdapter.notifyDataSetChanged()

                        } else {
                            // Any other flag replaces every row with this page.
                            listAdapter.setList(response.extInfo)
                        }
                    }

                } else {
                    // A failed response keeps the current rows and only marks the load-more footer
                    // as failed.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })

    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtil.closeSoftInput(this@DoctorListActivity)
                    AppUtil.onClickSynchronized {
                        showLoadingDialog()
                        // The field's current text becomes the keyword, so an empty field reloads
                        // the same way onViewLoadFinish does.
                        viewModel?.reloadList(viewBinding?.etSearch?.text.toString())
                    }
                    return true
                }

                return false

            }
        })
        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // No loading dialog is shown for paging, but the observer still calls dismiss when
                // the page arrives.
                viewModel?.loadMore()
            }
        })
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                AppUtil.onClickSynchronized {
                    // 记录当前选择的专家
                    MedicineLiveData.doctorLiveData.postValue(listAdapter.getItem(position))
                    // The doctor has already been posted for every type, even when neither branch
                    // below matches.
                    when (type) {
                        2 -> ARouter.getInstance().build("/medicine/DoctorDetailActivity")
                            .withInt("_id", listAdapter.getItem(position).id)
                            .navigation()

                        1 -> {
                            // 进入咨询页面即视为选中了该专家，再关闭当前页面
                            ARouter.getInstance().build("/medicine/AskExpertActivity")
                                .withInt("_id", listAdapter.getItem(position).id)
                                .navigation()
                            // Closing after navigating leaves the ask page in place of this list.
                            finish()
                        }
                    }
                }
            }
        })
    }
}
