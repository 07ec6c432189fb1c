/*
 * Shows a hospital search screen whose results list is filled by the PolicyServiceVM and handed
 * back to the calling screen. Pressing search on the keyboard stores the typed text in
 * viewModel.keyword and then asks the view model to reload; scrolling to the list's end asks it
 * for more. Every result arrives through hospitaiLivedata, and viewModel.flag decides whether rows
 * are appended or replace the list. Tapping a row posts a sticky EventHospitalBean and closes the
 * screen.
 */
package com.norsavel.components.store.view.policy

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.components.medicine.storage.bean.GreenChannelHospital
import com.norsavel.components.store.R
import com.norsavel.components.store.adatper.PolicyServiceHospitalAdapter
import com.norsavel.components.store.databinding.ActivityHospitalSearchBinding
import com.norsavel.components.store.storage.even.EventHospitalBean
import com.norsavel.components.store.viewmodel.policy.PolicyServiceVM

import org.greenrobot.eventbus.EventBus

/**
 *       Description :绿色通道搜索
 **/

class HospitalSearchActivity : BaseBoostActivity<ActivityHospitalSearchBinding, PolicyServiceVM>() {

    /**
     * The initializer, the observer and the listeners all use this one adapter, so its data is the
     * only copy of the results shown.
     */
    private val listAdapter = PolicyServiceHospitalAdapter()

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HospitalSearchActivity::class.java))
            // Passing 0 for both animations makes the screen appear without a transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_hospital_search
    }

    override fun initView() {
        super.initView()
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        viewBinding?.root?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        viewBinding?.let {
            // The adapter shows this view whenever its data is empty, for example after a search
            // clears the list.
            listAdapter.setEmptyView(View.inflate(this, R.layout.layout_empty_view, null))
            it.rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            it.rvList.adapter = listAdapter
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.hospitaiLivedata?.observe(this, object : Observer<VMResponse<List<GreenChannelHospital>>> {
            override fun onChanged(response: VMResponse<List<GreenChannelHospital>>) {
                // The loading dialog is dismissed on every response, whether it succeeded or
                // failed.
                dismissLoadingDialog()
                if (response.result) {
                    // An empty or null result ends paging. The rows are cleared only when flag is
                    // "2"; with any other flag the current rows stay.
                    if (response.extInfo.isNullOrEmpty()) {
                        listAdapter.loadMoreModule.loadMoreEnd()
                        if ("2" == viewModel?.flag) {
                            listAdapter.setList(null)
                        }
                    } else {
                        listAdapter.loadMoreModule.loadMoreComplete()
                        // With flag "1" the new rows are added after the existing ones and the
                        // whole list is redrawn. Any other flag replaces the data with setList.
                        if ("1" == viewModel?.flag) {
                            response.extInfo?.let { list ->
                                listAdapter.data.addAll(list)
                            }
                            listAdapter.notifyDataSetChanged()
                        } else {
                            listAdapter.setList(response.extInfo)
                        }
                    }
                } else {
                    // A failed response only marks load-more as failed and leaves the shown rows
                    // as they are.
                    listAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.tvBack?.setOnClickListener {
            finish()
        }
        viewBinding?.etSearch?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled and consumed by returning true. Any other
                // action returns false and is left to the default handling.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    AppUtil.closeSoftInput(this@HospitalSearchActivity)
                    //搜索，发起请求
                    viewModel?.keyword = viewBinding?.etSearch?.text.toString()
                    // The keyword is assigned before this call, so the view model holds the
                    // current text when the reload starts.
                    viewModel?.reloadHospitalList()
                    return true
                }
                return false
            }
        })

        listAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel?.loadMoreHospital()
            }
        })
        listAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                AppUtil.onClickSynchronized {
                    val bean = listAdapter.getItem(position)
                    // postSticky keeps the event stored, so a subscriber that registers after this
                    // screen finishes still receives the chosen hospital.
                    EventBus.getDefault().postSticky(EventHospitalBean(bean))
                    finish()
                }

            }
        })
    }

}
