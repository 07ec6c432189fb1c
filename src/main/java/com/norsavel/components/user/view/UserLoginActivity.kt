/*
 * Runs a login screen with three paths: phone number plus SMS code, WeChat authorization, and a
 * guest button that just leaves. Each click shows a loading dialog and calls a LoginVM request.
 * The result comes back through LiveData observers set up in initViewObserver and
 * initViewListener; these dismiss the dialog and either toast the message or play the closing
 * animation and finish. The SMS resend countdown is a TimerManagerHelper observer, and its count
 * is read both by the send button guard and by the tick callback. WeChat login first checks
 * whether a phone is bound, and opens LoginBindPhonePop when it is not.
 */
package com.norsavel.components.user.view

import android.animation.Animator
import android.text.TextUtils

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.telrenex.thirdparty.wechat.WechatLoginHelper
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.common.utils.LxcAnimationUtil
import com.norsavel.base.common.utils.setGone
import com.norsavel.base.common.utils.setVisible
import com.norsavel.base.medial.utils.AppUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.norsavel.base.medial.utils.tool.TimerManagerHelper
import com.norsavel.base.medial.view.BasePlusActivity
import com.norsavel.components.user.R
import com.norsavel.components.user.databinding.ActivityUserLoginBinding
import com.norsavel.components.user.view.pop.LoginBindPhonePop
import com.norsavel.components.user.viewmodel.LoginVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserLoginActivity : BasePlusActivity<ActivityUserLoginBinding, LoginVM>() {
    /**
     * Assigned in initViewObserver. While its count is above zero a countdown is running, and taps
     * on the send-SMS text are ignored.
     */
    lateinit var smsTimerObserver: TimerManagerHelper.TimerObserver
    /**
     * Built in initView with the same viewModel, so its bind-phone requests report back through
     * this activity's observers. It is dismissed when WeChat login succeeds.
     */
    lateinit var bindPhonePop: LoginBindPhonePop

    override fun getLayoutResId() = R.layout.activity_user_login

    override fun getImmersionBarSetting(): ImmersionBar = super.getImmersionBarSetting()
            .transparentStatusBar() //透明状态栏，不写默认透明色
            .hideBar(BarHide.FLAG_SHOW_BAR) //隐藏状态栏或导航栏或两者，不写默认不隐藏

    override fun initView() {
        // The theme background is set before super.initView runs.
        setActivityBackgroundColor(ContextProvider.getColor(R.color.color_theme))
        super.initView()
        marginStatusBar() //设置状态栏高度的顶部占位
        // Kept hidden so that onViewLoadFinish can reveal it with the slide-in animation.
        viewBinding?.vLoginLayout?.setGone()

        // The welcome string resource is followed directly by the app name, with no separator
        // added here.
        viewBinding?.tvWelcome?.setText(ContextProvider.getString(R.string.user_login_welcome) + AppUtil.getAppName())

        // The pop has no dialog of its own; setLoadingBack lets it show this activity's loading
        // dialog.
        bindPhonePop = LoginBindPhonePop(this, layoutInflater, viewModel!!)
            .setLoadingBack { showLoadingDialog() }
    }

    override fun onViewLoadFinish() {
        super.onViewLoadFinish()
        ContextProvider.setStatusBarTextColor(window, true)
        // After a 300 ms pause the layout becomes visible, fades from 0.2 to 1 alpha and slides up
        // from 500 to 0 over 400 ms.
        launch {
            delay(300)
            viewBinding?.vLoginLayout?.setVisible()
            viewBinding?.vLoginLayout?.let {
                //底部登录内容弹出动画
                LxcAnimationUtil(it)
                    .addAnimation(LxcAnimationUtil.AnimType.ALPHA, 0.2f, 1f)
                    .addAnimation(LxcAnimationUtil.AnimType.TRANSLATION_Y, 500f, 0f)
                    .setInterpolator(LxcAnimationUtil.InterpolatorType.开始快_然后减速, 0f)
                    .setDuration(400).start()
            }
        }
    }

    override fun initViewObserver() {
        super.initViewObserver()
        // On a successful WeChat login the bind-phone pop is closed as well, since it may be open
        // from the bind check.
        viewModel?.loginWechatLiveData?.observe(this, { data ->
            dismissLoadingDialog()
            if (data.result) {
                ToastUtil.show(R.string.user_login_success)
                bindPhonePop.dismiss()
                exit()
            } else
                ToastUtil.show(data.msg)
        })

        // onCall gets the number of elapsed ticks, and the label shows countDownTime minus that.
        // For example, count 15 shows 45 followed by the loading suffix. At 60 the observer
        // unregisters itself, the label and colour are restored, and count is reset to 0 so the
        // send guard allows another request.
        smsTimerObserver = object : TimerManagerHelper.TimerObserver() {
            override fun onCall(count: Long) {
                // UI changes are posted to the main dispatcher because onCall is not assumed to
                // run on it.
                GlobalScope.launch(Dispatchers.Main) {
                    viewBinding?.tvSendSms?.text =
                        (countDownTime - count).toString() + ContextProvider.getString(R.string.user_login_sms_loading)
                    if (countDownTime <= count) {
                        TimerManagerHelper.removeObserver(smsTimerObserver)
                        viewBinding?.tvSendSms?.text =
                            ContextProvider.getString(R.string.user_login_sms_resend)
                        viewBinding?.tvSendSms?.setTextColor(ContextProvider.getColor(R.color.color_theme))
                        smsTimerObserver.count = 0
                    }
                }
            }
        }
        // The countdown starts only after the server confirms the SMS was sent, and the grey
        // colour marks the button as unavailable.
        viewModel?.sendSMSLiveData?.observe(this, { data ->
            dismissLoadingDialog()
            if (data.result) {
                TimerManagerHelper.addObserver(this, smsTimerObserver)
                viewBinding?.tvSendSms?.setTextColor(ContextProvider.getColor(R.color.color_gray_95))
                ToastUtil.show(R.string.user_login_sms_send_success)
            } else
                ToastUtil.show(data.msg)
        })

        //发送绑定手机短信的结果
        viewModel?.sendBindPhoneSMSLiveData?.observe(this, { data ->
            dismissLoadingDialog()
            if (data.result) {
                // Bind-phone SMS success starts the countdown inside the pop, not the one on this
                // screen.
                bindPhonePop.startCountDown()
            } else
                ToastUtil.show(data.msg)
        })

        //使用手机验证码登录
        viewModel?.loginPhoneLiveData?.observe(this, { data ->
            dismissLoadingDialog()
            if (data.result) {
                ToastUtil.show(R.string.user_login_success)
                exit()
            } else
                ToastUtil.show(data.msg)
        })


    }

    /**
     * The length of the countdown in timer ticks, compared against the elapsed count in onCall.
     */
    val countDownTime = 60
    override fun initViewListener() {
        super.initViewListener()
        viewBinding?.let { binding ->
            binding.tvSendSms.setOnClickListener {
                AppUtil.onClickSynchronized {
                    if (TextUtils.isEmpty(binding.etPhone.text))
                        ToastUtil.show(R.string.user_verify_phone_empty)
                    else {
                        // While a countdown runs, a tap on the send text does nothing and shows no
                        // message.
                        if (smsTimerObserver.count <= 0) {
                            showLoadingDialog()
                            viewModel?.sendSMS(binding.etPhone.text.toString())
                        }
                    }
                }
            }
            binding.btnLogin.setOnClickListener {
                AppUtil.onClickSynchronized {
                    if (TextUtils.isEmpty(binding.etPhone.text))
                        ToastUtil.show(R.string.user_verify_phone_empty)
                    else if (TextUtils.isEmpty(binding.etSms.text))
                        ToastUtil.show(R.string.user_verify_sms_empty)
                    else {
                        showLoadingDialog()
                        viewModel?.loginForPhone(
                            binding.etPhone.text.toString(),
                            binding.etSms.text.toString()
                        )
                    }
                }
            }
            binding.btnGuess.setOnClickListener {
                exit()
            }
        }

        //微信授权登录
        viewBinding?.tvWechat?.setOnClickListener {
            AppUtil.onClickSynchronized {
                showLoadingDialog()
                // A null result dismisses the dialog and stops. Otherwise the info is stored in
                // the viewModel and the dialog stays up until verifyPhoneLiveData answers.
                WechatLoginHelper.doLogin(this@UserLoginActivity) {
                    if (it == null)
                        dismissLoadingDialog()
                    else {
                        viewModel?.setWechatInfo(it)
                        viewModel?.verifyWechatLoginPhoneBind(it.openid)
                    }
                }
            }
        }

        //微信授权后，判断是否已绑定手机，如果未绑定则弹出绑定手机号的弹窗
        viewModel?.verifyPhoneLiveData?.observe(this, { data ->
            if (data.result) {
                // is_bind equal to 1 means a phone is already linked, so login goes ahead with
                // null phone arguments. Any other value, including a missing extInfo, opens the
                // bind pop instead.
                if (data.extInfo?.is_bind == 1) {
                    viewModel?.loginForWechat(null, null)
                } else {
                    //未绑定手机号
                    bindPhonePop.showAsDropDown(viewBinding?.root)
                    dismissLoadingDialog()
                }
            } else {
                //请求手机号是否绑定接口，失败了
                dismissLoadingDialog()
                ToastUtil.show(data.msg)
            }

        })
    }

    /**
     * Back runs the same closing animation as the other exits instead of finishing at once.
     */
    override fun onBackPressed() {
        exit()
    }

    /**
     * Reverses the entry animation over 200 ms and calls finish only in onAnimationEnd. If
     * vLoginLayout is null, nothing happens and the page stays open.
     */
    private fun exit() {
        viewBinding?.vLoginLayout?.let {
            //底部登录内容收起动画，结束后关闭页面
            LxcAnimationUtil(it)
                .addAnimation(LxcAnimationUtil.AnimType.ALPHA, 1f, 0f)
                .addAnimation(LxcAnimationUtil.AnimType.TRANSLATION_Y, 0f, 500f)
                .setDuration(200).setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        finish()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                }).start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the countdown so that ticks stop touching this screen's views after it is
        // destroyed.
        TimerManagerHelper.removeObserver(smsTimerObserver)
    }
}
