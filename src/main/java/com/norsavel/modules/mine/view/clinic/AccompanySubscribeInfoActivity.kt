/*
 * Runs an accompanied-visit booking form that fills viewModel.hospitalCarrierBean step by step and
 * then hands it to the payment page. The hospital comes back through onActivityResult from the
 * hospital list, the patient card through the card list and ReplaceCardDialog, and the date from a
 * picker built in initViewModel. The tvOk click checks every field, copies the phone number and
 * remarks into the bean, and passes the bean on. isShowDialog links the card dialog to onStart, so
 * the card list is fetched again when the user comes back while the dialog flag is still set.
 */
package com.norsavel.modules.mine.view.clinic

import android.content.Intent
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.norsavel.base.medial.router.ServiceFactory
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.DateUtil
import com.norsavel.base.medial.view.BaseBoostActivity
import com.norsavel.base.medial.widget.toolbar.NormalToolBar
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.view.BaseToolBar
import com.norsavel.modules.mine.R
import com.norsavel.modules.mine.databinding.ActivityAccompanySubscribeInfoBinding
import com.norsavel.modules.mine.view.dialog.ReplaceCardDialog
import com.norsavel.modules.mine.viewmodel.SubscribeInfoVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 陪诊预约
 */
class AccompanySubscribeInfoActivity : BaseBoostActivity<ActivityAccompanySubscribeInfoBinding, SubscribeInfoVM>() {
    /**
     * Switched by taps on ivAgree; the tvOk click will not continue until this is true.
     */
    var isAgree = false
    /**
     * Opened through goWeb when the user taps the agreement link in tvAgree.
     */
    var link = "${Host.H5.toUrl()}accompany/statement"
    /**
     * Created in initViewModel and shown by llTime; if shareService is null it stays null and
     * tapping the time row does nothing.
     */
    var mDialogAll: DialogFragment? = null
    var isShowDialog = false

    override fun getLayoutResId() = R.layout.activity_accompany_subscribe_info

    override fun buildToolBar(): BaseToolBar.Builder = NormalToolBar.Builder(this).setTitle("预约信息")

    override fun initView() {
        super.initView()
        viewBinding?.run {
            applyDebouncingClickListener(
                llHospital,
                llDoctor,
                llTime,
                ivAgree,
                tvOk,
            )

            // Clears the padding on etMobile after a 200 ms delay instead of right away in
            // initView.
            launch {
                delay(200)
                etMobile.setPadding(0, 0, 0, 0)
            }

            //超链接
            val span: ClickableSpan = object : ClickableSpan() {
                // goWeb clears isShowDialog first, so coming back from the agreement page does not
                // fetch the cards again.
                override fun onClick(widget: View) {
                    goWeb("服务协议", link) //点击事件处理
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false //去除下划线
                }
            }

            tvServiceTips.text = SpanUtils()
                .append("此服务仅为陪诊服务，")
                .append("不包含挂号业务").setForegroundColor(ColorUtils.getColor(R.color.color_red_FE5253))
                .append("。")
                .create()

            // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
            // stops a coloured box from showing when the link is pressed.
            tvAgree.movementMethod = LinkMovementMethod.getInstance()
            tvAgree.highlightColor = ColorUtils.getColor(android.R.color.transparent)
            //文字加超链接
            tvAgree.text = SpanUtils()
                .append("我已阅读并同意")
                .append("《陪诊服务协议》").setClickSpan(span)
                .setForegroundColor(ColorUtils.getColor(R.color.color_theme))
                .append("。")
                .create()
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // 24*60*60*1000 = 86,400,000 ms, so the earliest date, which is also the date shown first,
        // is exactly one day after now.
        val minDate = System.currentTimeMillis() + 24 * 60 * 60 * 1000
        mDialogAll = ServiceFactory.shareService?.showDatePicker(minDate, minDate, null) { _, date ->
            viewBinding?.apply {
                tvTime?.text = DateUtil.formatDateTime(date, "yyyy.MM.dd")
            }
            viewModel?.hospitalCarrierBean?.run {
                this.date = date
            }

            // Read again on every date pick; JSONObject throws on malformed text, and getString
            // throws if "price" or "id" is missing.
            val act_price_info = intent.getStringExtra("act_price_info")
            act_price_info?.let {
                val jsonObject = JSONObject(it)
                viewModel?.hospitalCarrierBean?.run {
                    service_price = jsonObject.getString("price")
                    accompanyId = jsonObject.getString("id")

                    LogUtils.i("kkkksesd  $service_price")
                }

            }


        }
    }

    override fun onStart() {
        super.onStart()
        //查找
        if (isShowDialog) viewModel?.getInformationCardListAsync()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 1001; a missing act_id is stored as
        // hospital 0.
        if (requestCode == 1001 && resultCode == 1001 && data != null) {
            val name = data.getStringExtra("act_name")
            viewModel?.hospitalCarrierBean?.run {
                hospitalId = data.getIntExtra("act_id", 0)
                hospitalName = name
                hospitalPicture = data.getStringExtra("act_picture")
            }
            viewBinding?.apply {
                tvHospitalName.text = name
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        viewModel?.cardDefaultLiveData?.observe(this) {

            // Only a successful response sets the patient, and tvOk later checks cardUserName to
            // see whether one was chosen.
            if (it.result) {
                viewBinding?.tvDoctorName?.run {
                    text = it.extInfo?.real_name
                }
                viewModel?.hospitalCarrierBean?.run {
                    cardId = it.extInfo?.id
                    cardUserName = it.extInfo?.real_name
                }
            }
        }
        // Gets the card list that getInformationCardListAsync requests from llDoctor or from
        // onStart.
        viewModel?.dataLiveData?.observe(this) {
            if (it.result) {
                // Ends as the position of the card whose id matches the current default card, or
                // stays -1 if there is no default or no match.
                var selectIndex = -1
                it.extInfo?.forEachIndexed { index, informationInfo ->
                    viewModel?.cardDefaultLiveData?.value?.extInfo?.run {
                        if (this.id == informationInfo.id) {
                            selectIndex = index
                        }
                    }
                }
                // This flag is set before the dialog shows and cleared when a card is chosen or
                // another page is opened from this screen.
                // While it stays true, every onStart fetches the list again, which opens the
                // dialog again.
                isShowDialog = true
                // The !! throws if a successful response has a null list. Picking a card posts a
                // successful VMResponse to cardDefaultLiveData, which runs the observer above and
                // updates tvDoctorName and the bean.
                val dialog = ReplaceCardDialog(it.extInfo!!, selectIndex) { _, model ->
                    isShowDialog = false
                    viewModel?.cardDefaultLiveData?.postValue(VMResponse(true, "", model))
                }
                dialog.show(this)
            }
        }
    }

    override fun onDebouncingClick(view: View) {
        super.onDebouncingClick(view)
        viewBinding?.apply {

            when (view) {
                llHospital -> {
                    // Cleared before leaving, so onStart does not reopen the card dialog when the
                    // user comes back with a hospital.
                    isShowDialog = false
                    ARouter.getInstance().build("/store/HospitalListActivity").navigation(this@AccompanySubscribeInfoActivity, 1001)
                }
                llDoctor -> viewModel?.getInformationCardListAsync()
                llTime -> {
                    mDialogAll?.show(supportFragmentManager, "all")
                }
                ivAgree -> {
                    // Each tap flips the flag, and the icon changes to match the new value.
                    isAgree = !isAgree
                    if (isAgree) {
                        ivAgree.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_square_choice))
                    } else {
                        ivAgree.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_square_unchoice))
                    }
                }
                tvOk -> {
                    val mobile = etMobile.text.toString()

                    viewModel?.hospitalCarrierBean?.run {
                        // The checks run in a fixed order: hospital, patient, date, empty phone,
                        // phone format, agreement. The first one that fails shows a toast, and the
                        // return exits onDebouncingClick because run is inline.
                        if (hospitalName.isNullOrEmpty()) {
                            ToastUtils.showLong("请选择医院")
                            return
                        }
                        if (cardUserName.isNullOrEmpty()) {
                            ToastUtils.showLong("请选择就诊人")
                            return
                        }
                        if (date == null) {
                            ToastUtils.showLong("请选择陪诊时间")
                            return
                        }
                        if (mobile.isEmpty()) {
                            ToastUtils.showLong("请输入手机号码")
                            return
                        }
                        if (!RegexUtils.isMobileSimple(mobile)) {
                            ToastUtils.showLong("请输入正确的手机号码")
                            return
                        }
                        if (!isAgree) {
                            ToastUtils.showLong("请阅读并同意《陪诊服务协议》")
                            return
                        }
                        // These fields are written only after every check passes, and then the
                        // whole bean goes to the payment page as a Serializable extra.
                        phone = mobile
                        remarks = etRemarks.text.toString()
                        this@AccompanySubscribeInfoActivity.isShowDialog = false
                        ARouter.getInstance().build("/store/PayAccompanyActivity")
                                .withSerializable("act_hospital_carrier", viewModel?.hospitalCarrierBean)
                                .navigation()
                    }
                }
            }

        }
    }

    /**
     * 跳转网页界面
     *
     * @param title
     * @param url
     */
    private fun goWeb(title: String?, url: String) {
        // Cleared so that returning from the web page does not trigger the card fetch in onStart.
        isShowDialog = false
        AppUtil.onClickSynchronized {
            ARouter.getInstance().build("/browser/WebActivity")
                    .withString("_web_link", url)
                    .withString("_title", title)
                    .navigation()
        }
    }

}
