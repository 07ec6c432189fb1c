/*
 * Screen that shows promotion statistics above a paged, searchable list filtered by city and time
 * range. Startup shows a loader and calls loadMore on the view model, and also requests app config
 * and the index data. The search box, pull-to-refresh and the two filter pop-ups all write their
 * values into the view model (keyword, locationBean, timeSort, timeSortVal) and then call
 * reloadList. Every list result comes back through mineSpreadLiveData, where the view model's flag
 * decides whether rows are appended or replace the list. The index response fills the time-range
 * options, the statistics texts and the explanation dialog.
 */
package com.norsavel.modules.mine.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectPop
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.MineExtendAdapter
import com.norsavel.modules.mine.databinding.ActivityMineExtendBinding
import com.norsavel.modules.mine.view.dialog.ApplyForAgencyDialog
import com.norsavel.modules.mine.view.dialog.ExtendExplainDialog
import com.norsavel.modules.mine.view.pop.MineExtendSortPop
import com.norsavel.modules.mine.viewmodel.MineExtendVM

/**
 * @Description 我的推广
 */

class MineExtendActivity : BaseBoostActivity<ActivityMineExtendBinding, MineExtendVM>() {

    /**
     * Holds rows across pages; the observer either appends to its data or swaps the whole list.
     */
    private val listAdapter = MineExtendAdapter()
    private var applyForAgencyDialog: ApplyForAgencyDialog? = null
    /**
     * Stays null until the index response carries info, so tapping the total does nothing before
     * then.
     */
    private var extendExplainDialog: ExtendExplainDialog? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_mine_extend
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, false)
        viewBinding?.vTitleBar?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        viewBinding?.apply {
            applyDebouncingClickListener(
                ivBack,
                ivQrCode,
                tvApplyForAgencyDialog,
                tvWithdrawalMineExtend,
                tvTotalAccumulate
            )
            // Shows zeros in all four statistic texts until the index response replaces them.
            setSpreadData("0","0","0","0")
            //添加Header
            val headerView = View(this@MineExtendActivity)
            // Zero width and 6dp height, so the header only adds a gap above the first row.
            headerView.layoutParams =
                ViewGroup.LayoutParams(0, dpToPxOffset(6))
            listAdapter.addHeaderView(headerView)
            listAdapter.setEmptyView(
                View.inflate(this@MineExtendActivity, R.layout.layout_empty_view, null)
            )

            //设置RV样式
            rvMineExtend.setLayoutManagerType(
                LxcRecyclerView.LayoutType.FALLS_VERTICAL,
                1
            )
            //设置 adapter
            rvMineExtend.setAdapter(listAdapter)
        }
    }

    /**
     * Starts the first page straight away; the refresh spinner and loader are cleared in the
     * mineSpreadLiveData observer.
     */
    override fun initViewModel() {
        super.initViewModel()
        showLoadingDialog()
        viewBinding?.vSrl?.setRefreshing(true)
        viewModel?.loadMore()
    }
    private fun setSpreadData(
        profitTotal: String,
        todaySpread: String,
        todayProfit: String,
        spreadCount: String
    ) {
        viewBinding?.apply {

            // setFontSize and setVerticalAlign apply to the most recently appended segment, so
            // only the amount is enlarged and the label keeps the view's default style.
            SpanUtils.with(tvTotalAccumulate)
                .append("累计收益")
                .append(" $profitTotal")
                .setFontSize(20, true)
                .setVerticalAlign(2)
                .create()
            spanData(tvExtend, todaySpread, "今日推广(人)")
            spanData(tvProfit, todayProfit, "今日收益(元)")
            spanData(tvAccumulate, spreadCount, "累积推广(人)")
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        //获取appConfig
        viewModel?.getAppConfig()
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.vSrl?.setOnRefreshListener {
            // Refreshing needs a location, so the spinner is stopped at once and a toast is shown
            // instead of reloading.
            if (viewModel?.locationBean == null) {
                viewBinding?.vSrl?.setRefreshing(false)
                ToastUtil.show("没有地理位置无法刷新")
            } else {
                // Takes the search text as it is now, so a refresh keeps the current search.
                viewModel?.keyword = "${viewBinding?.etSearch?.text?.toString()}"
                viewModel?.reloadList()

            }
        }
        viewBinding?.etSearch?.setOnEditorActionListener { v, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Only the search IME action is consumed; other actions return false so the
                // default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel?.keyword = "${viewBinding?.etSearch?.text?.toString()}"
                    showLoadingDialog()
                    viewModel?.reloadList()
                    AppUtil.closeSoftInput(this)
                    return@setOnEditorActionListener true
                }
                else -> false
            }
        }
        viewModel?.mineSpreadLiveData?.observe(this) { data ->
            viewBinding?.vSrl?.setRefreshing(false)
            dismissLoadingDialog()
            // A failed result marks load-more as failed and leaves the rows already shown.
            if (data.result) {
                if (data.extInfo.isNullOrEmpty()) {
                    // An empty page ends load-more, and the list is cleared only when flag is "2",
                    // so the empty view appears.
                    listAdapter.loadMoreModule.loadMoreEnd(false)
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // When flag is "1", new rows are added in place and the whole adapter is
                    // rebound; any other flag replaces the list.
                    if ("1" == viewModel?.flag) {
                        data.extInfo?.let {
                            listAdapter.data.addAll(it)
                        }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(data.extInfo)
                    }
                }
            } else {
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }
        viewModel?.netSpreadIndex()?.observe(this,{
            it?.extInfo?.time_range?.let { times->
                viewModel?.timeSortList = times
                // The first range becomes the label; timeSort and timeSortVal are left unchanged
                // here.
                if (times.isNotEmpty()){
                    viewBinding?.tvTimeSort?.text = times[0].title
                }
            }
            // For example, today_spread 3 becomes the string "3", which spanData draws above the
            // "今日推广(人)" label.
            it.extInfo?.statistic?.spread?.let { statistic ->
                setSpreadData(
                    statistic.profit_total,
                    "${statistic.today_spread}",
                    statistic.today_profit,
                    "${statistic.spread_count}"
                )
            }
            it.extInfo?.info?.let {info->
                extendExplainDialog =  ExtendExplainDialog("${info.tips}")
            }
        })
        listAdapter.loadMoreModule.setOnLoadMoreListener{
            viewModel?.loadMore()
        }
        viewBinding?.tvCitySort?.setOnClickListener {
            WheelLocationSelectPop(
                this,
                layoutInflater
            ) {
                // The chosen location is stored before reloadList, so the reload request uses the
                // new city.
                viewModel?.locationBean = it
                viewBinding?.tvCitySort?.text = it.cityName
                viewModel?.reloadList()
            }.isShowCounty(false).apply {
                showAsDropDown(viewBinding?.vSelectTab)
            }
        }
        viewBinding?.tvTimeSort?.setOnClickListener {
           // Nothing opens until the index response has filled timeSortList.
           viewModel?.timeSortList?.let {sortList->
               MineExtendSortPop(this,sortList.map { sort -> sort.title },layoutInflater,viewModel!!.timeSort){ index->
                   viewModel?.timeSort = index
                   // The index chooses both the request value and the label from one list, so the
                   // two always agree.
                   viewModel?.timeSortVal = sortList[index].value
                   viewBinding?.tvTimeSort?.text = sortList[index].title
                   viewModel?.reloadList()
                   showLoadingDialog()
               }.apply {
                   showAsDropDown(viewBinding?.vSelectTab)
               }
           }
        }
    }

    /**
     * Draws the amount on the first line and the label below it at 12dp, for example "40" above
     * "累积推广(人)".
     */
    private fun spanData(textView: TextView, amount: String, type: String) {
        SpanUtils.with(textView).apply {
            appendLine("$amount")
                .setLineHeight(2, 2)
                .append("$type")
                .setFontSize(12, true)
                .create()
        }
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        // Sets the status bar text colour each time the bar settings are built, before the
        // transparent status bar is added.
        ContextProvider.setStatusBarTextColor(window,true)
        return super.getImmersionBarSetting()
            .transparentStatusBar()
    }

    override fun onDebouncingClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_qr_code -> {
                // Both the QR code and the agency-apply buttons open the same hotline dialog; only
                // this one passes a title.
                ServiceFactory.shareService?.showHotlineDialog(this, "我的推广码")
            }
            R.id.tv_total_accumulate -> {
                extendExplainDialog?.show(this)
            }

            R.id.tv_withdrawal_mine_extend -> {
                // Opens the withdrawal screen by its route path through ARouter.
                ARouter.getInstance().build("/mine/WithdrawalActivity")
                    .navigation()
            }
            R.id.tv_apply_for_agency_dialog -> {
                ServiceFactory.shareService?.showHotlineDialog(this)
            }
        }
    }
}
