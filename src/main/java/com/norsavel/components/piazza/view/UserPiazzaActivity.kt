/*
 * Shows a user's piazza profile page, either the logged-in user's own or another user's. The
 * target id comes from the "_id" intent extra. initView builds two UserPiazzaFragment tabs and
 * sets isMine by comparing that id with GlobalSpEngine.userId; isMine then steers the header
 * controls, the unread badge and the follow-list type. initViewObserver loads profile info through
 * userService callbacks, which fill the header via setData and store avatarUrl and imName for
 * later clicks. The unread chat badge is refreshed on resume and on each EventPiazzaMsgPush, and
 * collapsing the app bar fades the toolbar in through toolbarChangeColor.
 */
package com.norsavel.components.piazza.view

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.norsavel.base.common.annotation.BindEventBus
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.adapter.TabFragmentAdapter
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.GeneralTabItem
import com.norsavel.base.medial.storage.bean.UserDetailBean
import com.norsavel.base.medial.storage.even.EventPiazzaMsgPush
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.FootListDialog
import com.norsavel.base.medial.widget.tab.GeneralTabItemsManager
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseFragment
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.piazza.R
import com.norsavel.components.piazza.api.ICommentApi
import com.norsavel.components.piazza.databinding.ActivityUserPiazzaBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

@BindEventBus
class UserPiazzaActivity : BasePlusActivity<ActivityUserPiazzaBinding, BaseViewModel>(), View.OnClickListener {

    /**
     * True only when the intent id equals the logged-in user's id. It hides the follow button,
     * picks owner or visitor controls, gates the unread badge and chooses _type 1 or 2 for the
     * follow lists.
     */
    var isMine: Boolean = false
    /**
     * Assigned only from loaded profile info, because initView declares a local userId that
     * shadows this field.
     */
    private var userId = 0
    /**
     * Kept in step with tabTexts: index 0 holds the user's own posts and index 1 the liked posts.
     */
    private val fragments = ArrayList<BaseFragment<*, *>>()
    private val tabManager = GeneralTabItemsManager()
    private val tabTexts = ArrayList<GeneralTabItem>()
    /**
     * Filled by setData; the avatar click passes it as the only entry of the photo preview list.
     */
    var avatarUrl = ""
    /**
     * Set only for visitors, and only when im_username is non-empty; while it is null the chat
     * click does nothing.
     */
    var imName: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_piazza
    }

    override fun getImmersionBarSetting(): ImmersionBar {
        // The status bar is made transparent so the header can draw under it, which is why
        // onViewLoadFinish pads the toolbar.
        return super.getImmersionBarSetting().transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR)
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        // Top padding equals the status bar height, so the toolbar content sits below the
        // transparent status bar.
        viewBinding?.vToolbarLayout?.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this), 0, 0
        )
        // Tints the back, news and edit icons black, so they stay visible on the white toolbar
        // background.
        viewBinding?.ivBack?.setColorFilter(ContextProvider.getColor(R.color.font_black))
        viewBinding?.vNews?.setColorFilter(ContextProvider.getColor(R.color.font_black))
        viewBinding?.vEdit?.setColorFilter(ContextProvider.getColor(R.color.font_black))
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        // -1 is the value returned when the extra is absent; every later handler reads the extra
        // again with the same default.
        val userId = intent.getIntExtra("_id", -1)
        isMine = userId == GlobalSpEngine.userId
        if (userId == -1) finish()
        // The third argument separates the own-posts tab (false) from the liked tab (true), and
        // each tab is added right before its title so the two lists line up.
        fragments.add(UserPiazzaFragment.newInstance(userId, isMine, false))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.piazza_text_like_tab_my)))
        fragments.add(UserPiazzaFragment.newInstance(userId, isMine, true))
        tabTexts.add(GeneralTabItem(ContextProvider.getString(R.string.piazza_text_like_tab_like)))
        viewBinding?.apply {
            viewPager.adapter = TabFragmentAdapter(this@UserPiazzaActivity, fragments)
            tabManager.apply {
                setSelectTextColor(R.color.font_black)
                setUnSelectTextColor(R.color.color_gray_95)
                setSelectTextSize(16F)
                setUnSelectTextSize(16F)
                setSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
                setUnSelectTextStyle(Typeface.defaultFromStyle(Typeface.NORMAL))
                setIndicatorImageRes(0)
                initTabLayout(tabLayout, viewPager, tabTexts)
                // Opens on the own-posts tab.
                setTabSelect(0)
            }
            // Visitors get only the More button; the owner gets Edit and News. tvMsg starts hidden
            // in both cases until an unread count above zero arrives.
            if (!isMine) {
                vEdit.setGone()
                vNews.setGone()
                tvMsg.setGone()
                vMore.setVisible()
            } else {
                vEdit.setVisible()
                vNews.setVisible()
                tvMsg.setGone()
                vMore.setGone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isMine) {
            // The count is delivered to a callback; a count of 0 hides the badge, and any higher
            // count is shown as text.
            ServiceFactory.imService?.refreshAllPiazzaChatUnReadCount {
                if (it > 0) {
                    viewBinding?.tvMsg?.setVisible()
                    viewBinding?.tvMsg?.text = it.toString()
                } else {
                    viewBinding?.tvMsg?.setGone()
                }
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.ivBack?.setOnClickListener { finish() }
        viewBinding?.apply {
            // verticalOffset is 0 when the app bar is fully expanded and turns negative as it
            // collapses, so abs gives the collapsed distance.
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                toolbarChangeColor(appBarLayout.height, abs(verticalOffset))
            })
            vNews.setOnClickListener(this@UserPiazzaActivity)
            tvFollowedNum.setOnClickListener(this@UserPiazzaActivity)
            tvFollowedTag.setOnClickListener(this@UserPiazzaActivity)
            tvFollowNum.setOnClickListener(this@UserPiazzaActivity)
            tvFollowTag.setOnClickListener(this@UserPiazzaActivity)
            vFollowBtn.setOnClickListener(this@UserPiazzaActivity)
            vEdit.setOnClickListener(this@UserPiazzaActivity)
            ivChat.setOnClickListener(this@UserPiazzaActivity)
            ivAvatar.setOnClickListener(this@UserPiazzaActivity)
            vMore.setOnClickListener(this@UserPiazzaActivity)
        }
    }

    // Fades the toolbar background in as the app bar collapses and shows the centered title near the end
    private fun toolbarChangeColor(appLayoutHeight: Int, changeHeight: Int) {
        // For an app bar 500 px high, the divisor is 200. A 100 px collapse gives alpha 0.5, and
        // any collapse of 200 px or more is clamped to 1, so the toolbar is opaque after 40% of
        // the height.
        var alpha: Float = changeHeight / (appLayoutHeight / 2.5F)
        if (alpha > 1) {
            alpha = 1F
        }
        if (alpha < 0) return
        // With the 500 px example, the centered title shows once the collapse exceeds 170 px
        // (alpha above 0.85). The visibility checks avoid redundant calls on every scroll tick.
        if (alpha > 0.85F) {
            if (viewBinding?.tvTitleCenter?.visibility != View.VISIBLE) viewBinding?.tvTitleCenter?.setVisible()
        } else {
            if (viewBinding?.tvTitleCenter?.visibility != View.GONE) viewBinding?.tvTitleCenter?.setGone()
        }
        // Alpha 0.5 becomes 127, which is "7f". Alpha 0.02 becomes 5, which is "5" and is padded
        // to "05", so the string always forms a valid #AARRGGBB white.
        var alphaStr = Integer.toHexString((alpha * 255).toInt())
        if (alphaStr.length < 2) {
            alphaStr = "0$alphaStr"
        }
        viewBinding?.toolTitleBarLayout?.setBackgroundColor(Color.parseColor("#${alphaStr}ffffff"))
    }

    override fun onClick(v: View) {
        AppUtil.onClickSynchronized {
            when (v) {
                // The loading dialog is shown only when the IM service exists. The
                // createChatForPiazza callback dismisses it before opening the chat.
                viewBinding?.ivChat -> AppUtil.loginJumpFilter {
                    imName?.let { name ->
                        if (ServiceFactory.imService != null) showLoadingDialog()
                        ServiceFactory.imService?.createChatForPiazza(name) {
                            dismissLoadingDialog()
                            ServiceFactory.imService?.startChat(this@UserPiazzaActivity, name)
                        }
                    }
                }
                viewBinding?.vMore -> AppUtil.loginJumpFilter {
                    // The target id is read from the intent, so it does not depend on the profile
                    // having loaded.
                    if (GlobalSpEngine.userId == intent.getIntExtra("_id", -1)) {
                        ToastUtils.showLong("不能举报自己")
                        return@loginJumpFilter
                    }
                    // The dialog offers a single report option, so the callback ignores which item
                    // was picked. On success it toasts a confirmation; otherwise it shows the
                    // server's msg.
                    FootListDialog(listOf("举报")) { _, _ ->
                        HttpManager.go(
                            LxcRetrofitFactory.retrofit(Host.API.toUrl())
                                .create(ICommentApi::class.java).inFormUserAsync(intent.getIntExtra("_id", -1).toString(), null)
                        ) {
                            if (it.result) ToastUtils.showLong("举报成功！")
                            else ToastUtils.showLong(it.msg)
                        }
                    }.show(this@UserPiazzaActivity)
                }
                viewBinding?.vEdit -> ARouter.getInstance()
                    .build("/mine/EditUserInfoActivity").navigation()
                viewBinding?.ivAvatar -> ARouter.getInstance()
                    .build("/medial/PreviewPhotoActivity")
                    .withStringArrayList("_content", arrayListOf(avatarUrl)).navigation()
                viewBinding?.vNews -> ARouter.getInstance()
                    .build("/information/MineDynamicMsgActivity").navigation()
                // Hides the button only when the follow succeeds; a failed follow leaves it
                // visible and shows nothing.
                viewBinding?.vFollowBtn -> ServiceFactory.userService?.doFollowUser(intent.getIntExtra("_id", -1)) {
                    if (it) {
                        viewBinding?.vFollowBtn?.setGone()
                        ToastUtil.show(R.string.piazza_followed_success)
                    }
                }
                // tvFollowedNum shows star_count and tvFollowNum shows fan_count (see setData).
                // Both lists receive _type 1 for the owner and 2 for a visitor.
                viewBinding?.tvFollowedNum, viewBinding?.tvFollowedTag -> ARouter.getInstance()
                    .build("/user/FollowedActivity")
                    .withInt("_id", intent.getIntExtra("_id", -1))
                    .withInt("_type", if (isMine) 1 else 2)
                    .navigation()
                viewBinding?.tvFollowNum, viewBinding?.tvFollowTag -> ARouter.getInstance()
                    .build("/user/FollowActivity")
                    .withInt("_id", intent.getIntExtra("_id", -1))
                    .withInt("_type", if (isMine) 1 else 2)
                    .navigation()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // Visitors load info by the intent id, while the owner loads their own info. Only the
        // visitor branch records imName.
        if (!isMine) {
            ServiceFactory.userService?.getUserInfo(intent.getIntExtra("_id", -1)) {
                setData(it)
                userId = it.userId
                if (!TextUtils.isEmpty(it.im_username)) imName = it.im_username
            }
        } else ServiceFactory.userService?.getMineUserInfo {
            setData(it)
            userId = it.userId
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMsg(even: EventPiazzaMsgPush) {
        if (isMine) {
            // Reads the count synchronously, unlike the callback in onResume, and treats a missing
            // IM service as 0.
            val unReadCount = ServiceFactory.imService?.getAllPiazzaChatUnReadCount() ?: 0
            if (unReadCount > 0) {
                viewBinding?.tvMsg?.setVisible()
                viewBinding?.tvMsg?.text = unReadCount.toString()
            } else {
                viewBinding?.tvMsg?.setGone()
            }
        }
    }

    private fun setData(info: UserDetailBean) {
        viewBinding?.apply {
            avatarUrl = info.avatarUrl
            // The URL is parsed and handed to the avatar loader, and the same string is kept in
            // avatarUrl for the preview.
            ImageLoadUtil.loadAvatarPhoto(this@UserPiazzaActivity, Uri.parse(info.avatarUrl), ivAvatar)
            tvName.text = info.userName
            tvTitleCenter.text = info.userName
            tvUserInfo.text = info.addressText
            // The follow button appears only to visitors who do not already follow this user.
            if (isMine || info.isFollowed) vFollowBtn.setGone()
            else vFollowBtn.setVisible()
            tvSign.text = info.signature
            tvFollowedNum.text = info.star_count.toString()
            tvFollowNum.text = info.fan_count.toString()
            tvLikeNum.text = info.like_count.toString()
        }
    }

}
