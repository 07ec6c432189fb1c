/*
 * Shows a document to the user, collects a signature, and then sends the user on to the next
 * verification step. act_type selects the content. Type 0 shows a checklist web page from the
 * browser service, and any other value shows the questionnaire PDF for the card. The toolbar
 * action opens the writing board. When it returns a signature URL, that URL is posted to the API,
 * the container switches to the signed questionnaire PDF, and isSign becomes true. Only after that
 * does the OK button open QuestionnaireDailog. A positive status from it triggers next(), which
 * reads the ids that initViewModel stored in the view model.
 */
package com.norsavel.components.information.view

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.storage.bean.EmptyBean
import com.norsavel.base.medial.storage.bean.HospitalCarrierBean
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.network.storage.bean.BaseResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.components.information.R
import com.norsavel.components.information.api.ICARDApi
import com.norsavel.components.information.databinding.ActivityQuestionnaireBinding
import com.norsavel.components.information.storage.bean.CompleteStepA
import com.norsavel.components.information.view.dailog.QuestionnaireDailog
import com.norsavel.components.information.viewmodel.VerifyInfoVM
import retrofit2.create

class QuestionnaireActivity :
    BaseBoostActivity<ActivityQuestionnaireBinding, VerifyInfoVM>() {

    /**
     * This becomes true only in the success callback of the signature upload, and it gates the OK
     * button.
     */
    var isSign = false
    /**
     * Holds the signature URL returned by the writing board. It is assigned before the upload
     * request is sent.
     */
    var sign = ""
    /**
     * Defaults to 1 and is overwritten only by a positive status from the dialog.
     */
    var healthStatus = 1

    override fun getLayoutResId(): Int = R.layout.activity_questionnaire

    override fun buildToolBar(): BaseToolBar.Builder? {
        // Type 0 gets the checklist title; every other value gets the notice title.
        val name = when (intent.getIntExtra("act_type", 0)) {
            0 -> "体检清单"
            else -> "告知书"
        }
        return NormalToolBar.Builder(this).setTitle(name)?.also { builder ->
            run {
                // Request code 1001 is the one onActivityResult checks for.
                builder.setAction("签名").setActionListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/information/WritingBoardActivity")
                            .navigation(this@QuestionnaireActivity, 1001)

                    }

                })
            }
        }
    }

    override fun initView() {
        super.initView()
        val ft = supportFragmentManager.beginTransaction()
        val type = intent.getIntExtra("act_type", 0)
        when (type) {
            0 -> {
                // If the browser service returns no fragment, the container stays empty.
                val url = "${Host.H5.toUrl()}others/checklist"
                val fragment = ServiceFactory.getBrowserService()?.createWebFragment(url)
                if (fragment != null) {
                    ft.add(viewBinding?.webLayout?.id!!, fragment)
                }
            }
            else -> {
                // The URL embeds the card and user ids. For example, card 5 and user 7 give
                // "others/questionnaire.html?card_id=5&user_id=7" appended to the H5 host. The
                // cardId comes from the view model, so it is only correct once initViewModel has
                // set it.
                ft.add(
                    viewBinding?.webLayout?.id!!,
                    PdfFragment.newInstance(
                        "${Host.H5.toUrl()}others/questionnaire.html?card_id=${viewModel?.cardId}&user_id=${GlobalSpEngine.getUserId()}"
                    )
                )
            }

        }
        // Routes taps on both views through onDebouncingClick.
        viewBinding?.let { applyDebouncingClickListener(it.tvOk, it.ivHotline) }
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a request code of 1001 combined with a result code of 1001 is handled. Any other
        // result is ignored.
        if (requestCode == 1001) {
            when (resultCode) {
                1001 -> {
                    if (data == null) {
                        return
                    }
                    val url = data.getStringExtra("act_url")
                    if (url != null) {
                        viewModel?.run {
                            showLoadingDialog()
                            sign = url
                            // The upload sends the unsigned questionnaire URL, the card id, the
                            // user id and the signature URL. On success, the PDF URL gains a sign
                            // parameter, for example "?sign=<url>&card_id=5&user_id=7". The
                            // container's views are then cleared, and replace swaps in a new
                            // PdfFragment. This happens for any act_type, so after signing, a
                            // type-0 screen shows the questionnaire PDF too.
                            HttpManager.go(this@QuestionnaireActivity,
                                LxcRetrofitFactory.retrofit(Host.API.toUrl())
                                    .create<ICARDApi>()
                                    .questionnaire("${Host.H5.toUrl()}others/questionnaire.html",
                                        cardId,
                                        GlobalSpEngine.getUserId(),
                                        url),
                                onSuccess = { _: BaseResponse<EmptyBean> ->
                                    val pdfUrl =
                                        "${Host.H5.toUrl()}others/questionnaire.html?sign=${url}&card_id=${cardId}&user_id=${GlobalSpEngine.getUserId()}"
                                    viewBinding?.webLayout?.removeAllViews()
                                    supportFragmentManager.beginTransaction()
                                        .replace(viewBinding?.webLayout?.id!!,
                                            PdfFragment.newInstance(pdfUrl))
                                        .commit()
                                    isSign = true
                                    ToastUtils.showLong("签名成功")
                                    dismissLoadingDialog()
                                })

                        }

                    }

                }
            }
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel?.run {
            // Each id defaults to 0 when the extra is missing.
            cardId = intent.getIntExtra("act_card_id", 0)
            hospitalId = intent.getIntExtra("act_hospital_id", 0)
            doctorId = intent.getIntExtra("act_doctor_id", 0)
        }

    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.run {
            when (view) {
                // View identity is compared against the binding's views, so only ivHotline and
                // tvOk react.
                ivHotline -> {
                    ServiceFactory.getShareService()?.showHotlineDialog(this@QuestionnaireActivity)
                }
                tvOk -> {
                    if (isSign) {
                        // A status of zero or below leaves the screen as it is. Only a positive
                        // status is stored and passed on to next().
                        QuestionnaireDailog { status ->
                            if (status > 0) {
                                healthStatus = status
                                next()
                            }
                        }.show(this@QuestionnaireActivity)

                    } else {
                        ToastUtils.showLong("您还未签名")
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun next() {
        // Branches on act_type in the same way as initView, so the destination matches the
        // document that was signed.
        when (intent.getIntExtra("act_type", 0)) {
            0 -> {
                viewModel?.run {
                    ARouter.getInstance()
                        .build("/information/ReferToVerifyReportActivity")
                        .withInt("act_card_id", cardId)
                        .withInt("act_hospital_id", hospitalId)
                        .withInt("act_doctor_id", doctorId)
                        .withString("act_sign", sign)
                        .withInt("act_health_status", healthStatus)
                        // the application's data, signed before, with this signature and state
                        .withSerializable("_data", (intent.getSerializableExtra("_data") as HospitalCarrierBean?)
                            ?.also { it.health_sign = sign; it.healthStatus = healthStatus })
                        .navigation()

                }
            }
            else -> {
                // The loading dialog is dismissed first thing in the response callback.
                showLoadingDialog()
                viewModel?.run {
                    // Fetches the card details. The flow continues only when the result flag is
                    // true and real_name is non-empty.
                    HttpManager.go(
                        LxcRetrofitFactory
                            .retrofit(Host.API.toUrl())
                            .create<ICARDApi>()
                            .cardInfoDetailAsync(viewModel?.cardId ?: 0),
                        { value ->
                            dismissLoadingDialog()
                            if (value.result) {
                                if (ObjectUtils.isNotEmpty(value.data?.real_name)) {
                                    // Rename the numeric step keys so they map onto CompleteStepA's fields
                                    val step = GsonUtils.fromJson(
                                        GsonUtils.toJson(value.data?.complete_step)
                                            .replace("\"1\"", "\"a1\"")
                                            .replace("\"2\"", "\"a2\"")
                                            .replace("\"3\"", "\"a3\""),
                                        CompleteStepA::class.java
                                    )
                                    // Only a zero value at step key "2" leads to the ID-submission
                                    // screen. For example, {"1":1,"2":0} becomes {"a1":1,"a2":0},
                                    // so a2 is 0 and the app navigates; any other a2 stays on this
                                    // screen.
                                    if (step.a2 == 0) {
                                        ARouter.getInstance()
                                            .build("/information/SubmitVerifyIdInfoActivity")
                                            .withInt("act_card_id", cardId)
                                            .withInt("act_hospital_id", hospitalId)
                                            .withInt("act_doctor_id", doctorId)
                                            .navigation()
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
