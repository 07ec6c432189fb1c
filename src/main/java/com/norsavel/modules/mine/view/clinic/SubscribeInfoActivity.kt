/*
 * Shows an appointment form filled from intent extras (date, time slot, hospital and an optional
 * hospital carrier), loads the default info card each time the screen resumes, and lets the user
 * swap cards, pick a date and submit. Intent values are copied into SubscribeInfoVM fields, and
 * its three LiveData streams drive the views: the default card, the card list for the swap dialog,
 * and the result of adding an appointment. Clicks arrive through onDebouncingClick. With a carrier
 * present, submitting opens the payment screen; without one, the date, time and hospital are
 * checked before the appointment is added.
 */
package com.norsavel.modules.mine.view.clinic

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.view.dialog.NormalDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivitySubscribeInfoBinding
import com.norsavel.modules.mine.storage.bean.CompleteStepA
import com.norsavel.modules.mine.storage.bean.InformationInfo
import com.norsavel.modules.mine.view.dialog.ReplaceCardDialog
import com.norsavel.modules.mine.viewmodel.SubscribeInfoVM
import java.util.concurrent.TimeUnit

/**
 * 预约信息
 */
class SubscribeInfoActivity : BaseBoostActivity<ActivitySubscribeInfoBinding, SubscribeInfoVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_subscribe_info

    override fun buildToolBar(): BaseToolBar.Builder? {
        return NormalToolBar.Builder(this).setTitle("预约信息")
    }

    override fun initView() {
        super.initView()
        viewBinding?.let {
            applyDebouncingClickListener(it.tvOk, it.tvReplaceCard, it.tvAddInfo, it.tvTime)
            // act_date holds seconds, so it is scaled to milliseconds; for example 86400 becomes
            // 86,400,000 ms. A missing extra gives 0 and leaves the text unset.
            val date = intent.getIntExtra("act_date", 0)
            if (date >  0) {
                it.tvTime.text = DateUtil.formatDateTime(date * 1000L, "yyyy-MM-dd") + " " + intent.getStringExtra("act_time");
            }
            it.tvHospital.text = intent.getStringExtra("act_hospital")
            viewModel?.apply {
                // Missing extras become 0 or an empty string, which the submit checks read as "not
                // chosen".
                id = intent.getIntExtra("_id", 0)
                appointmentDate = intent.getIntExtra("act_date", 0)
                timeSection = intent.getStringExtra("act_time") ?: ""
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.apply {
            // The cast is to a nullable type, so a missing extra gives null and the carrier setup
            // below is skipped.
            hospitalCarrierBean = intent.getSerializableExtra("act_hospital_carrier") as HospitalCarrierBean?
        }
        viewModel?.hospitalCarrierBean?.let {
            it.date?.let {
                // The carrier's date is already in milliseconds and uses a dotted pattern, unlike
                // the dashed pattern used for act_date.
                viewBinding?.tvTime?.text = DateUtil.formatDateTime(it,"yyyy.MM.dd")
            }
            // Start and end are the same instant, now plus one day, so the picker offers only that
            // one day.
            val startTime = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            val endTime = startTime
            // The picker is built only when a carrier exists; otherwise mDialogAll stays null and
            // tapping the time does nothing.
            mDialogAll = ServiceFactory.shareService?.showDatePicker(
                    startTime, endTime, null
            ) { _, time ->
                viewBinding?.tvTime?.text = DateUtil.formatDateTime(time,"yyyy.MM.dd")
                it.date = time
                // The picked milliseconds are stored in seconds, matching act_date; 86,400,000 ms
                // becomes 86400.
                viewModel?.appointmentDate = (time / 1000).toInt()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means a card added or completed on the info screen shows up
        // when the user comes back.
        viewModel?.cardDefault()
    }

    override fun initViewListener() {
        super.initViewListener()
    }

    override fun initViewObserver() {
        super.initViewObserver()
        //获取到门诊信息
        viewModel?.hospitalCarrierBean?.hospitalName?.let {
            viewBinding?.tvHospital?.text = it
        }
        //显示默认信息卡
        viewModel?.cardDefaultLiveData?.observe(this, { value ->
            if (value.result) {
                viewBinding?.let {
                    value.extInfo?.let { data ->
                        it.tvName.text = data.real_name
                        it.tvPhone.text = data.mobile
                        it.tvIdcardNumber.text = data.idcard_number
                        it.tvAddress.text = data.address
                        if (data.address.isNullOrEmpty()) {
                            setGone(it.llAddress)
                        } else {
                            setVisible(it.llAddress)
                        }
                    }
                    // A null card or an empty real_name shows the add-info prompt instead of the
                    // card details.
                    if (ObjectUtils.isEmpty(value.extInfo?.real_name)) {
                        setVisible(it.llAddInfo)
                        setGone(it.llInfo)
                    } else {
                        setGone(it.llAddInfo)
                        setVisible(it.llInfo)
                    }
                }
            }
        })
        //弹窗选择信息卡
        viewModel?.dataLiveData?.observe(this, { value ->
            if (value.result && !value.extInfo.isNullOrEmpty()) {
                value.extInfo?.let { data ->
                    var position = -1
                    // Finds the index of the card currently shown so the dialog can preselect it.
                    // Position stays -1 when nothing matches. The labeled return only ends the
                    // current element, so scanning continues.
                    data.forEachIndexed { index, cardAddBean ->
                        viewModel?.cardDefaultLiveData?.value?.extInfo?.let { value->
                            if (cardAddBean.id == value.id) {
                                position = index
                                return@forEachIndexed
                            }
                        }
                    }
                    // The chosen card is posted as a successful response, so the default-card
                    // observer redraws with it.
                    ReplaceCardDialog(data,position){ i, informationInfo ->
                        viewModel?.cardDefaultLiveData?.postValue(VMResponse(true, "", informationInfo))
                    }.show(this)
                }
            }
        })
        // Any emission counts as success: the user sees a toast and the screen closes.
        viewModel?.clinicAddLiveData?.observe(this,{ _ ->
            ToastUtils.showLong("预约成功！")
            finish()
        })
    }

    /**
     * Date picker built in initViewModel and shown when the time field is tapped.
     */
    var mDialogAll: DialogFragment? = null

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.let {
            when (view) {
                it.tvTime -> {
                    mDialogAll?.show(supportFragmentManager, "all")
                }
                it.tvReplaceCard -> {
                    viewModel?.getInformationCardListAsync()
                }
                it.tvOk -> {
                    var data: InformationInfo? = null
                    // Works on a snapshot of the card shown at the moment of the tap.
                    viewModel?.cardDefaultLiveData?.value?.extInfo?.let { result ->
                        data = result
                    }
                    run {
                        if (ObjectUtils.isNotEmpty(data?.real_name)) {
                            // Serializes complete_step and renames the keys "1", "2" and "3" to
                            // "a1", "a2" and "a3" so they fit CompleteStepA's properties;
                            // {"1":1,"2":0} becomes {"a1":1,"a2":0}.
                            var jsonData: CompleteStepA = GsonUtils.fromJson(GsonUtils.toJson(data?.complete_step).replace("\"1\"", "\"a1\"").replace("\"2\"", "\"a2\"").replace("\"3\"", "\"a3\""), CompleteStepA::class.java)
                            var cardId = data?.id
                            viewModel?.let { viewModel ->
                                viewModel.cardId = cardId ?: 0
                                viewModel.hospitalCarrierBean?.let { hospitalCarrierBean ->
                                    hospitalCarrierBean.cardId = cardId ?: 0
                                }
                                // Checks run in this order: no card, an incomplete step a2, a
                                // carrier present, then hospital id, date and time slot. Once a
                                // carrier is found, the later three checks are skipped.
                                if (cardId == 0) {
                                    ToastUtils.showLong("您还未填写预约信息！")
                                } else if (jsonData!!.a2 == 0) {
                                    NormalDialog().setSubTitle("信息不完整，是否去完善信息？")
                                        .setAffirmListener {
                                            // Opens the info screen with this card's id so the
                                            // missing details can be filled in.
                                            ARouter.getInstance()
                                                .build("/information/VerifyInfoActivity")
                                                .withInt("_id", data?.id ?: 0)
                                                .navigation()
                                            false
                                        }.show(this@SubscribeInfoActivity)
                                } else if (ObjectUtils.isNotEmpty(viewModel.hospitalCarrierBean)) {
                                    // The carrier, now holding the card id, is handed to the
                                    // payment screen.
                                    ARouter.getInstance().build("/store/PayShortcutActivity")
                                            .withSerializable("act_hospital_carrier", viewModel.hospitalCarrierBean).navigation()
                                } else if (viewModel.id == 0) {
                                    ToastUtils.showLong("门诊信息获取失败！")
                                } else if (viewModel.appointmentDate == 0) {
                                    ToastUtils.showLong("您还未选择预约日期！")
                                } else if (viewModel.timeSection.isNullOrEmpty()) {
                                    ToastUtils.showLong("您还未选择预约时间段！")
                                } else {
                                    NormalDialog().setSubTitle("确定预约当前门诊吗？").setAffirmListener {
                                        // The result comes back through clinicAddLiveData, whose
                                        // observer shows the success toast and closes the screen.
                                        viewModel.clinicAppointmentAdd()
                                        false
                                    }.show(this@SubscribeInfoActivity)
                                }
                            }
                        } else {
                            ToastUtils.showLong("请添加信息卡")
                        }
                    }
                }
                it.tvAddInfo -> {
                    // No _id is passed here, unlike the path for completing a card.
                    ARouter.getInstance().build("/information/VerifyInfoActivity").navigation()
                }
            }
        }
    }

}
