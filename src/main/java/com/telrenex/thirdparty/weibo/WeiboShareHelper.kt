/*
 * Shares a web link to Weibo as a text object holding the title, subtitle and link, plus an image
 * when an image URL is given. The singleton keeps the current share handler and the loaded bitmap
 * in fields between the start of a share and the image-load callback that finishes it. The handler
 * is set back to null after each sent message.
 */
package com.telrenex.thirdparty.weibo

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler

object WeiboShareHelper {
    private var bitmap: Bitmap? = null
    private var shareHandler: WbShareHandler? = null

    fun doShare(activity: Activity, title: String, subtitle: String, shareLink: String, imageurl: String, shareCall: WbShareCallback) {
        WbSdk.install(activity, AuthInfo(activity, "0", "recurl", "scope"))
        shareHandler = WbShareHandler(activity)
        shareHandler?.registerApp()
        // Processes the activity's current intent with shareCall before the new message is built.
        shareHandler?.doResultIntent(activity.intent, shareCall)

        val mediaObject = WebpageObject()

        val textObject = TextObject()
        // Subtitle and link are joined by two spaces, for example "Hi" and "x" give "Hi  x".
        textObject.text = "$subtitle  $shareLink"
        textObject.title = title

        val weiboMessage = WeiboMultiMessage()
        weiboMessage.textObject = textObject
        weiboMessage.mediaObject = mediaObject

        if (TextUtils.isEmpty(imageurl)) {
            shareHandler?.shareMessage(weiboMessage, false)
            shareHandler = null
        } else {
            wbSendImageShare(activity, imageurl) {
                val imageObject = ImageObject()
                imageObject.setImageObject(bitmap)
                weiboMessage.imageObject = imageObject
                shareHandler?.shareMessage(weiboMessage, false)
                shareHandler = null
            }
        }
    }

    private fun wbSendImageShare(activity: Activity, url: String, runnable: Runnable) {
        if (TextUtils.isEmpty(url))
            return
        // Requests a 200x200 bitmap; the callback stores it in the field, then runs the Runnable
        // on the UI thread to attach it and send.
        ImageLoadUtil.loadPhotoToBitmap(ContextProvider.getContext(), Uri.parse(url), 200, 200, true) {
            bitmap = it
            activity.runOnUiThread(runnable)
        }
    }
}
