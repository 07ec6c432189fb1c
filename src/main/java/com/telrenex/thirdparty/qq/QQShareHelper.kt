/*
 * Builds a Bundle of share parameters for the Tencent QQ SDK and passes it, with the caller's
 * listener, to one shared Tencent instance. Whether shareLink is empty picks the request shape:
 * image-only with a local image path, or a link share with a title and an optional summary and
 * image URL.
 */
package com.telrenex.thirdparty.qq

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.telrenex.thirdparty.storage.ThirdPartyAccounts
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.AppUtil
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

object QQShareHelper {
    /**
     * Created once, on first use of this object, from the application context, so no Activity
     * passed to doShare is held here.
     */
    private val mTencent: Tencent = Tencent.createInstance(ThirdPartyAccounts.QQ_APP_ID, ContextProvider.context)

    /**
     * 分享到QQ；shareLink为空时为纯图分享
     * @param title 分享的标题
     * @param subtitle 分享的消息摘要
     * @param shareLink 分享内容的目标URL
     * @param imageurl 分享图片的URL，纯图分享时为本地路径
     * @param qqListen 分享结果回调
     */
    fun doShare(activity: Activity, title: String?, subtitle: String?, shareLink: String?, imageurl: String?, qqListen: IUiListener) {
        val params = Bundle()

        // Null and empty both count as empty, so a missing link selects image-only sharing, where
        // imageurl is put even when null.
        if (TextUtils.isEmpty(shareLink)) {
            // 纯图分享，隐藏QZone分享入口
            params.putInt("req_type", 5)
            params.putString("imageLocalUrl", imageurl)
            params.putString("appName", AppUtil.getAppName())
            params.putInt("cflag", 2)
        } else {
            // 图文分享
            params.putInt("req_type", 1)
            params.putString("title", title)
            if (!TextUtils.isEmpty(subtitle)) {
                params.putString("summary", subtitle)
            }
            if (!TextUtils.isEmpty(shareLink)) {
                params.putString("targetUrl", shareLink)
            }
            if (!TextUtils.isEmpty(imageurl)) {
                params.putString("imageUrl", imageurl)
            }
            params.putString("appName", AppUtil.getAppName())
        }
        mTencent.shareToQQ(activity, params, qqListen)
    }

}
