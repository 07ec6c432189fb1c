/*
 * Lets the user report a comment or a comment reply. On start the view model fetches report
 * reasons, and the observer fills a single-column list and preselects the first reason. Tapping a
 * row changes the reason, and the toolbar action sends the report for the intent's id, then shows
 * a toast and closes. The highlighted row is held in the adapter's static index, while the chosen
 * reason id lives on the view model, so both must change together.
 */
package com.norsavel.components.piazza.view

import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.adatper.ReportAdapter
import com.norsavel.components.piazza.databinding.ActivityReportBinding
import com.norsavel.components.piazza.viewmodel.ReportVM

class ReportActivity : BaseBoostActivity<ActivityReportBinding, ReportVM>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_report
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("举报")
            .setAction("发送")
            .setActionListener {
                // A missing is_comment extra defaults to true, so the report goes to the comment
                // endpoint unless the caller explicitly passes false.
                if (intent.getBooleanExtra("is_comment", true)) {
                    viewModel?.netInFormComment(intent.getStringExtra("_id")) {
                        ToastUtils.showLong("发送成功")
                        finish()
                    }
                } else {
                    viewModel?.netInFormCommentReply(intent.getStringExtra("_id")) {
                        ToastUtils.showLong("发送成功")
                        finish()
                    }
                }
            }
    }

    private val listAdapter = ReportAdapter()

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // The index is static on the adapter and outlives this screen, so it is reset to the
            // first row to match the reason preselected when the list loads.
            ReportAdapter.index = 0
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            rvList.adapter = listAdapter
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.netInFormReasons()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.inFormReasonsLiveData?.observe(this, { value ->
            value?.let {
                if (it.extInfo != null) {
                    listAdapter.setList(it.extInfo)
                    viewModel?.reason_id = it.extInfo?.getOrNull(0)?.id.toString()
                }
            }
        })
    }

    override fun initViewListener() {
        super.initViewListener()

        listAdapter.setOnItemClickListener { _, view, position ->
            val info = listAdapter.getItem(position)
            viewModel?.reason_id = info.id.toString()
            ReportAdapter.index = position
            listAdapter.notifyDataSetChanged()
        }
    }

}
