/*
 * Runs the company agent application screen: it loads any existing application, fills and locks
 * the form by its status, runs an SMS code countdown, uploads a logo and validates before sending
 * an add or edit request. initViewModel requests the detail, and the agentDetailLiveData observer
 * fills the form from it. Clicks go through onDebouncingClick, which reads that same LiveData
 * value to pick add or edit. smsTimerObserver is lateinit and assigned only in initViewObserver,
 * so the SMS click and onDestroy depend on that step having run.
 */
package com.norsavel.modules.mine.view

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ImageUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.utils.tool.TimerManagerHelper
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityCompanyAgentBinding
import com.norsavel.modules.mine.viewmodel.CompanyAgentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *  页面:【我的】》企业代理
 */
class CompanyAgentActivity : BaseBoostActivity<ActivityCompanyAgentBinding, CompanyAgentVM>() {

    override fun getLayoutResId(): Int = R.layout.activity_company_agent

    override fun buildToolBar(): BaseToolBar.Builder {
        return NormalToolBar.Builder(this).setTitle("企业代理")
    }

    override fun initView() {
        super.initView()
        viewBinding?.apply {
            // These three views are debounced and routed to onDebouncingClick, where the when
            // branches match on the view instance.
            applyDebouncingClickListener(tvOk, llUploadImgBg, tvSmsGet)
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // The reply arrives through agentDetailLiveData, which initViewObserver observes.
        viewModel?.agentCompanyApplyDetail()
    }

    override fun initViewObserver() {
        super.initViewObserver()

        // A true result whose extInfo or status_text is null returns early, so the form stays
        // blank and companyLogo is not set.
        viewModel?.agentDetailLiveData?.observe(this){
            if (it.result){
                val extInfo = it.extInfo
                if (extInfo == null || extInfo.status_text == null) return@observe
                viewModel?.companyLogo = extInfo.company_logo
                viewBinding?.apply {
                    //数据回显
                    this.etCompany.setText(extInfo.company)
                    this.etContact.setText(extInfo.contact)
                    this.etMobile.setText(extInfo.mobile)

                    // Company and contact are locked whenever an application exists; the mobile
                    // field is locked only in the pending branch below.
                    etCompany.cancelFocusable()
                    etContact.cancelFocusable()

                    // status 0 为审核中：手机号不可编辑，按钮显示“审核中”，隐藏上传入口
                    if (extInfo.status != 0){
                        this.tvOk.text = "提交"

                        // For non-pending statuses the upload entry stays visible, shown with the
                        // upload icon over a translucent dark background and white text.
                        ivCompanyLogo.setImageResource(R.drawable.ic_upload_img1)
                        llUploadImgBg.helper.setBackgroundColorNormal(Color.parseColor("#7f000000"))
                        tvUploadText.setTextColor(ContextProvider.getColor(R.color.white))
                    }else{
                        etMobile.cancelFocusable()
                        this.tvOk.text = "审核中"
                        ivStatus.setVisible()
                        llUploadImgBg.setGone()
                    }


                    //公司LOGO
                    if (!extInfo.company_logo.isNullOrEmpty()){
                        val uri = Uri.parse(extInfo.company_logo)
                        ImageLoadUtil.loadAvatarPhoto(this@CompanyAgentActivity, uri, ivCompanyLogo)
                    }
                }
            }
        }

        // onCall receives the elapsed count; the label shows countDownTime minus count, so count
        // 15 shows "45S". At count 60 the observer removes itself and shows the resend text. It
        // also resets count to 0, which re-enables the tvSmsGet branch. The UI work is posted to
        // the main dispatcher.
        smsTimerObserver = object : TimerManagerHelper.TimerObserver() {
            override fun onCall(count: Long) {
                GlobalScope.launch(Dispatchers.Main) {
                    viewBinding?.tvSmsGet?.apply {
                        text = (countDownTime - count).toString() + "S"
                    }

                    if (countDownTime <= count) { //倒计时结束
                        TimerManagerHelper.removeObserver(smsTimerObserver)
                        viewBinding?.tvSmsGet?.text = "重新发送"
                        viewBinding?.tvSmsGet?.setTextColor(ContextProvider.getColor(R.color.color_theme))
                        smsTimerObserver.count = 0L
                    }
                }
            }
        }
    }

    /**
     * Clearing both flags stops the field from taking focus by touch or by key navigation, so it
     * can't be edited.
     */
    private fun EditText.cancelFocusable(){
        isFocusable = false
        isFocusableInTouchMode = false
    }

    /**
     * Countdown length in the same units as the observer's count, and compared against it in
     * onCall.
     */
    val countDownTime = 60
    /**
     * Passed to the image picker as its selection list; the same list is reused on each pick.
     */
    val selectedPhotoList = ArrayList<Photo>()

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {
            when(view){
                tvSmsGet -> {//获取验证码
                    if (TextUtils.isEmpty(viewBinding?.etMobile?.text.toString())){
                        ToastUtil.show("请输入电话号码")
                    }else if(smsTimerObserver.count <= 0){
                        showLoadingDialog()
                        viewModel?.agentCompanyApplyCaptcha(viewBinding?.etMobile?.text.toString()){ sent ->
                            dismissLoadingDialog()
                            // The countdown runs only once a code went out; a failed request leaves
                            // the button usable.
                            if (sent) TimerManagerHelper.addObserver(this@CompanyAgentActivity, smsTimerObserver)
                        }
                    }
                }
                //上传公司logo
                llUploadImgBg -> {
                    //调用相册
                    ImageUtil.toSelectImage(this@CompanyAgentActivity, 1, selectedPhotoList) {
                        viewModel?.apply {
                            // The picker is limited to one image, so only the first photo's local
                            // path is uploaded.
                            val map = it.map { photo -> photo.path }.first()
                            // Only a non-empty returned logo URL is kept; on any other reply
                            // companyLogo stays unchanged.
                            postImage("agent-company-apply/logo", map) { success, msg, logo ->
                                if (!logo.isNullOrEmpty()){
                                    this@CompanyAgentActivity.viewModel?.companyLogo = logo
                                    GlobalScope.launch(Dispatchers.Main) {
                                        val uri = Uri.parse(this@CompanyAgentActivity.viewModel?.companyLogo)
                                        ImageLoadUtil.loadAvatarPhoto(this@CompanyAgentActivity, uri, ivCompanyLogo)

                                        ivCompanyLogo.setImageResource(R.drawable.ic_upload_img1)
                                        llUploadImgBg.helper.setBackgroundColorNormal(Color.parseColor("#7f000000"))
                                        tvUploadText.setTextColor(ContextProvider.getColor(R.color.white))
                                    }
                                }
                            }
                        }
                    }
                }
                //提交按钮
                tvOk -> {
                    val companyName = etCompany.text.toString()
                    val companyContact = etContact.text.toString()
                    val companyMobile = etMobile.text.toString()
                    val companySmsCode = etSms.text.toString()
                    // Pending state is detected by the button label, which the detail observer set
                    // to this text for status 0.
                    if (tvOk.text.toString() == "审核中"){
                        ToastUtils.showLong("审核中...")
                    }else if(companyName.isEmpty()){
                        ToastUtils.showLong("请输入企业名称")
                    }else if(companyContact.isEmpty()){
                        ToastUtils.showLong("请填写联系人名称")
                    }else if(companyMobile.isEmpty()){
                        ToastUtils.showLong("请输入电话号码")
                    }else if(companySmsCode.isEmpty()){
                        ToastUtils.showLong("请输入验证码")
                    }else if(!RegexUtils.isMobileSimple(companyMobile)){
                        ToastUtils.showLong("请输入正确的手机号码")
                    } else {
                        // A null status (no detail, or none loaded) sends a new application with
                        // all fields. Status 0 is blocked. Any other status sends an edit with
                        // only mobile, logo, code and the record id, which falls back to 0.
                        val status = viewModel?.agentDetailLiveData?.value?.extInfo?.status
                        if (status == null){
                            viewModel?.agentCompanyApplyAdd(companyName, companyContact, companyMobile, companySmsCode, viewModel?.companyLogo)
                        }else if (status == 0){
                            ToastUtils.showLong("审核中，暂时不能修改信息")
                        } else{
                            viewModel?.agentCompanyApplyEdit(companyMobile, viewModel?.companyLogo, companySmsCode, viewModel?.agentDetailLiveData?.value?.extInfo?.id ?: 0)
                        }
                    }
                }
            }
        }
    }

    lateinit var smsTimerObserver:TimerManagerHelper.TimerObserver

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the shared timer so it stops calling back into this destroyed activity.
        TimerManagerHelper.removeObserver(smsTimerObserver)
    }
}
