/*
 * Runs an Alipay payment off the main thread and reports the outcome to a callback on the main
 * thread. The returned resultStatus picks the callback: 9000 calls onSuccess, 6001 calls onCancel,
 * and any other value calls onError with the status and memo.
 */
package com.telrenex.thirdparty.alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.norsavel.base.common.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *支付宝支付辅助类
 */
object AliPayHelper {
    fun doPay(activity: Activity, orderInfo: String, call: AliPayCallBack) {
        // GlobalScope ties this job to no lifecycle, so it runs on after the activity finishes.
        GlobalScope.launch(Dispatchers.IO) {
            val alipay = PayTask(activity)
            // payV2 waits for the payment to finish, which is why it runs on the IO dispatcher.
            val result = alipay.payV2(orderInfo, true)
            withContext(Dispatchers.Main) {
                when (result["resultStatus"]) {
                    "9000" -> {
                        call.onSuccess()
                    }
                    "6001" -> {
                        call.onCancel()
                    }
                    else -> {
                        call.onError(result["resultStatus"], result["memo"])
                        LogUtils.e("resultStatus = ${result["resultStatus"]}     result  =${result.toString()}")
                    }
                }
            }
        }
    }

    interface AliPayCallBack {
        fun onSuccess()
        fun onCancel()
        fun onError(code: String?, msg: String?)
    }
}
