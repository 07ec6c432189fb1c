/*
 * Runs a screen where the user confirms their checkup reports and submits an order. initViewModel
 * builds hospitalCarrierBean from the intent and copies its card, hospital and doctor ids into the
 * view model. Tapping OK first loads the uploaded reports and checks them, and only then creates
 * the order and routes to SubmitEndActivity. The toolbar action calls goQuestionnaire(0), which
 * forwards the same ids and bean. A ChecklistFragment is placed in webLayout.
 */
package com.norsavel.components.information.view.verify

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.base.medial.view.dialog.NormalOneDialog
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.databinding.ActivityReferToVerifyReportBinding
import com.norsavel.components.information.viewmodel.VerifyInfoVM

class ReferToVerifyReportActivity : BasePlusActivity<ActivityReferToVerifyReportBinding, VerifyInfoVM>() {

    /**
     * Set in initViewModel. Its sign and status fields are sent with the order, and the whole bean
     * is forwarded to the questionnaire.
     */
    var hospitalCarrierBean: HospitalCarrierBean? = null

    override fun getLayoutResId(): Int = R.layout.activity_refer_to_verify_report


    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar
            .Builder(this)
            .setTitle("提交资料")
            .setAction("还未体检")
            .setActionListener { viewModel?.apply { goQuestionnaire(0) } }
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            ivHotline.setOnClickListener {
                ServiceFactory.getShareService()?.showHotlineDialog(this@ReferToVerifyReportActivity)
            }
            tvOk.setOnClickListener {
                viewModel?.apply {

                    // The order request is made inside this callback, so it is sent only after the
                    // report check passes.
                    medicalReportReports(cardId){
                        HttpManager.go(
                            LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)
                                .createOrderAsync(
                                    cardId,
                                    hospitalId,
                                    doctorId,
                                    hospitalCarrierBean?.inform_sign,
                                    hospitalCarrierBean?.health_sign,
                                    hospitalCarrierBean?.healthStatus
                                )
                        ){
                            // On success the user goes to the end screen. On failure the server's
                            // message is shown and the user stays here.
                            if (it.result) {
                                ARouter.getInstance().build("/information/SubmitEndActivity").navigation()
                            } else ToastUtils.showLong(it.msg)
                        }
                    }

                }

            }
        }

        supportFragmentManager.beginTransaction().run {
            // The `!!` throws if the binding or its webLayout is null. The fragment is added each
            // time initView runs.
            add(viewBinding?.webLayout?.id!!, ChecklistFragment.newInstance())
            commit()
        }
    }

    fun medicalReportReports(cardId: Int, call: () -> Unit){
        HttpManager.go(
            this, LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(ICARDApi::class.java)
                .medicalReportReports(cardId)
        ) {

            if (it.result) {
                val list = it.data
                // A null or empty list shows a non-cancelable prompt to upload a report, and call
                // is never invoked.
                if (list.isNullOrEmpty()) {
                    NormalOneDialog()
                        .setSubTitle("请上传体检报告")
                        .cancelShow(false)
                        .show(this)
                } else {
                    // Each report's category goes into the map as both key and value, so
                    // duplicates collapse into one entry. For example, categories [1, 3, 3, 5]
                    // give keys {1, 3, 5}. Category 2 is missing, so a toast is shown instead of
                    // calling call.
                    val map = mutableMapOf<Int, Int>()
                    it.data?.apply {
                        filter { xx ->
                            map[xx.category] = xx.category
                            return@filter xx.category == 1 || xx.category == 2 || xx.category == 3
                        }.size
                    }
                    // reports of categories 1, 2 and 3 are all required
                    if (map.containsKey(1) && map.containsKey(2) && map.containsKey(3)){ call() }
                    else ToastUtils.showLong("请上传必填项")
                }
            } else {
                // A failed request shows the server message, and the order step is skipped.
                ToastUtils.showLong(it.msg)
            }
        }
    }

    fun goQuestionnaire(type: Int) {
        viewModel?.apply {
            // These extras use the same keys that initViewModel reads, plus act_type, which here
            // comes from the toolbar action as 0.
            ARouter.getInstance().build("/information/QuestionnaireActivity")
                .withInt("act_type", type)
                .withInt("act_card_id", cardId)
                .withInt("act_hospital_id", hospitalId)
                .withInt("act_doctor_id", doctorId)
                .withSerializable("_data", hospitalCarrierBean)
                .navigation()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.apply {
            // A serialized "_data" bean takes precedence. Otherwise one is built from the separate
            // extras, where missing ints default to 0 and act_sign may be null.
            hospitalCarrierBean = intent.getSerializableExtra("_data") as HospitalCarrierBean?
                ?: HospitalCarrierBean(intent.getIntExtra("act_hospital_id", 0), doctorId = intent.getIntExtra("act_doctor_id", 0),
                    cardId = intent.getIntExtra("act_card_id", 0), health_sign = intent.getStringExtra("act_sign"),
                    healthStatus = intent.getIntExtra("act_health_status", 0))
            // Copied into the view model because the order request and the questionnaire read the
            // ids from there.
            cardId = hospitalCarrierBean?.cardId?:0
            hospitalId = hospitalCarrierBean?.hospitalId?:0
            doctorId = hospitalCarrierBean?.doctorId?:0
        }

        // A card id of 0, as when the extra is absent, skips infoDetail.
        viewModel?.apply { if (cardId?:0 > 0) { infoDetail() } }
    }

}
