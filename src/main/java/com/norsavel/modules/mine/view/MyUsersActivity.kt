/*
 * Shows an agent's statistics and a paged list of the users they invited, with search,
 * pull-to-refresh, load-more and filters for time, city, registration source and purchase state.
 * initViewModel starts two requests. The observers set up in initViewListener then fill the header
 * cells and the adapter from the view model's LiveData. Every filter or search action writes its
 * value into the view model and calls reloadList, and the list observer then refreshes the
 * adapter. Two pieces of state are shared across the screen: viewModel.flag decides whether a page
 * is appended or replaces the list, and isManager from the index response decides how the popup
 * menu and company name are shown.
 */
package com.norsavel.modules.mine.view

import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.dpToPxOffset
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.wheel.WheelLocationSelectPop
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.MyUsersAdapter
import com.norsavel.modules.mine.databinding.ActivityMyUsersBinding
import com.norsavel.modules.mine.storage.bean.AgentSpreadIndexBean
import com.norsavel.modules.mine.storage.bean.AgentSpresdData
import com.norsavel.modules.mine.view.dialog.ExtendExplainDialog
import com.norsavel.modules.mine.view.pop.MineExtendSortPop
import com.norsavel.modules.mine.viewmodel.MyUsersVM
import com.ruffian.library.widget.helper.RBaseHelper
import com.xuexiang.xui.widget.picker.widget.TimePickerView

/**
 * [获取我的邀请用户]
 * <p>
 * 我的邀请用户-我的用户
 */
class MyUsersActivity : BaseBoostActivity<ActivityMyUsersBinding, MyUsersVM>() {

    /**
     * Built on the first click of the QR button and reused afterwards, so its height and visible
     * rows follow the isManager value at that first click.
     */
    var popupWindow: PopupWindow? = null
    private var mDatePicker: TimePickerView? = null
    private val listAdapter = MyUsersAdapter()
    /**
     * Stays 0 until the index response arrives; 0 hides the extra popup rows and allows the
     * company name to be shown.
     */
    private var isManager: Int = 0

    /**
     * Rebuilt from info.tips each time an index response carries info.
     */
    private var extendExplainDialog: ExtendExplainDialog? = null


    override fun getLayoutResId(): Int {
        return R.layout.activity_my_users
    }

    override fun initView() {
        super.initView()
        // Pads the title bar by the status bar height so its content sits below the status bar.
        viewBinding?.vTitleBar?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        GridLayoutManager(this, 1)
        viewBinding?.let {
            applyDebouncingClickListener(
                it.ivBack,
                it.ivQrCode,
                it.tvTimeSort,  // 时间筛选
                it.tvCitySort, // 城市筛选
                it.tvTypeSort, // 注册来源筛选
                it.tvPurchased, // 已购买
                it.tvNotPurchased // 未购买
            )

            // Zeros fill the six header cells so their labels appear before the index response
            // replaces them.
            setSpreadData("0", "0", "0", "0", "0", "0")

            // 添加头部
            val headerView = View(this)
            // A blank 6dp-high header adds top spacing above the first row.
            headerView.layoutParams = ViewGroup.LayoutParams(0, dpToPxOffset(6))
            listAdapter.addHeaderView(headerView)

            // 设置空数据显示的布局
            val emptyView = View.inflate(this, R.layout.layout_empty_view, null)
            // The adapter shows this layout whenever its data list is empty.
            listAdapter.setEmptyView(emptyView)
            // Falls layout with a span of 1 gives a single vertical column.
            it.rvMyUsers.setLayoutManagerType(LxcRecyclerView.LayoutType.FALLS_VERTICAL, 1)
            it.rvMyUsers.adapter = listAdapter
        }
    }

    /**
     * 数据
     */
    private fun setSpreadData(
        extend: String?,
        profit: String?,
        accumulate: String?,
        serviceNumber: String?,
        serviceRevenue: String?,
        extendNumber: String?
    ) {
        // Each cell gets the value on a large first line and its label underneath; see spanData.
        viewBinding?.let {
            spanData(it.tvExtend, extend, "今日推广(人)")
            spanData(it.tvProfit, profit, "今日收益(元)")
            spanData(it.tvAccumulate, accumulate, "累积推广(人)")
            spanData(it.tvServiceNumber, serviceNumber, "服务人数(人)")
            spanData(it.tvServiceRevenue, serviceRevenue, "服务收益(元)")
            spanData(it.tvExtendNumber, extendNumber, "推荐人数(人)")
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // 判断是否是查看代理员详情
        intent.getIntExtra("_id", 0).takeIf { it > 0 }?.let {
            viewModel?.userId = it
            viewBinding?.ivQrCode?.setGone()
            viewBinding?.tvTitle?.text = "用户详情"
        }

        // 第一次进页面，先显示loading
        showLoadingDialog()

        // Both the spinner and the loading dialog are cleared by the list observer, whether the
        // request succeeds or fails.
        viewBinding?.vSrl?.isRefreshing = true
        // 获取代理员的用户数据
        viewModel?.loadMore()
        // 获取筛选条件列表
        viewModel?.agentSpreadIndex()
    }

    override fun initViewListener() {
        super.initViewListener()

        // A refresh re-reads the search box so the reloaded list matches the current keyword.
        viewBinding?.vSrl?.setOnRefreshListener {
            // 重新刷新设置搜索keyword
            viewModel?.keyword = viewBinding?.etSearch?.text?.toString() + ""
            viewModel?.reloadList()
        }

        viewBinding?.etSearch?.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action reloads; returning false for other actions leaves
                // them to default handling.
                viewModel?.keyword = viewBinding?.etSearch?.text?.toString() + ""
                showLoadingDialog()
                viewModel?.reloadList()
                AppUtil.closeSoftInput(this)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // 获取代理员的的列表数据
        viewModel?.agentSpreadLiveData?.observe(this) { mineCommoncodeData: VMResponse<List<AgentSpresdData>> ->
            viewBinding?.vSrl?.isRefreshing = false
            // Loading indicators are cleared before the result is checked, so they stop on
            // failures as well.
            dismissLoadingDialog()
            if (mineCommoncodeData.result) {
                // A null or empty page means there is nothing more to load.
                val isListEnd = mineCommoncodeData.extInfo.isNullOrEmpty()
                if (isListEnd) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                    // An empty result clears the list only when flag is "2". With any other flag
                    // the rows already shown stay, and only load-more is marked ended.
                    if ("2" == viewModel?.flag) {
                        listAdapter.setList(null)
                    }
                } else {
                    listAdapter.loadMoreModule.loadMoreComplete()
                    // Flag "1" appends the page to the current rows. Any other flag replaces them,
                    // for example after a filter change.
                    if ("1" == viewModel?.flag) {
                        mineCommoncodeData.extInfo?.let { listAdapter.data.addAll(it) }
                        listAdapter.notifyDataSetChanged()
                    } else {
                        listAdapter.setList(mineCommoncodeData.extInfo)
                    }
                }
            } else {
                // On failure the rows stay as they are; the load-more footer shows its failed
                // state so the user can retry.
                listAdapter.loadMoreModule.loadMoreFail()
            }
        }

        // 获取代理员的数据
        viewModel?.agentSpreadIndexLiveData?.observe(this) { it: VMResponse<AgentSpreadIndexBean> ->
            isManager = it.extInfo?.agent?.is_manager ?: 0
            // 时间筛选条件
            it.extInfo?.time_range?.let { timeRange -> viewModel?.timeSortList = timeRange }
            // 注册来源筛选条件
            it.extInfo?.source_type?.let { sourceType -> viewModel?.sourceTypes = sourceType }

            // 设置代理员信息
            viewBinding?.tvUserName?.text = it.extInfo?.agent?.user?.nickname
            // Concatenation runs even when agent_no is null, so the label is always rewritten.
            viewBinding?.tvAgentNo?.text = "代理ID：" + it.extInfo?.agent?.agent_no

            // 显示或者隐藏公司名称
            it.extInfo?.agent?.company?.name?.let { name ->
                viewBinding?.tvCompanyName?.text = "企业：$name"
                // The text is set for every agent, but the view is made visible only for
                // non-managers; otherwise it keeps its layout visibility.
                if (isManager == 0) {
                    viewBinding?.tvCompanyName?.setVisible()
                }
            }

            // 显示或者隐藏头像
            it.extInfo?.agent?.user?.avatar?.run {
                // The loaded avatar view replaces the default ivAvatar only when the response has
                // an avatar URL.
                val ivAvatar1 = viewBinding?.ivAvatar1!!
                ImageLoadUtil.loadAvatarPhoto(this@MyUsersActivity, Uri.parse(this), ivAvatar1)
                ivAvatar1.setVisible()
                viewBinding?.ivAvatar?.setGone()
            }

            // 今日推广（人），今日收益（元），累计推广（人），服务人数（人），服务收益（元），推荐人数（人）
            it.extInfo?.let { extInfo ->
                extInfo.statistic?.let { statistic ->
                    setSpreadData(
                        statistic.spread?.today_spread!!.toString(),
                        statistic.spread?.today_profit,
                        statistic.spread?.spread_count!!.toString(),
                        statistic.service.service_count.toString(),
                        statistic.service.service_profit,
                        statistic.platform.spread_count.toString()
                    )
                }
            }

            // Only created here; this file never shows it.
            it.extInfo?.info?.let { info ->
                extendExplainDialog = ExtendExplainDialog(info.tips.toString())
            }
        }

        // Each load-more request fetches the next page, which arrives through the
        // agentSpreadLiveData observer above.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.loadMore()
        }

        // 详情（查看用户详情）
        listAdapter.addChildClickViewIds(R.id.tv_details_user)
        // Only tv_details_user is registered as a child click view, so the when has a single
        // branch.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = listAdapter.getItem(position)
            when (view.id) {
                R.id.tv_details_user -> {
                    // Navigation happens only while viewModel.userId is null. Once initViewModel
                    // stores an "_id", detail rows no longer open.
                    if (viewModel?.userId == null){
                        ARouter.getInstance().build("/mine/ExtendUserDetailsActivity")
                            .withInt("inviteeId",item.invitee_id)
                            .navigation()
                    }
                }
            }
        }

    }

    /**
     * 设置数据的样式
     */
    private fun spanData(
        textView: TextView,
        amount: String?,
        type: String?
    ) {
        // Draws the amount on the first line at 20dp (the true flag means dp) and the label on the
        // next. A null value or label becomes an empty string.
        SpanUtils.with(textView)
            .appendLine(amount.orEmpty()).setFontSize(20, true).setLineHeight(2, 2)
            .append(type.orEmpty())
            .create()
    }


    /**
     * Both tabs are reset to grey first, then the chosen one is highlighted, so exactly one tab
     * looks selected.
     */
    private fun setPurchased(isPurchased: Boolean) {
        viewBinding?.run {
            tvPurchased.setTextColor(ContextProvider.getColor(R.color.color_gray_95))
            tvNotPurchased.setTextColor(ContextProvider.getColor(R.color.color_gray_95))

            // Both views are cast to RBaseHelper<TextView> so their normal background colour can
            // be changed.
            val purchasedHelper = tvPurchased.helper as RBaseHelper<TextView>
            val notPurchasedHelper = tvNotPurchased.helper as RBaseHelper<TextView>

            purchasedHelper.setBackgroundColorNormal(
                ContextProvider.getColor(R.color.bg_light_grey_f5))
            notPurchasedHelper.setBackgroundColorNormal(
                ContextProvider.getColor(R.color.bg_light_grey_f5))

            if (isPurchased) {
                tvPurchased.setTextColor(ContextProvider.getColor(R.color.color_red_FF8B6C))
                purchasedHelper.setBackgroundColorNormal(ContextProvider.getColor(R.color.color_FFF4F0))
            } else {
                tvNotPurchased.setTextColor(ContextProvider.getColor(R.color.color_red_FF8B6C))
                notPurchasedHelper.setBackgroundColorNormal(
                    ContextProvider.getColor(R.color.color_FFF4F0))
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        when (view.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_qr_code -> { // 显示更多
                //背景变化度
                val lp = window.attributes
                // 0.0-1.0
                lp.alpha = 0.4f
                // Dims the activity to 40% alpha while the popup is open.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = lp

                // The popup and its click handlers are created once; later clicks only show it
                // again.
                if (popupWindow == null) {
                    // Full height fits all four rows.
                    val px = dpToPxOffset(195)
                    var packHeight = px
                    val onlyIncludeQRCode = isManager == 0
                    val contentView = View.inflate(this, R.layout.pop_company_agent_more, null)

                    if (onlyIncludeQRCode) {
                        // Non-managers see only the QR row, so the height is a quarter of the full
                        // height. For example, with 3× density 195dp is 585px, and integer
                        // division gives 146px.
                        packHeight = px / 4
                    }
                    popupWindow = PopupWindow(
                        contentView,
                        dpToPxOffset(165), packHeight,
                        true
                    )
                    // Touching outside dismisses the popup, which triggers the dismiss listener
                    // below.
                    popupWindow?.isOutsideTouchable = true
                    contentView.findViewById<View>(R.id.ll_pop_company_qr).setOnClickListener {
                        // 进入二维码页
                        ARouter.getInstance().build("/mine/CompanyAgentQrActivity")
                            .navigation()
                        // Each row dismisses the popup after navigating, which restores the window
                        // alpha.
                        popupWindow?.dismiss()
                    }
                    contentView.findViewById<View>(R.id.ll_pop_company_member)
                        .setOnClickListener {
                            // 进入成员管理页
                            ARouter.getInstance().build("/mine/AgentListActivity")
                                .navigation()
                            popupWindow?.dismiss()
                        }
                    contentView.findViewById<View>(R.id.ll_pop_company_join)
                        .setOnClickListener {
                            // 进入公司加入页
                            ARouter.getInstance().build("/mine/JoinCompanyActivity")
                                .navigation()
                            popupWindow?.dismiss()
                        }
                    contentView.findViewById<View>(R.id.ll_pop_info).setOnClickListener {
                        // 进入企业代理页
                        ARouter.getInstance().build("/mine/CompanyAgentActivity").navigation()
                        popupWindow?.dismiss()
                    }

                    // For non-managers, every row except the QR row is hidden, along with the
                    // separator lines.
                    if (onlyIncludeQRCode) {
                        contentView.findViewById<View>(R.id.ll_pop_company_member).setGone()
                        contentView.findViewById<View>(R.id.ll_pop_company_join).setGone()
                        contentView.findViewById<View>(R.id.ll_pop_info).setGone()
                        contentView.findViewById<View>(R.id.v_line1).setGone()
                        contentView.findViewById<View>(R.id.v_line2).setGone()
                    }

                    // Sets the same attributes object back to full alpha when the popup closes,
                    // whatever closed it.
                    popupWindow?.setOnDismissListener {
                        //设置popupWindow消失时的背景颜色变化
                        lp.alpha = 1f
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        window.attributes = lp
                    }
                }

                // 显示二维码
                popupWindow?.showAsDropDown(
                    viewBinding?.ivQrCode,
                    dpToPxOffset(-20), dpToPxOffset(10), Gravity.TOP
                )
            }
            // Before the index response arrives, timeSortList is still null, and the click does
            // nothing.
            R.id.tv_time_sort -> { // 时间筛选
                viewModel?.timeSortList?.let {
                    // 调用时间筛选pop
                    MineExtendSortPop(
                        this, it.map { item -> item.title }, layoutInflater, viewModel!!.timeSort
                    ) { index ->
                        viewModel?.timeSort = index
                        // For example, picking index 2 stores timeSort = 2 and timeSortVal =
                        // it[2].value, then shows it[2].title on the tab.
                        viewModel?.timeSortVal = it[index].value
                        viewBinding?.tvTimeSort?.text = it[index].title
                        viewModel?.reloadList()
                        // The loading dialog is shown after reloadList is called and is closed by
                        // the list observer.
                        showLoadingDialog()
                    }.showAsDropDown(viewBinding?.vSelectTab)
                }
            }
            // Counties are hidden, so a selection yields a city-level location. This path reloads
            // without showing the loading dialog.
            R.id.tv_city_sort -> { // 城市筛选
                // 选择地区
                WheelLocationSelectPop(this, layoutInflater, { locationBean ->
                    viewModel?.locationBean = locationBean
                    viewBinding?.tvCitySort?.text = locationBean.cityName
                    viewModel?.reloadList()
                }).isShowCounty(false).showAsDropDown(viewBinding?.vSelectTab)

            }
            R.id.tv_type_sort -> { // 注册来源筛选
                // As with the time filter, this does nothing until the index response has supplied
                // the source types.
                viewModel?.sourceTypes?.let {
                    MineExtendSortPop(
                        this, it.map { item -> item.title }, layoutInflater, viewModel!!.sourceSort
                    ) { index ->
                        viewModel?.sourceSort = index
                        // Stores both the pop index, used to preselect next time, and the value
                        // used for the request.
                        viewModel?.sourceType = it[index].value
                        viewBinding?.tvTypeSort?.text = it[index].title
                        viewModel?.reloadList()
                        showLoadingDialog()
                    }.showAsDropDown(viewBinding?.vSelectTab)
                }
            }
            R.id.tv_purchased -> { // 已购买
                setPurchased(true)
                // isPurchase is 1 for purchased and 0 for not purchased, and each choice reloads
                // the list from the start.
                viewModel?.isPurchase = 1
                viewModel?.reloadList()
            }
            R.id.tv_not_purchased -> { // 未购买
                setPurchased(false)
                viewModel?.isPurchase = 0
                // The highlight is updated before the reload, so the tab changes even if the
                // request fails.
                viewModel?.reloadList()
            }
        }
    }


}
