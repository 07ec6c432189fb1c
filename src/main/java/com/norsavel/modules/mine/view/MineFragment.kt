/*
 * Drives the profile tab: it shows the user's name, address, avatar and income figures, plus a
 * menu list taken from MineVM, and it routes taps to other screens through ARouter. initViewModel
 * loads the menu, and initView sets up the list and zero amounts. inflateData runs on onStart,
 * onResume and pull-to-refresh and either shows the visitor state or fetches user info
 * asynchronously. That callback sets isDoctor and roleType, which the click handlers read later.
 * Scanning runs from startScan through onActivityResult into handleScanResult, and the two are
 * linked by REQUEST_CODE.
 */
package com.norsavel.modules.mine.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.DebugConfig
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.even.EventLoginSuccess
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BasePlusFragment
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.network.core.Host
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.MineItemAdapter
import com.norsavel.modules.mine.databinding.FragmentMineBinding
import com.norsavel.modules.mine.storage.bean.MineItemBean
import com.norsavel.modules.mine.viewmodel.MineVM
import com.xuexiang.xqrcode.XQRCode
import org.greenrobot.eventbus.EventBus

/**
 * 我的
 */
class MineFragment : BasePlusFragment<FragmentMineBinding, MineVM>(), View.OnClickListener {

    companion object {
        /**
         * Creates a fresh fragment with no arguments, since all data is loaded from global state
         * once the fragment is shown.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Holds the menu rows. Its list is replaced from viewModel.menuItem on init and on each
     * refresh, and it may gain a "company" row at position 6.
     */
    val adapter = MineItemAdapter()
    /**
     * Set only from the user info callback. Value 3 shows the QR icon and sends the QR and "more
     * info" taps to MyUsersActivity instead of MineExtendActivity.
     */
    var roleType = 0
    /**
     * Reset to false for visitors and set from is_doctor == 1 after user info loads. It controls
     * the consult entry and the apply_doctor routing.
     */
    var isDoctor = false
    /**
     * Must match between startScan and onActivityResult, or scan results are ignored.
     */
    private val REQUEST_CODE = 596

    /** 失败  */
    val RESULT_FAILED = 2

    /**
     * Inflates the base layout; FragmentMineBinding gives typed access to its views.
     */
    override fun getLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun initViewModel() {
        super.initViewModel()
        // Menu items come from the view model; if viewModel is null, the adapter gets a null list.
        adapter.setList(viewModel?.menuItem)
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // The list is laid out vertically with nested scrolling off so it scrolls with the
            // page.
            rvList.setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
            rvList.setNestedScrollingEnabled(false)
            rvList.adapter = adapter
            // Pushes the content down by the status bar height so the header is not drawn under
            // it.
            root.setPadding(
                0, ImmersionBar.getStatusBarHeight(this@MineFragment), 0, 0
            )
        }
        // Shows ￥0 for both amounts until user info replaces them in inflateData.
        setSpanData("0", "0")
    }

    override fun onStart() {
        super.onStart()
        // onResume runs right after this and applies the stricter logout rule, so the visibility
        // set here lasts only until then.
        inflateData()
        if (GlobalSpEngine.isVisitor) {
            viewBinding?.ivLogout?.setGone()
        } else {
            viewBinding?.ivLogout?.setVisible()
        }
    }

    override fun onResume() {
        // inflateData also runs from onStart, so a fresh start triggers two user info requests.
        inflateData()
        if (GlobalSpEngine.isVisitor) {
            viewBinding?.ivLogout?.setGone()
        } else {
            // Logged-in users see the logout button only when the app config allows it
            // (is_allow_logout == 1). A missing config value hides it.
            if (AppConfig.getAppConfigLiveData().value?.is_allow_logout == 1) {
                viewBinding?.ivLogout?.setVisible()
            } else {
                viewBinding?.ivLogout?.setGone()
            }
        }
        super.onResume()
    }

    /**
     * 设置金额
     */
    private fun setSpanData(profitAmount: String, accumulateAmount: String) {
        // Does nothing when the binding is null, for example after the view is destroyed.
        viewBinding?.apply {
            spanData(tvProfit, profitAmount, "今日收益")
            spanData(tvAccumulateProfit, accumulateAmount, "累积收益")
        }
    }

    /**
     * Builds a three-line span: "￥" at size 15 followed by the amount, a size-5 empty spacer line,
     * then the label at size 14. SpanUtils applies each setFontSize to the segment appended just
     * before it, and the true flag marks the sizes as sp. The amount line gets no explicit size.
     */
    private fun spanData(tv: TextView, amount: String, type: String) {
        SpanUtils.with(tv)
            .append("￥")
            .setFontSize(15, true)
            .appendLine(amount)
            .appendLine("")
            .setFontSize(5, true)
            .append(type)
            .setFontSize(14, true)
            .create()
    }

    /**
     * 开始扫码
     */
    fun startScan() {
        // 开始扫描
        XQRCode.startScan(this, REQUEST_CODE)
    }

    /**
     * 处理二维码扫描结果
     */
    private fun handleScanResult(data: Intent?) {
        // Only a result_type of 1 is parsed. A result_type equal to RESULT_FAILED shows a failure
        // toast, and any other value does nothing.
        if (null != data) {
            val bundle = data.extras
            if (bundle == null) {
                return
            }
            if (bundle.getInt("result_type") == 1) {
                /**处理扫码结果*/
                val resultData = bundle.getString("result_data")

                // Company invite links are checked first. A text containing both "user/company"
                // and "user/register" is therefore handled as a company link.
                val indexTeam = resultData?.indexOf("user/company") ?: -1
                if (indexTeam >= 0) {
                    if (resultData != null) {
                        // This is the first occurrence of "code" anywhere in the text. The value
                        // is assumed to start one character after it, for example "...?code=AB12"
                        // yields "AB12".
                        val index = resultData.indexOf("code")
                        if (index < 0) {
                            ToastUtils.showLong("信息无法识别")
                        }
                        if (index >= 0) {
                            // coerceAtMost keeps the start index within bounds, so text that ends
                            // in "code" yields an empty string instead of throwing.
                            val codeStr = resultData.substring(
                                (index + 5).coerceAtMost(resultData.length), resultData.length
                            )
                            ARouter.getInstance().build("/mine/JoinCompanyActivity")
                                .withString("act_code", codeStr).navigation()
                        }
                    }
                    // Returns even when no code was found, so a company link never reaches the
                    // browser fallback.
                    return
                }
                // Register links are parsed the same way as company links but open
                // JoinUserActivity.
                val indexRegister = resultData?.indexOf("user/register") ?: -1
                if (indexRegister >= 0) {
                    if (resultData != null) {
                        val index = resultData.indexOf("code")
                        if (index < 0) {
                            ToastUtils.showLong("信息无法识别")
                        }
                        if (index >= 0) {
                            val codeStr = resultData.substring(
                                (index + 5).coerceAtMost(resultData.length), resultData.length
                            )
                            ARouter.getInstance().build("/mine/JoinUserActivity")
                                .withString("act_code", codeStr).navigation()
                        }
                    }
                    return
                }
                if (resultData != null) {
                    // Text that is not a URL only produces a toast. URLs are opened in the
                    // external browser.
                    if (!RegexUtils.isURL(resultData)) {
                        ToastUtils.showLong("信息无法识别")
                    }
                    val webLink = if (RegexUtils.isURL(resultData)) resultData else null
                    webLink?.let {
                        AppUtil.goBrowser(this.context!!, webLink)
                    }
                }
            } else if (bundle.getInt("result_type") == RESULT_FAILED) {
                ToastUtils.showLong("解析二维码失败")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans, and results for other request codes, still reach the superclass.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            handleScanResult(data)
        }
    }

    private fun inflateData() {
        // The order entry and its divider line follow the store-module switch on every refresh.
        if (AppConfig.storeModulesEnable) {
            viewBinding?.tvMyOrder?.setVisible()
            viewBinding?.vLineOrder?.setVisible()
        } else {
            viewBinding?.tvMyOrder?.setGone()
            viewBinding?.vLineOrder?.setGone()
        }
        // Visitors get no network call, so the refresh spinner is stopped here directly.
        if (GlobalSpEngine.isVisitor) {
            viewBinding?.vSrl?.isRefreshing = false
            viewBinding?.tvGuess?.setVisible()
            viewBinding?.ivQrCode?.setGone()
            viewBinding?.tvName?.setGone()
            viewBinding?.tvAddress?.setGone()
            viewBinding?.ivAvatar?.setImageResource(R.drawable.ic_users_default)
            isDoctor = false
            // For visitors, the consult entry depends only on whether the doctor module is
            // enabled.
            if (!AppConfig.doctorModulesEnable) {
                viewBinding?.tvMyConsults?.setGone()
                viewBinding?.vLineConsults?.setGone()
            } else {
                viewBinding?.tvMyConsults?.setVisible()
                viewBinding?.vLineConsults?.setVisible()
            }
        } else {
            // This callback is the only place where roleType, isDoctor, the name, the avatar and
            // the amounts are updated. It also stops the refresh spinner for logged-in users.
            ServiceFactory.userService?.getMineUserInfo {
                viewBinding?.apply {
                    vSrl.isRefreshing = false
                    isDoctor = it.is_doctor == 1

                    // 更新页面显示
                    tvGuess.setGone()
                    tvName.setVisible()
                    tvAddress.setVisible()

                    ImageLoadUtil.loadAvatarPhoto(
                        this@MineFragment.context!!, Uri.parse(it.avatarUrl), ivAvatar
                    )
                    tvGuess.setGone()
                    tvName.text = it.userName
                    tvAddress.text = it.addressText
                    setSpanData(it.profit.today_profit, it.profit.total_profit)
                    roleType = it.role_type
                    if (roleType == 3) {
                        ivQrCode.setVisible()
                    } else {
                        // Inserts the company row at position 6 unless it is already there, so
                        // repeated refreshes do not add it twice. The check reads item 6, so the
                        // list needs at least seven entries.
                        if ((adapter.getItem(6) as MineItemBean).type != "company") {
                            adapter.addData(
                                6, MineItemBean(
                                    "company",
                                    R.drawable.ic_mine_item_company,
                                    R.string.mine_item_company,
                                    "/mine/CompanyAgentActivity"
                                )
                            )
                        }
                    }
                }
                // This runs after the binding block, so isDoctor is already updated. Doctors have
                // the consult entry hidden and others see it, but only while the doctor module is
                // enabled.
                if (AppConfig.doctorModulesEnable) {
                    if (isDoctor) {
                        viewBinding?.tvMyConsults?.setGone()
                        viewBinding?.vLineConsults?.setGone()
                    } else {
                        viewBinding?.tvMyConsults?.setVisible()
                        viewBinding?.vLineConsults?.setVisible()
                    }
                } else {
                    viewBinding?.tvMyConsults?.setGone()
                    viewBinding?.vLineConsults?.setGone()
                }
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.apply {
            ivLogout.setOnClickListener {
                // Confirming clears stored login data and posts a sticky EventLoginSuccess.
                // Subscribers registered later still receive that event.
                NormalDialog()
                    .setSubTitle(ContextProvider.getString(R.string.mine_logout_hint_text))
                    .setAffirmListener {
                        GlobalSpEngine.logoutClean()
                        EventBus.getDefault().postSticky(EventLoginSuccess())
                        false
                    }
                    .show(this@MineFragment)
            }
            // Refresh reloads the user info and also resets the menu list. The company row may
            // then be inserted again when the info arrives.
            vSrl.setOnRefreshListener {
                inflateData()
                adapter.setList(viewModel?.menuItem)
            }
        }
        // Routing depends on the row type. Rows with an empty or null type do nothing.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as MineItemBean
            AppUtil.onClickSynchronized {
                if (item.type.isNullOrEmpty()) {
                    return@onClickSynchronized
                }
                when (item.type) {
                    "apply_doctor" -> {
                        // Doctors go straight to the verify screen. Others are sent there only if
                        // the service reports an existing application, and otherwise to the row's
                        // own path.
                        AppUtil.loginJumpFilter {
                            if (isDoctor) {
                                ARouter.getInstance()
                                    .build("/medicine/ApplyDoctorVerifyActivity")
                                    .navigation()
                            } else {
                                ServiceFactory.medicineService?.getDoctorAppliedStatus {
                                    if (it) {
                                        ARouter.getInstance()
                                            .build("/medicine/ApplyDoctorVerifyActivity")
                                            .navigation()
                                    } else {
                                        ARouter.getInstance()
                                            .build(item.actionPath)
                                            .navigation()
                                    }
                                }
                            }
                        }
                    }
                    "scan" -> {
                        startScan()
                    }
                    "about" -> {
                        // Opens the row's page with the H5 about URL, adding the app version name
                        // as version_code.
                        AppUtil.onClickSynchronized {
                            ARouter.getInstance()
                                .build(item.actionPath)
                                .withString(
                                    "_web_link",
                                    "${Host.H5.toUrl()}about/index?version_code=${AppUtil.getVerName()}"
                                )
                                .navigation()
                        }
                    }
                    "service" -> {
                        AppUtil.onClickSynchronized {
                            // Navigates only when the config has a customer service URL. The user
                            // id is appended as an extra query parameter, for example "...?a=1"
                            // becomes "...?a=1&from_id=42".
                            AppConfig.getAppConfigLiveData().value?.customer_service?.url?.let {
                                ARouter.getInstance()
                                    .build(item.actionPath)
                                    .withString(
                                        "_web_link",
                                        "${it}&from_id=${GlobalSpEngine.userId}"
                                    )
                                    .navigation()
                            }
                        }
                    }
                    else -> {
                        // Any other row type passes through the login filter and receives the user
                        // id as "_id".
                        AppUtil.loginJumpFilter {
                            ARouter.getInstance()
                                .build(item.actionPath)
                                .withInt("_id", GlobalSpEngine.userId)
                                .navigation()
                        }
                    }
                }
            }
        }
        viewBinding?.apply {
            ivQrCode.setOnClickListener(this@MineFragment)
            ivMsg.setOnClickListener(this@MineFragment)
            tvMsgCard.setOnClickListener(this@MineFragment)
            tvMyConsults.setOnClickListener(this@MineFragment)
            tvMyOrder.setOnClickListener(this@MineFragment)
            ivAvatar.setOnClickListener(this@MineFragment)
            tvAddress.setOnClickListener(this@MineFragment)
            tvName.setOnClickListener(this@MineFragment)
            tvGuess.setOnClickListener(this@MineFragment)
            tvMoreInfoMine.setOnClickListener(this@MineFragment)
        }
        // The long press is always consumed, but it opens the debug screen only in debug mode.
        viewBinding?.tvTitle?.setOnLongClickListener {
            if (DebugConfig.isDebugMode) {
                ARouter.getInstance().build("/medial/DebugActivity").navigation()
            }
            true
        }
    }

    override fun onClick(v: View?) {
        // The view-to-route mapping is centralised here for all the header views registered above.
        AppUtil.onClickSynchronized {
            when (v) {
                // The QR icon and "more info" share one route that depends on roleType, and both
                // go through the login filter.
                viewBinding?.ivQrCode, viewBinding?.tvMoreInfoMine -> {
                    AppUtil.loginJumpFilter {
                        if (roleType == 3) {
                            ARouter.getInstance().build("/mine/MyUsersActivity").navigation()
                        } else {
                            ARouter.getInstance().build("/mine/MineExtendActivity").navigation()
                        }
                    }
                }
                viewBinding?.ivMsg -> {
                    AppUtil.loginJumpFilter {
                        ARouter.getInstance().build("/information/MsgCenterActivity").navigation()
                    }
                }
                viewBinding?.tvMsgCard -> {
                    AppUtil.loginJumpFilter {
                        ARouter.getInstance().build("/information/InformationCardActivity").navigation()
                    }
                }
                viewBinding?.tvMyConsults -> {
                    AppUtil.loginJumpFilter {
                        ARouter.getInstance().build("/information/MineConsultActivity").navigation()
                    }
                }
                viewBinding?.tvMyOrder -> {
                    AppUtil.loginJumpFilter {
                        ARouter.getInstance().build("/store/MineIndentActivity").navigation()
                    }
                }
                // Header identity views do not use the login filter. They branch on visitor state
                // themselves and open either login or profile editing.
                viewBinding?.ivAvatar, viewBinding?.tvGuess, viewBinding?.tvName, viewBinding?.tvAddress -> {
                    if (GlobalSpEngine.isVisitor) {
                        ARouter.getInstance().build("/user/UserLoginActivity").navigation()
                    } else {
                        ARouter.getInstance().build("/mine/EditUserInfoActivity").navigation()
                    }
                }
            }
        }
    }
}
