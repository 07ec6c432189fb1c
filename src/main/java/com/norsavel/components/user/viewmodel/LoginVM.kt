/*
 * Handles the sign-in screen's server calls: sending SMS codes, phone-code login, WeChat login and
 * checking whether a WeChat account has a bound phone. Each call goes through HttpManager.go with
 * the view model's lifecycleOwner, and its callback posts a VMResponse to the matching
 * StatusLiveData. The WeChat profile must be stored with setWechatInfo before loginForWechat runs.
 * A login that returns a user goes through loginIm, which saves the session and then posts to the
 * WeChat or phone result LiveData.
 */
package com.norsavel.components.user.viewmodel

import com.telrenex.thirdparty.storage.bean.WechatUserInfo
import com.norsavel.base.common.storage.CommonSPEngine
import com.norsavel.base.livedata.StatusLiveData
import com.norsavel.base.medial.storage.bean.UserBean
import com.norsavel.base.medial.storage.even.EventLoginSuccess
import com.norsavel.base.medial.storage.report.GlobalSpEngine
import com.norsavel.base.medial.utils.toVMResponse
import com.norsavel.base.network.HttpManager
import com.norsavel.base.network.LxcRetrofitFactory
import com.norsavel.base.network.core.Host
import com.norsavel.base.storage.bean.VMResponse
import com.norsavel.base.viewmodel.BaseViewModel
import com.norsavel.components.user.api.IUserApi
import com.norsavel.components.user.storage.bean.VerifyBindPhoneBean
import org.greenrobot.eventbus.EventBus

class LoginVM : BaseViewModel() {

    private val api = LxcRetrofitFactory.retrofit(Host.API.toUrl()).create(IUserApi::class.java)

    /**
     * Holds the WeChat profile between screens; loginForWechat reads its fields with !!, so it
     * must be non-null by then.
     */
    private var wechatInfo: WechatUserInfo? = null

    fun getWechatInfo() = wechatInfo

    fun setWechatInfo(wechatInfo: WechatUserInfo?) {
        this.wechatInfo = wechatInfo
    }

    val sendSMSLiveData = StatusLiveData<String>()

    fun sendSMS(phone: String) {
        HttpManager.go(lifecycleOwner, api.loginForSendSMSAsync(phone)) {
            // The phone number is passed back as the response data so the observer knows which
            // number the code went to.
            sendSMSLiveData.postValue(VMResponse(it.result, it.msg, phone))
        }
    }

    val sendBindPhoneSMSLiveData = StatusLiveData<String>()

    fun sendBindPhoneSMS(phone: String) {
        HttpManager.go(lifecycleOwner, api.bindPhoneAsync(phone)) {
            sendBindPhoneSMSLiveData.postValue(VMResponse(it.result, it.msg, phone))
        }
    }

    val loginPhoneLiveData = StatusLiveData<UserBean>()

    /**
     * Phone and sms may be null here; the phone is saved only when it is non-null and login
     * returned a user.
     */
    fun loginForWechat(phone: String?, sms: String?) {
        HttpManager.go(
            lifecycleOwner,
            api.loginForWechatAsync(
                phone,
                sms,
                wechatInfo!!.unionid,
                wechatInfo!!.headimgurl,
                wechatInfo!!.sex,
                wechatInfo!!.nickname,
                wechatInfo!!.openid
            )
        ) {
            // A success flag with no user data is handled like a failure: the app stays in visitor
            // mode and the observer gets the message without a user.
            if (it.result) {
                if (it.data != null) {
                    loginIm(true, it.data!!)
                    if (phone != null) {
                        GlobalSpEngine.savePhone(phone)
                    }
                } else {
                    CommonSPEngine.setIsVisitor(true)
                    loginWechatLiveData.postValue(VMResponse(it.result, it.msg))
                }
            } else {
                CommonSPEngine.setIsVisitor(true)
                loginWechatLiveData.postValue(VMResponse(it.result, it.msg))
            }
        }
    }

    /**
     * Saves the token, user id, IM name and password, and clears visitor mode; isWechatLogin only
     * picks which LiveData gets the user.
     */
    private fun loginIm(isWechatLogin: Boolean, data: UserBean) {
        CommonSPEngine.saveToken(data.token)
        CommonSPEngine.setIsVisitor(false)
        GlobalSpEngine.setUserId(data.userId)
        GlobalSpEngine.setUserImName(data.im.username)
        GlobalSpEngine.setUserImPwd(data.im.password)
        // Sticky, so a subscriber that registers after login still receives the event.
        EventBus.getDefault().postSticky(EventLoginSuccess())
        // A role_type of 2 is stored as a doctor; any other value stores false.
        GlobalSpEngine.saveIsDoctor(data.role_type == 2)
        if (isWechatLogin) {
            loginWechatLiveData.postValue(VMResponse(true, "", data))
        } else {
            loginPhoneLiveData.postValue(VMResponse(true, "", data))
        }
    }

    val loginWechatLiveData = StatusLiveData<UserBean>()
    val verifyPhoneLiveData = StatusLiveData<VerifyBindPhoneBean>()

    fun verifyWechatLoginPhoneBind(openId: String) {
        HttpManager.go(lifecycleOwner, api.loginVerifyPhoneAsync(openId)) {
            verifyPhoneLiveData.postValue(it.toVMResponse())
        }
    }

    /**
     * Follows the same steps as loginForWechat, but the phone is always saved after a login that
     * returns a user.
     */
    fun loginForPhone(phone: String, sms: String) {
        HttpManager.go(lifecycleOwner, api.loginForPhoneAsync(phone, sms)) {
            if (it.result) {
                if (it.data != null) {
                    loginIm(false, it.data!!)
                    GlobalSpEngine.savePhone(phone)
                } else {
                    CommonSPEngine.setIsVisitor(true)
                    loginPhoneLiveData.postValue(VMResponse(it.result, it.msg))
                }
            } else {
                CommonSPEngine.setIsVisitor(true)
                loginPhoneLiveData.postValue(VMResponse(it.result, it.msg))
            }
        }
    }
}
