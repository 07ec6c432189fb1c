/*
 * Shows the applicant's information card for a booking that began with a hospital id and a doctor
 * id, and lets the user switch cards, add a card or confirm. The view model's cardDefaultLiveData
 * holds the card on screen. onResume requests it through cardDefault(), and choosing a card in the
 * replace dialog posts a new value into it. Confirming reads that same value, checks that step a2
 * is complete and that the age fits, and then routes on with the hospital, doctor and card ids.
 * isShowDialog ties onStart to the card list so the replace dialog can reopen after another
 * screen.
 */
package com.norsavel.modules.mine.view.clinic

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.view.dialog.NormalOneDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityApplicantBinding
import com.norsavel.modules.mine.storage.bean.CompleteStepA
import com.norsavel.modules.mine.storage.bean.InformationInfo
import com.norsavel.modules.mine.view.dialog.ReplaceCardDialog
import com.norsavel.modules.mine.viewmodel.SubscribeInfoVM

/**
 * 申请人页面
 */
class ApplicantActivity : BaseBoostActivity<ActivityApplicantBinding, SubscribeInfoVM>() {
    /**
     * This is true from the moment the replace dialog opens until a card is picked or OK is
     * pressed. While it is true, onStart fetches the card list again, and that list reopens the
     * dialog.
     */
    var isShowDialog = false

    override fun getLayoutResId(): Int = R.layout.activity_applicant

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this)
            .setTitle("申请人")
    }

    override fun initView() {
        super.initView()
        viewBinding?.run {
            applyDebouncingClickListener(tvOk, tvReplaceCard, tvAddInfo)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.run {
            // A missing extra gives 0. Both ids are passed on when navigating and are stored in
            // HospitalCarrierBean.
            hospitalId = intent.getIntExtra("act_hospital_id", 0)
            doctorId = intent.getIntExtra("act_doctor_id", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the card on screen is requested again each time the screen
        // returns.
        viewModel?.cardDefault()
    }

    override fun onStart() {
        super.onStart()
        if (isShowDialog) {
            viewModel?.getInformationCardListAsync()
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.run {
            cardDefaultLiveData?.observe(this@ApplicantActivity) {
                // A failed response leaves the views as they were.
                if (it.result) {
                    viewBinding?.run {
                        it.extInfo?.run {
                            tvName.text = real_name
                            tvPhone.text = mobile
                            tvIdcardNumber.text = idcard_number
                            tvAddress.text = address
                            if (address.isNullOrEmpty()) llAddress.setGone() else llAddress.setVisible()
                            viewModel?.cardId = id
                        }
                        // A blank real_name, or no extInfo at all, counts as having no card, so
                        // the add-info row is shown in place of the details.
                        if (it.extInfo?.real_name.isNullOrEmpty()) {
                            llAddInfo.setVisible()
                            llInfo.setGone()
                        } else {
                            llAddInfo.setGone()
                            llInfo.setVisible()
                        }
                    }
                }
            }
            dataLiveData?.observe(this@ApplicantActivity) {
                // A failed or empty list opens no dialog.
                if (it.result && !it.extInfo.isNullOrEmpty()) {
                    // This finds the position of the list entry whose id matches the card on
                    // screen, or -1 if none does. For example, shown id 7 in ids [3, 7, 9] gives
                    // 1. If there are duplicate ids, the last match wins.
                    val idx = it.extInfo?.let { list ->
                        var defaultIdx = -1
                        list.forEachIndexed { index, informationInfo ->
                            if ((viewModel?.cardDefaultLiveData?.value as? VMResponse<InformationInfo>)?.extInfo?.id ==
                                informationInfo.id) {
                                defaultIdx = index
                            }
                        }
                        defaultIdx
                    } ?: -1
                    isShowDialog = true
                    ReplaceCardDialog(it.extInfo!!, idx) { _, realNameCertificationInfo ->
                        isShowDialog = false
                        // Posting the chosen card goes back through the cardDefaultLiveData
                        // observer above, which redraws the details and updates cardId.
                        viewModel?.cardDefaultLiveData?.postValue(VMResponse(true, "", realNameCertificationInfo))
                    }.show(this@ApplicantActivity)
                }
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.run {
            if (view == tvReplaceCard) {
                viewModel?.getInformationCardListAsync()
            } else if (view == tvAddInfo) {
                // Adding a card opens the verify screen with no extras. When the user returns,
                // onResume requests the card again.
                ARouter.getInstance()
                    .build("/information/VerifyInfoActivity").navigation()
            } else if (view == tvOk) {
                isShowDialog = false
                val info = (viewModel?.cardDefaultLiveData?.value as? VMResponse<InformationInfo>)?.extInfo
                if (ObjectUtils.isNotEmpty(info?.real_name)) {
                    // The step map is turned into JSON, and its quoted keys "1", "2" and "3"
                    // become "a1", "a2" and "a3" so they map onto CompleteStepA's fields.
                    val strCp = GsonUtils.toJson(info?.complete_step)?.replace("\"1\"","\"a1\"")
                        ?.replace("\"2\"","\"a2\"")?.replace("\"3\"","\"a3\"")
                    val cp = GsonUtils.fromJson(strCp, CompleteStepA::class.java)
                    // cardId is taken again from the card on screen, with 0 when there is none.
                    viewModel?.cardId = info?.id ?: 0
                    viewModel?.run {
                        // The checks run in order: no card id first, then a2 equal to 0
                        // (incomplete, which offers the completion screen with all three ids),
                        // then the age check.
                        if (cardId == 0) {
                            ToastUtils.showLong("请选择信息卡！")
                        } else if (cp.a2 == 0) {
                            NormalDialog()
                                .setSubTitle("信息不完整，是否去完善信息？")
                                .setAffirmListener {
                                    ARouter.getInstance().build("/information/SubmitVerifyIdInfoActivity")
                                        .withInt("act_card_id", cardId)
                                        .withInt("act_hospital_id", hospitalId)
                                        .withInt("act_doctor_id", doctorId)
                                        .navigation()
                                    false
                                }
                                .show(this@ApplicantActivity)
                            } else {
                            // A true result from planCheckAge stores a HospitalCarrierBean on the
                            // view model and sends it as "_data". A false result shows a
                            // one-button notice that cannot be cancelled.
                            planCheckAge { result ->
                                 if (result) {
                                     hospitalCarrierBean = HospitalCarrierBean(hospitalId = hospitalId, doctorId = doctorId, cardId = cardId)
                                     ARouter.getInstance().build("/information/InformStateActivity")
                                         .withSerializable("_data", hospitalCarrierBean)
                                         .navigation()
                                 } else {
                                     NormalOneDialog()
                                         .setSubTitle("信息卡年龄不在套餐购买年龄范围内暂不能购买套餐")
                                         .cancelShow(false)
                                         .show(this@ApplicantActivity)
                                 }
                            }
                        }
                    }
                } else ToastUtils.showLong("请添加信息卡")
            }
        }
    }
}
