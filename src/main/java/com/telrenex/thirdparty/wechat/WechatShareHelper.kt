/*
 * Builds WeChat share requests for text, images, web pages, music and video, and sends them
 * through one IWXAPI created at construction. The isFavorite flag picks the target scene for every
 * request: timeline when true, session when false. Image and web shares can start from a URL or a
 * Bitmap. A URL is first loaded into a bitmap; either way the bitmap is stored in the bitmap
 * field, and a request-building Runnable is posted to the activity's UI thread, where it reads
 * that field. Text, music and video requests are built and sent at once, music and video with a
 * fixed drawable as thumbnail.
 */
package com.telrenex.thirdparty.wechat

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.blankj.utilcode.util.ObjectUtils
import com.telrenex.thirdparty.R
import com.telrenex.thirdparty.utils.Util
import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.utils.ImageLoadUtil
import com.norsavel.base.medial.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatShareHelper(val context: Activity, val isFavorite: Boolean) {
    /**
     * Handoff slot between wbSendImageShare(Bitmap) and the posted Runnable; each share overwrites
     * it, so the Runnable sees whatever was stored last.
     */
    private var bitmap: Bitmap? = null
    private var wxapi: IWXAPI? = null
    /**
     * Thumbnail edge in pixels, applied to both width and height, so a 100x100 loaded image
     * becomes a 60x60 thumbnail.
     */
    private val THUMB_SIZE = 60

    init {
        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    fun shareText(text: String?) {
        checkWX()
        var textObj = WXTextObject()
        textObj.text = text
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.title = text
        msg.description = text
        val req = SendMessageToWX.Req()
        req.transaction = "text"
        req.message = msg
        req.scene = if (isFavorite) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        wxapi!!.sendReq(req)
    }

    /**
     * Shows a toast when WeChat is not installed; it returns nothing and throws nothing.
     */
    private fun checkWX() {
        if (!wxapi!!.isWXAppInstalled) {
            ToastUtil.show("您未安装微信")
        }
    }

    fun shareImage(imageUrl: String?) {
        shareImage(imageUrl, null)
    }

    fun shareImage(bit: Bitmap?) {
        shareImage(null, bit)
    }

    /**
     * Each non-empty source, URL or bitmap, is passed on separately to wbSendImageShare with the
     * same Runnable.
     */
    fun shareImage(imageUrl: String?, bit: Bitmap?) {
        checkWX()

        // Built before any image exists; it reads the bitmap field when it runs on the UI thread,
        // not the bit parameter.
        val runnable1: Runnable = Runnable {
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            // The thumbnail has to be scaled before the source is recycled, since a recycled
            // bitmap can no longer be read.
            val thumbBmp = Bitmap.createScaledBitmap(bitmap!!, THUMB_SIZE, THUMB_SIZE, true)
            bitmap!!.recycle()
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true)

            val req = SendMessageToWX.Req()
            req.transaction = "image"
            req.message = msg
            req.scene = if (isFavorite) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

            wxapi!!.sendReq(req)
        }

        if (!imageUrl.isNullOrEmpty()) {
            wbSendImageShare(imageUrl, runnable1)
        }

        // A null bitmap counts as empty here, so the bitmap path is skipped.
        if (ObjectUtils.isNotEmpty(bit)) {
            wbSendImageShare(bit, runnable1)
        }
    }

    fun shareWeb(title: String?, subtitle: String?, url: String?, imageurl: String?) {
        shareWeb(title, subtitle, url, imageurl, null)
    }

    fun shareWeb(title: String?, subtitle: String?, url: String?, image: Bitmap?) {
        shareWeb(title, subtitle, url, null, image)
    }

    private fun shareWeb(title: String?, subtitle: String?, url: String?, imageurl: String?, bit: Bitmap?) {
        checkWX()
        try {
            val runnable1: Runnable = Runnable {
                val webPage = WXWebpageObject()
                webPage.webpageUrl = url
                val msg = WXMediaMessage(webPage)
                msg.title = title
                msg.description = subtitle
                // Stays without thumbData when no bitmap was handed over, for example the null
                // passed when imageurl is empty and bit is null.
                if (bitmap != null) {
                    val thumbBmp = Bitmap.createScaledBitmap(bitmap!!, THUMB_SIZE, THUMB_SIZE, true)
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true)
                }

                val req = SendMessageToWX.Req()
                req.transaction = "webpage"
                req.message = msg
                req.scene = if (isFavorite) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession

                wxapi!!.sendReq(req)
            }

            // The page goes out once its image URL or bitmap has been handed over; without either,
            // it goes out with no thumbnail.
            if (!imageurl.isNullOrEmpty()) {
                wbSendImageShare(imageurl, runnable1)
            }

            if (ObjectUtils.isNotEmpty(bit) || imageurl.isNullOrEmpty()) {
                wbSendImageShare(bit, runnable1)
            }
        } catch (e: Exception) {
            Log.e("WX", e.message!!)
            Toast.makeText(context, "分享错误", Toast.LENGTH_SHORT).show()
        }
    }

    fun shareMusic(title: String?, sutitle: String?, musicurl: String?) {
        checkWX()
        val music = WXMusicObject()
        music.musicUrl = musicurl
        val msg = WXMediaMessage()
        msg.mediaObject = music
        msg.title = title
        msg.description = sutitle
        // Music shares always use this bundled drawable as thumbnail, whatever musicurl points to.
        val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.ic_share_icon_music)
        msg.thumbData = Util.bmpToByteArray(thumb, true)
        val req = SendMessageToWX.Req()
        req.transaction = "music"
        req.message = msg
        req.scene = if (isFavorite) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        wxapi!!.sendReq(req)
    }

    fun shareVideo(title: String?, sutitle: String?, videourl: String?) {
        checkWX()
        val video = WXVideoObject()
        video.videoUrl = videourl
        val msg = WXMediaMessage(video)
        msg.title = title
        msg.description = sutitle
        val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.ic_share_icon_video)
        msg.thumbData = Util.bmpToByteArray(thumb, true)
        val req = SendMessageToWX.Req()
        req.transaction = "video"
        req.message = msg
        req.scene = if (isFavorite) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        wxapi!!.sendReq(req)
    }

    /**
     * Does nothing for a null or empty URL; otherwise asks ImageLoadUtil for a 100x100 bitmap and
     * hands the result to the Bitmap overload in its callback.
     */
    private fun wbSendImageShare(url: String?, runnable1: Runnable) {
        checkWX()
        if (TextUtils.isEmpty(url))
            return
        ImageLoadUtil.loadPhotoToBitmap(ContextProvider.getContext(), Uri.parse(url), 100, 100, true) {
            wbSendImageShare(it, runnable1)
        }
    }

    /**
     * Stores the bitmap, then posts the Runnable to the UI thread, where it reads that stored
     * value.
     */
    private fun wbSendImageShare(bit: Bitmap?, runnable1: Runnable) {
        bitmap = bit
        context.runOnUiThread(runnable1)
    }
}
