/*
 * Shows a paged list of withdrawal records filtered by a start and end date held in the view
 * model. Tapping either date label sets isStatusTime and opens a shared date picker, whose
 * callback writes startTime or endTime and updates that label. Choosing an end date reloads the
 * list when the range is valid. Pull-to-refresh and load-more both call the view model, and every
 * result comes back through cashoutLiveData. Its observer appends or replaces adapter rows
 * according to viewModel.flag and drives the refresh spinner and the load-more state.
 */
package com.norsavel.modules.mine.view

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.WithdrawalRecordAdapter
import com.norsavel.modules.mine.databinding.ActivityWithdrawalRecordBinding
import com.norsavel.modules.mine.view.items.WithdrawalRecordItem
import com.norsavel.modules.mine.viewmodel.WithdrawalRecordVM
import com.xuexiang.xui.widget.picker.widget.TimePickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import java.util.Calendar

class WithdrawalRecordActivity : BaseBoostActivity<ActivityWithdrawalRecordBinding, WithdrawalRecordVM>(),
    OnDateSetListener {

    /**
     * One adapter serves the activity's whole life; initView gives it a header spacer and an empty
     * view, and its load-more module is driven by the cashoutLiveData observer.
     */
    private val listAdapter = WithdrawalRecordAdapter()

    /**
     * Assigned only in showDate; its date callback is this activity's onDateSet.
     */
    var mDialogAll: TimePickerDialog? = null

    /**
     * True means the next picked date becomes the start date, false the end date;
     * onDebouncingClick sets it before opening the picker, and both date callbacks read it.
     */
    var isStatusTime = true

    override fun getLayoutResId(): Int = R.layout.activity_withdrawal_record

    override fun initView() {
        super.initView()

        viewBinding?.apply {
            applyDebouncingClickListener(tvTimeStart, tvTimeEnd)
            // The !! throws if viewModel is null, so the view model must exist before initView
            // runs.
            tvTimeStart.text = DateUtil.formatDateTime(viewModel?.startTime!!, "yyyy年MM月dd日")
            tvTimeEnd.text = DateUtil.formatDateTime(viewModel?.endTime!!, "yyyy年MM月dd日")

            val headerView = View(this@WithdrawalRecordActivity)
            // Zero width and 6dp height make an empty spacer above the first record.
            headerView.layoutParams = ViewGroup.LayoutParams(0, dpToPxOffset(6))
            listAdapter.addHeaderView(headerView)

            listAdapter.setEmptyView(
                View.inflate(
                    this@WithdrawalRecordActivity,
                    R.layout.layout_empty_view,
                    null
                )
            )

            // Span count 1 gives a single vertical column.
            rvWithdrawalRecord?.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            rvWithdrawalRecord?.setAdapter(listAdapter)
        }

        // First load uses whatever range the view model starts with.
        viewModel?.reloadList()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            vSrl?.apply {
                setOnRefreshListener {
                    viewModel?.apply {
                        // A request is sent only when startTime <= endTime; otherwise the spinner
                        // is stopped here, because no result will reach the observer that normally
                        // stops it.
                        if (startTime > endTime) {
                            ToastUtils.showLong("获取失败，开始日期不能大于结束日期")
                            viewBinding?.vSrl?.isRefreshing = false
                        } else reloadList()
                    }
                }
            }
        }
        // Every emission, success or failure, ends the refresh spinner and the loading dialog.
        viewModel?.cashoutLiveData?.observe(this) {
            viewBinding?.vSrl?.isRefreshing = false
            dismissLoadingDialog()
            if (it.result) {
                // An empty page ends load-more; when flag is "2" the list is also cleared, so rows
                // from the previous range do not remain.
                if (it.extInfo?.data.isNullOrEmpty()) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // Flag "1" appends the page to the existing rows and redraws the whole list;
                    // any other flag replaces the rows.
                    if ("1" == viewModel?.flag) {
                        it.extInfo?.data?.apply {
                            listAdapter.data.addAll(this)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(it?.extInfo?.data)
                    }
                }
            } else {
                // A failed result only marks load-more as failed and leaves the rows as they are.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
        // The next page is requested through the view model, and its data comes back through the
        // same observer.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }
    }

    @Suppress("unused")
    private fun bindItems(): MutableList<WithdrawalRecordItem> {
        return CollectionUtils.newArrayList(
            WithdrawalRecordItem(),
            WithdrawalRecordItem(),
            WithdrawalRecordItem(),
            WithdrawalRecordItem(),
            WithdrawalRecordItem()
        )
    }

    private var mDatePicker: TimePickerView? = null

    /**
     * The picker is built once and reused. Its listener reads isStatusTime when a date is picked,
     * so one instance serves both labels.
     */
    fun showDatePicker() {
        val endDate: Calendar = Calendar.getInstance()
        val startDate: Calendar = Calendar.getInstance()
        startDate.timeInMillis = 0
        endDate.timeInMillis = System.currentTimeMillis() // 获取系统时间

        if (mDatePicker == null) {
            mDatePicker =
                TimePickerBuilder(this, OnTimeSelectListener { date, v -> // 选中事件回调
                    viewBinding?.apply {
                        viewModel?.apply {
                            if (isStatusTime) {
                                startTime = date.time
                                tvTimeStart.text = DateUtil.formatDateTime(date.time, "yyyy年MM月dd日")
                            } else {
                                endTime = date.time
                                tvTimeEnd.text = DateUtil.formatDateTime(date.time, "yyyy年MM月dd日")

                                // The range is checked only after an end date is picked. If it is
                                // invalid, confirming the dialog reopens the picker, and
                                // isStatusTime is still false, so the next pick sets the end date
                                // again.
                                if (startTime > endTime) {
                                    NormalDialog().setSubTitle("获取失败，开始日期不能大于结束日期")
                                        .setAffirmListener {
                                            showDatePicker()
                                            false
                                        }
                                        .show(this@WithdrawalRecordActivity)
                                } else {
                                    reloadList()
                                }
                            }
                        }
                    }
                }).setTitleText("日期选择").build()
        }
        // Shows the cached picker, so a reopened picker keeps its earlier wheel state.
        mDatePicker!!.show()
    }

    /**
     * Builds and stores a year-month-day dialog whose latest selectable time is now. A picked date
     * arrives in onDateSet.
     */
    private fun showDate() {
        mDialogAll = TimePickerDialog.Builder()
            .setCallBack(this)
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setTitleStringId("请选择日期")
            .setCyclic(false)
            .setMaxMillseconds(System.currentTimeMillis())
            .setCurrentMillseconds(System.currentTimeMillis())
            .setThemeColor(resources.getColor(R.color.timepicker_dialog_bg))
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(resources.getColor(R.color.timetimepicker_default_text_color))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.font_black))
            .setWheelItemTextSize(14)
            .build()
    }

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this)
            .setTitle("提现记录")
    }

    /**
     * Each click on a date label records which date is being edited before the picker opens.
     */
    override fun onDebouncingClick(view: View) {
        when (view.id) {
            R.id.tv_time_start -> {
                isStatusTime = true
                showDatePicker()
            }

            R.id.tv_time_end -> {
                isStatusTime = false
                showDatePicker()
            }
        }
    }

    /**
     * Works like the picker callback: a start date is only stored and labelled, while an end date
     * is stored, labelled and followed by a reload.
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millseconds: Long) {
        viewBinding?.apply {
            viewModel?.apply {
                if (isStatusTime) {
                    startTime = millseconds
                    tvTimeStart.text = DateUtil.formatDateTime(millseconds, "yyyy年MM月dd日")
                } else {
                    endTime = millseconds
                    tvTimeEnd.text = DateUtil.formatDateTime(millseconds, "yyyy年MM月dd日")
                    reloadList()
                }
            }
        }
    }
}
