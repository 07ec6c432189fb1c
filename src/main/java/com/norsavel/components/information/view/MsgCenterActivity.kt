/*
 * Builds a message-center screen with a list of system notices, a customer-service row,
 * consultation messages shown only when the doctor module is enabled, and followed users. initView
 * inflates an empty-state view for each list, configures the recycler views and turns the refresh
 * spinner on. initViewObserver fills the doctor and followed adapters from the view model's
 * dataLiveData and turns the spinner off. initViewListener links pull-to-refresh to loadData and
 * sends row and header clicks to other screens by route.
 */
package com.norsavel.components.information.view

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.storage.bean.AppConfigBean
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.adatper.MsgSimpleAdapter
import com.norsavel.components.information.databinding.ActivityMsgCenterBinding
import com.norsavel.components.information.databinding.ItemMsgCenterDefaultBinding
import com.norsavel.components.information.storage.bean.SimpleMsgBean
import com.norsavel.components.information.viewmodel.MsgCenterVM

class MsgCenterActivity : BasePlusActivity<ActivityMsgCenterBinding, MsgCenterVM>() {

    /**
     * The three adapters differ only in their row flags: consultation rows show an arrow but no
     * time, followed rows show neither, and system notices show the time but no arrow.
     */
    val doctorAdapter: MsgSimpleAdapter = MsgSimpleAdapter(showTime = false, showArrow = true)
    private val followedAdapter: MsgSimpleAdapter = MsgSimpleAdapter(showTime = false, showArrow = false)
    private val sysAdapter: MsgSimpleAdapter = MsgSimpleAdapter(showTime = true, showArrow = false)

    override fun getLayoutResId(): Int = R.layout.activity_msg_center

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle(R.string.msg_title)
    }

    override fun initView() {
        setActivityBackgroundColor(Color.WHITE)
        super.initView()
        viewBinding?.apply {
            //系统公告
            val msgEmptySys =
                ItemMsgCenterDefaultBinding.inflate(
                    layoutInflater
                )
            msgEmptySys.apply {
                ivIcon.setImageResource(R.drawable.ic_new_horn)
                tvHint.text = ContextProvider.getString(R.string.msg_sys_empty)
            }
            // Each list gets its own freshly inflated empty-state layout, since one view can only
            // be attached to one parent.
            sysAdapter.setEmptyView(msgEmptySys.root)
            rvSys.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                setDivider(0f, 5f, 0f, 5f, 10f, 10f)
                // Nested scrolling is off on each list, so a drag scrolls the enclosing layout
                // rather than the list.
                isNestedScrollingEnabled = false
                adapter = sysAdapter
            }
            //客服中心
            includeService.apply {
                ivIcon.setImageResource(R.drawable.ic_new_service)
                tvHint.text = ContextProvider.getString(R.string.msg_sys_hint)
            }
            //问诊消息
            if (AppConfig.doctorModulesEnable) {
                val msgEmptyDoctor =
                    ItemMsgCenterDefaultBinding.inflate(
                        layoutInflater
                    )
                msgEmptyDoctor.apply {
                    ivIcon.setImageResource(R.drawable.ic_new_doctor)
                    tvHint.text = ContextProvider.getString(R.string.msg_doctor_empty)
                }
                doctorAdapter.setEmptyView(msgEmptyDoctor.root)
                rvDoctor.apply {
                    setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                    setDivider(0f, 5f, 0f, 5f, 10f, 10f)
                    isNestedScrollingEnabled = false
                    adapter = doctorAdapter
                }
                vDoctorLayout.setVisible()
            } else {
                vDoctorLayout.setGone()
            }
            //已关注
            val msgEmptyFollowed =
                ItemMsgCenterDefaultBinding.inflate(
                    layoutInflater
                )
            msgEmptyFollowed.apply {
                ivIcon.setImageResource(R.drawable.ic_new_release)
                tvHint.text = ContextProvider.getString(R.string.msg_followed_empty)

            }
            followedAdapter.setEmptyView(msgEmptyFollowed.root)
            rvFollowed.apply {
                setLayoutManagerType(LxcRecyclerView.LayoutType.VERTICAL)
                setDivider(0f, 5f, 0f, 5f, 10f, 10f)
                isNestedScrollingEnabled = false
                adapter = followedAdapter
            }


        }
        // The spinner starts on and is cleared only when dataLiveData emits.
        viewBinding?.vSrl?.isRefreshing = true
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // On each emission, both adapters are given new lists. If extInfo or one of its lists is
        // null, that adapter gets null instead of a list.
        viewModel?.dataLiveData?.observe(this, {
            viewBinding?.vSrl?.isRefreshing = false
            doctorAdapter.setList(
                it.extInfo?.doctors
                    ?.map {
                        // For a consultation row, the question_id becomes the row id, and the IM
                        // user name is passed as the last argument. For a doctor named "Li", the
                        // text is "Li" followed by the msg_doctor_info_text string.
                        SimpleMsgBean(
                            it.question_id,
                            "${it.name}${ContextProvider.getString(R.string.msg_doctor_info_text)}",
                            it.avatar,
                            0,
                            it.im_username
                        )
                    }
            )
            followedAdapter.setList(
                it.extInfo?.fans
                    ?.map {
                        // Fan rows use the user id and nickname and pass no IM user name.
                        SimpleMsgBean(
                            it.id,
                            "${it.nickname}${ContextProvider.getString(R.string.msg_followed_info_text)}",
                            it.avatar,
                            0
                        )
                    }
            )
        })
    }

    override fun initViewListener() {
        super.initViewListener()
        // A pull only asks for new data. The spinner is stopped later by the dataLiveData
        // observer.
        viewBinding?.vSrl?.setOnRefreshListener {
            viewModel?.loadData()
        }
        // The item position is ignored, so every followed row opens the same follow list as the
        // section header below.
        followedAdapter.setOnItemClickListener { _, _, _ ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/user/FollowActivity").navigation()
            }
        }
        viewBinding?.vFollowLayout?.setOnClickListener {
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/user/FollowActivity").navigation()
            }
        }
        viewBinding?.vServiceLayout?.setOnClickListener {
            AppUtil.onClickSynchronized {
                (AppConfig.appConfigLiveData.value as AppConfigBean?)?.customer_service?.url?.let {
                    ARouter.getInstance().build("/browser/WebActivity").withString("_web_link", it).navigation()
                }
            }
        }
        // The row's id is sent as "_id". Because of the mapping above, that id is the
        // consultation's question_id, so a row built from question_id 42 opens the detail screen
        // with _id = 42.
        doctorAdapter.setOnItemClickListener { _, _, position ->
            AppUtil.onClickSynchronized {
                ARouter.getInstance().build("/medicine/MedicalAdviceQuestionsDetailActivity")
                    .withInt("_id", doctorAdapter.getItem(position).id)
                    .navigation()
            }
        }
    }
}
