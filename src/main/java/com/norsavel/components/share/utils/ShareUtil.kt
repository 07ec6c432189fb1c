package com.norsavel.components.share.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

object ShareUtil {
    /**
     * Saves the file at url into the public Movies folder through the system's DownloadManager,
     * named after title.
     */
    fun fileDownload(url: String, title: String) {
        val manager = Utils.getApp().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "$title.mp4")
        manager.enqueue(request)
        ToastUtils.showShort("开始保存")
    }
}
