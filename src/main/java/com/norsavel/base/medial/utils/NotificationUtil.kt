/*
 * Posts and cancels system notifications. createNotification turns the given Intent into a
 * PendingIntent that includes its parent stack, and registers a channel when the platform supports
 * channels. It then loads the icon URI as a bitmap and posts the notification only inside that
 * load's callback, so posting is asynchronous. cleanNotification removes a notification by the
 * same id used to post it.
 */
package com.norsavel.base.medial.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.norsavel.base.common.utils.ContextProvider
import com.norsavel.base.medial.R

/**
 * 发送一条通知
 */
class NotificationUtil {

    /**
     * 创建一个通道
     */
    private fun createNotificationChannel(channelID: String, channelNAME: String, level: Int): String {
        // Channels exist only from API 26 (O). Below that, an empty channel ID is returned.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val service = ContextProvider.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val channel = NotificationChannel(channelID, channelNAME, level)
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            // Creating a channel whose ID already exists keeps that channel's original settings,
            // so later changes here to lights, vibration or importance don't affect it.
            service?.createNotificationChannel(channel)
            return channelID
        } else {
            return ""
        }
    }

    /**
     * 创建通知
     */
    fun createNotification(
        context: Context,
        intent: Intent,
        title: String,
        subTitle: String,
        icon: String,
        notificationId: Int,
        channelID: String,
        channelNAME: String
    ) {
        var mChannelId: String = channelID

        // 标识为一个新的任务栈，并清除原有任务
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Adding the parent stack means pressing Back from the opened activity goes up through its
        // declared parent activities.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(intent)
        // FLAG_IMMUTABLE exists only from API 23 (M). On older versions 0 adds no flag.
        val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        var pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag)

        // If the stack builder gives no PendingIntent, a plain activity PendingIntent with request
        // code 0 is used instead, without FLAG_UPDATE_CURRENT.
        if (pendingIntent == null){
            pendingIntent = PendingIntent.getActivity(context,0,intent,immutableFlag)
        }

        // Below N, the channelID passed in is used unchanged. From N upward it is replaced by
        // createNotificationChannel's result, which is an empty string on API 24–25 and channelID
        // from 26.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            mChannelId = createNotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_HIGH)
        }

        // Nothing is posted until this loader invokes its callback with a bitmap for the icon URI.
        ImageLoadUtil.loadPhotoToBitmap(
            ContextProvider.context, Uri.parse(icon), 150, 150, true, R.drawable.ic_app_small_transparency
        ) { bitmap ->
            val notification = NotificationCompat.Builder(context, mChannelId)
                .setContentTitle(title)
                .setContentText(subTitle)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_app_small_transparency)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
            // Posting again with the same notificationId replaces the earlier notification that
            // has that id.
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, notification.build())
        }
    }

    // 取消通知
    fun cleanNotification(context: Context, notificationId: Int) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(notificationId)
    }
}
