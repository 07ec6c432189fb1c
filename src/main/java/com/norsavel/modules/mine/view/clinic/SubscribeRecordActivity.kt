/*
 * Shows a screen of clinic appointment records: current appointments sit in a nested list used as
 * a header above a paged history list. initView builds the header and wires both adapters, and
 * initViewModel sends the first current and history requests. Two LiveData observers then fill the
 * adapters. Pull-to-refresh reloads both lists, while load-more and cancel taps call the view
 * model. The history observer reads viewModel.flag to decide whether a page is appended or
 * replaces the list.
 */
package com.norsavel.modules.mine.view.clinic

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.SubscribeRecordAdatper
import com.norsavel.modules.mine.databinding.ActivitySubscribeRecordBinding
import com.norsavel.modules.mine.databinding.LayoutSubscribeRecordHeadBinding
import com.norsavel.modules.mine.viewmodel.SubscribeRecordVM

/**
 * @file   SubscribeRecordActivity
 * @desp   预约记录
 */
class SubscribeRecordActivity : BaseBoostActivity<ActivitySubscribeRecordBinding, SubscribeRecordVM>() {

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var headBinding: LayoutSubscribeRecordHeadBinding


    /**
     * Feeds the inner list inside the header, whose rows carry the cancel button.
     */
    val headAdapter = SubscribeRecordAdatper()

    /**
     * Holds the history rows, plus the two header views and the empty view added in initView.
     */
    private val listAdapter = SubscribeRecordAdatper()

    override fun getLayoutResId(): Int = R.layout.activity_subscribe_record

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("预约记录")
    }

    override fun initView() {
        super.initView()
        getViewBinding()?.let {
            // Inflated without a parent so that its root can be handed to listAdapter as a header
            // view.
            headBinding = LayoutSubscribeRecordHeadBinding.inflate(layoutInflater)
            with(headBinding) {
                rvList.apply {
                    setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                    setDivider(0f,0f,0f,0F,10f, 10f)
                    adapter = headAdapter
                }
            }
            with(listAdapter) {
                addHeaderView(headBinding.root)
                // A spacer 6 dp tall, placed after the current-appointment header and before the
                // history rows.
                addHeaderView(View(this@SubscribeRecordActivity).apply { layoutParams = ViewGroup.LayoutParams(0, dpToPxOffset(6)) })
                // Shown only while isUseEmpty is true, which the current-appointment observer
                // toggles.
                setEmptyView(View.inflate(this@SubscribeRecordActivity, R.layout.layout_subscribe_record_empty_view, null))
            }
            it.rvList.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                adapter = listAdapter
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.clinicAppointmentCurrents()
        // The refresh spinner is turned on before the request and is turned off only by the
        // history observer.
        viewBinding?.vSrl?.isRefreshing = true
        viewModel?.reloadList()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.currentsLiveData?.observe(this, Observer {
            if (it.result) {
                // When there are no current appointments, the header is cleared and the empty view
                // is re-enabled; the adapter is notified so that the flag change is redrawn.
                if (it.extInfo.isNullOrEmpty()) {
                    headAdapter.setList(null)
                    listAdapter.isUseEmpty = true
                    listAdapter.notifyDataSetChanged()
                } else {
                    // With current appointments shown in the header, the empty view would still
                    // appear under them when history is empty, so it is switched off. It is
                    // switched back on once the current list becomes empty again.
                    listAdapter.isUseEmpty = false
                    headAdapter.setList(it.extInfo)
                }
            }
        })
        viewModel?.historyLiveData?.observe(this, Observer {
            // Runs before the result check, so the spinner and the loading dialog stop on both
            // success and failure.
            viewBinding?.vSrl?.isRefreshing = false
            dismissLoadingDialog()
            if (it.result) {
                if (it.extInfo.isNullOrEmpty()) {
                    // An empty page ends load-more. When flag is "2", the rows already shown are
                    // also cleared.
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if("2"==viewModel?.flag){
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // With flag "1" the page is appended and the whole list is redrawn; any other
                    // flag replaces the list with this page.
                    if("1"==viewModel?.flag){
                        it.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    }else{
                        listAdapter.setList(it.extInfo)
                    }

                }
            } else {
                // On failure, load-more is marked failed and the rows already shown are kept.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        })
    }


    override fun initViewListener() {
        super.initViewListener()
        // Reloads history and then current appointments; each result reaches its own observer on
        // its own.
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.reloadList()
            viewModel?.clinicAppointmentCurrents()
        }

        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
        headAdapter.addChildClickViewIds(R.id.tv_cancel)
        headAdapter.setOnItemChildClickListener { _, view, position ->
            headAdapter.getItem(position).let { item ->
                when(view.id) {
                    R.id.tv_cancel -> {
                        // The dialog asks for confirmation before the cancel request is sent.
                        NormalDialog()
                            .setSubTitle("确定取消当前预约吗？")
                            .setAffirmListener {
                                // The completion block is empty, so this screen does not reload
                                // either list after a cancel.
                                viewModel?.clinicAppointmentCancel(item.id) {

                                }
                                false
                            }
                            .show(this)
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
