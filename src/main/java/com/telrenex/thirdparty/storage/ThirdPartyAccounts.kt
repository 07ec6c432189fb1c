/*
 * Compile-time constant credentials for QQ, WeChat and Weibo; QQShareHelper reads QQ_APP_ID when
 * creating its Tencent instance.
 */
package com.telrenex.thirdparty.storage

object ThirdPartyAccounts {
    // QQ登录的API
    const val QQ_APP_ID = "0000000"

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"

    /**
     * 新浪微博的API
     */
    const val WEIBO_APP_KEY = "0"   //应用的APP_KEY
    const val WEIBO_REDIRECT_URL = "recurl"         // 应用的回调页
    const val WEIBO_SCOPE = "scope"

}
