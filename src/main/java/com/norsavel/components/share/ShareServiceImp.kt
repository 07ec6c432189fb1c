/*
 * Opens the share, review, hotline and date-picker dialogs that the share service interface
 * exposes, and keeps no state between calls. The three share methods pass their arguments straight
 * to a dialog and show it on the given activity. showDataReview first fetches app configuration
 * from the API and decides in the callback whether to open the review dialog. showHotlineDialog
 * reads configuration already held in AppConfig's live data, and its second option can route into
 * showQrCodeShareDialog.
 */
package com.norsavel.components.share

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.norsavel.base.medial.AppConfig
import com.norsavel.base.medial.api.IMedialApi
import com.norsavel.base.medial.router.IShareService
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.view.BaseActivity
import com.norsavel.components.share.view.dailog.DataReviewDialog
import com.norsavel.components.share.view.dailog.QrCodeShareDialog
import com.norsavel.components.share.view.dailog.ShareDynamicImageDialog
import com.norsavel.components.share.view.dailog.ShareDynamicVideoDialog
import com.norsavel.components.share.view.dailog.ShareStoreDialog
import com.norsavel.components.share.view.dailog.hotline.ApplyAgentDialog
import com.norsavel.components.share.view.dailog.hotline.HotlineDialog
import com.norsavel.components.share.view.dailog.hotline.QrWechatDialog

/**
 *Des:IShareService的实现类
 */
class ShareServiceImp:IShareService {
    /**
     * Empty, so the other methods do not depend on it being called first.
     */
    override fun init(context: Context) {
    }

    override fun showPiazzaVideoShare(
        activity: BaseActivity<*, *>,
        title: String,
        subTitle: String,
        thumb: String,
        shareLink: String,
        videoLink: String
    ) {
        ShareDynamicVideoDialog(activity, title,subTitle,thumb, shareLink,videoLink).show(activity)
    }

    override fun showPiazzaImageShare(
        activity: BaseActivity<*, *>,
        title: String,
        subTitle: String,
        thumb: String,
        shareLink: String
    ) {
        // Logs all four share values at info level before the dialog opens.
        LogUtils.i("fenxiang " + " ${title} " + " ${subTitle} " + " ${thumb} "  + " ${shareLink}")
        ShareDynamicImageDialog(activity, title,subTitle,thumb,shareLink).show(activity)
    }

    override fun showStoreShare(
        activity: BaseActivity<*, *>,
        title: String,
        subTitle: String,
        thumb: String,
        shareLink: String
    ) {
        ShareStoreDialog(activity, title,subTitle,thumb,shareLink).show(activity)
    }


    override fun showDataReview(activity: BaseActivity<*, *>, auto: Boolean, setOrderPrice: String?) {
        // Builds the API client for the API host and passes the async configuration call to
        // HttpManager.go, whose lambda receives the response with its result flag and data.
        HttpManager.go(activity, LxcRetrofitFactory.retrofit(Host.API.toUrl())
            .create(IMedialApi::class.java)
            .getAppConfigAsync()){
            // In auto mode the dialog is shown only when the payment reminder is switched on
            if (it.result) {
                // With auto false the filter always passes; a null data, a filtered-out data or a
                // null account ends the chain and shows nothing.
                it.data?.takeIf { data ->
                    return@takeIf if(auto){
                        data.is_remind_pay==1
                    }else{
                        true
                    }

                }?.account?.apply {
                    // The review dialog opens only when the account carries a bank number.
                    if (bank_num != null) {
                        // A non-null setOrderPrice overwrites the account's order_price on the
                        // response object before the dialog gets it; null keeps the configured
                        // value.
                        setOrderPrice?.let { order->
                            this.order_price=order
                        }
                        DataReviewDialog(this).show(activity)
                    }
                }
            }
        }
    }

    override fun showHotlineDialog(activity: BaseActivity<*, *>, applyQrWechatText: String?) {
        // If the configuration has not been loaded into the live data yet, no dialog opens at all.
        AppConfig.appConfigLiveData.value?.let { data->
            ApplyAgentDialog(applyQrWechatText){
                // The option chosen in ApplyAgentDialog selects the next screen; values other than
                // 1, 2 and 3 do nothing.
                when(it){
                    1->{
                        HotlineDialog(data.customer_service.tel).show(activity)
                    }
                    2->{
                        // Without custom text the configured WeChat QR image is shown; with text,
                        // the share QR dialog opens instead.
                        if (applyQrWechatText.isNullOrEmpty()){
                            QrWechatDialog(data.wechat_qrcode).show(activity)
                        }else{
                            showQrCodeShareDialog(activity)
                        }
                    }
                    3->{
                        // Re-reads the live data instead of the captured data; a null url skips
                        // navigation.
                        val url=AppConfig.appConfigLiveData?.value?.customer_service?.url
                        url?.let {
                            // The web page receives the URL under the "_web_link" extra.
                            ARouter.getInstance().build("/browser/WebActivity").withString("_web_link", it).navigation()
                        }
                    }
                }
            }.show(activity)

        }
    }

    override fun showQrCodeShareDialog(activity: BaseActivity<*, *>) {
        QrCodeShareDialog().show(activity)
    }

    override fun showDatePicker(
        startTime: Long?,
        curTime: Long,
        endTime: Long?,
        call:(dialog: DialogFragment,millseconds:Long)->Unit
    ):DialogFragment {
        // Configures the picker but does not show it; the caller must show the returned
        // DialogFragment.
        TimePickerDialog.Builder().apply {
            setCallBack { dialog, millseconds ->
                call(dialog,millseconds)
            }
            setCancelStringId("取消")
            setSureStringId("确定")

            setTitleStringId("选择预约时间")
            setYearText("")
            setMonthText("")
            setDayText("")
            setCyclic(false)
            setCurrentMillseconds(curTime)
            setThemeColor(ColorUtils.getColor(R.color.color_theme))

            // Only the year, month and day wheels are set up, starting from curTime.
            setType(Type.YEAR_MONTH_DAY)
            setWheelItemTextNormalColor(ColorUtils.getColor(R.color.timetimepicker_default_text_color))
            setWheelItemTextSelectorColor(ColorUtils.getColor(R.color.font_black))
            setWheelItemTextSize(14)
            // Minimum and maximum bounds are optional; a null leaves that bound unset on the
            // builder.
            startTime?.let { min->
                setMinMillseconds(min)
            }
            endTime?.let { max->
                setMaxMillseconds(max)
            }
            // This return leaves showDatePicker itself, so the built dialog becomes the function's
            // result.
            return build()
        }
    }
}
