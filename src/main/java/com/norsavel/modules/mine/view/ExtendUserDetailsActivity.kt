/*
 * Shows one invitee's details and cards, and lets the user edit a remark name for that invitee.
 * The inviteeId from the launching intent is handed to the view model. initViewListener then
 * observes agentSpreadIndex to fill the header and the list, and observes updateNoteNameLiveData
 * to show the result of a rename. Tapping the edit label opens an InputDialog. Its confirm handler
 * stores the text on the view model and starts the update, and the dialog is dismissed only when
 * the update reports success.
 */
package com.norsavel.modules.mine.view

import android.net.Uri
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.widget.recyleView.LxcRecyclerView
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.adatper.ExtendUserDetailsAdapter
import com.norsavel.modules.mine.databinding.ActivityExtendUserDetailsBinding
import com.norsavel.modules.mine.view.dialog.InputDialog
import com.norsavel.modules.mine.viewmodel.ExtendUserDetailsVM

class ExtendUserDetailsActivity :
    BaseBoostActivity<ActivityExtendUserDetailsBinding, ExtendUserDetailsVM>() {
    private val listAdapter = ExtendUserDetailsAdapter()

    /**
     * Kept as a field so the rename observer can close the dialog that started the request.
     */
    var inputDialog: InputDialog? = null

    override fun getLayoutResId(): Int = R.layout.activity_extend_user_details

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("")

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.let {
            // Defaults to 0 when the launching intent carries no inviteeId extra.
            it.inviteeId = intent.getIntExtra("inviteeId", 0)
        }
        viewBinding?.let {
            applyDebouncingClickListener(it.tvModName)
        }
    }

    override fun initView() {
        super.initView()
        viewBinding?.let {
            it.rvExtendUserDetails.setLayoutManagerType(
                LxcRecyclerView.LayoutType.FALLS_VERTICAL,
                1
            )
            it.rvExtendUserDetails.adapter = listAdapter
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        // Opens the report screen for the tapped card with the order's card id and basic person
        // fields. Age is sent as a string, and an order without a hospital plan sends a fixed "not
        // purchased" label as the name.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val userCard = listAdapter.getItem(position)
            ARouter.getInstance().build("/information/UserVerifyReportActivity")
                .withInt("_id", listAdapter.getItem(position).order.card_id)
                .withString("real_name", userCard.real_name)
                .withString("age", userCard.age.toString())
                .withString("mobile", userCard.mobile)
                .withString(
                    "name",
                    userCard.order.hospital_plan?.name ?: "未购买"
                )
                .navigation()
        }
        viewModel?.let {
            // Each emission rewrites the header fields and replaces the whole card list with
            // extInfo.cards. A missing avatar is parsed from an empty string.
            it.agentSpreadIndex()?.observe(this) {
                viewBinding?.let { itBinding ->
                    ImageLoadUtil.loadAvatarPhoto(
                        this,
                        Uri.parse(it.extInfo?.invitee?.avatar ?: ""),
                        itBinding.ivAvatar
                    )
                    itBinding.tvNickname.text = it.extInfo?.invitee?.nickname
                    // The remark is overwritten only when one exists, so an invitee without a
                    // remark keeps the layout's own text.
                    if (!it.extInfo?.note_name.isNullOrEmpty()) {
                        itBinding.tvRemarks.text = it.extInfo?.note_name
                    }
                    // create_time is multiplied by 1000 before formatting as year, month and day,
                    // so a value of 1000 becomes 1000000. A null create_time leaves the text null.
                    itBinding.tvCreateTime.text =
                        it.extInfo?.create_time?.times(1000L)?.let { it1 ->
                            DateUtil.formatDateTime(
                                it1,
                                "yyyy年MM月dd日"
                            )
                        }
                    itBinding.tvSourceTypeText.text = it.extInfo?.source_type_text
                    listAdapter.setList(it.extInfo?.cards)
                }
            }
        }
        viewModel?.let {
            it.updateNoteNameLiveData?.observe(this) {
                if (it.result) {
                    viewBinding?.let { itBinding ->
                        itBinding.tvRemarks?.text = viewModel?.noteName
                    }
                    inputDialog?.dismiss()
                    ToastUtils.showLong("修改成功")
                } else {
                    // On failure the dialog stays open with the server message, so the user can
                    // retry.
                    ToastUtils.showLong(it.msg)
                }
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        if (view.id == R.id.tv_mod_name) {
            // Empty text only shows a prompt and sends nothing. The handler returns false on both
            // paths, and the dialog is closed by the success branch of the rename observer.
            inputDialog = InputDialog().setAffirmListener { dialog, text ->
                if (text.isEmpty()) {
                    ToastUtils.showLong("请输入名称")
                    return@setAffirmListener false
                }
                viewModel?.noteName = text
                viewModel?.netUpdateNoteName()
                false
            }
            inputDialog?.show(this)
        }
    }

}
