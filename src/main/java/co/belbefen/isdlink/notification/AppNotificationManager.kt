package co.belbefen.isdlink.notification

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import co.belbefen.isdlink.R
import unnamed.NotifyUtil

/**
 * 系统通知：固件升级结果（成功 / 失败）。
 */
object AppNotificationManager {

    private const val CHANNEL_ID = "app_notification"
    // Success and failure share one id, so the latest result replaces the previous one.
    private const val OTA_NOTIFICATION_ID = 1

    /**
     * False when the user turned notifications off, or on Android 13+ without POST_NOTIFICATIONS.
     */
    fun canShowNotification(context: Context): Boolean {
        return NotifyUtil.getInstance(context).hasNotifyPermission() &&
            NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun showUpdateSuccess(context: Context, deviceModel: String, message: String) {
        showOtaNotification(context, context.getString(R.string.ota_update_title), deviceModel, message)
    }

    fun showUpdateFailure(context: Context, deviceModel: String, errorMessage: String) {
        showOtaNotification(context, context.getString(R.string.ota_update_failure_title), deviceModel, errorMessage)
    }

    /**
     * Silently does nothing when notifications cannot be shown. The text is the device model
     * followed by the message, e.g. "B80 升级成功".
     */
    private fun showOtaNotification(context: Context, title: String, deviceModel: String, message: String) {
        if (!canShowNotification(context)) return
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.app_notification_channel_name))
                .setDescription(context.getString(R.string.app_notification_channel_description))
                .build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText("$deviceModel $message".trim())
            .setAutoCancel(true)
            .build()
        manager.notify(OTA_NOTIFICATION_ID, notification)
    }
}
