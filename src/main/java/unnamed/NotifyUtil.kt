/*
 * Posts one high-priority notification on a fixed channel and id, asking first for the runtime
 * notification permission on Android 13 and later. showNotification either sends at once, or
 * caches the message and requests permission. The Activity must pass its permission result to
 * onPermissionResult, which sends the cached message if permission was granted. createChannel runs
 * before every send, and every send reuses NOTIFY_ID, so a new notification replaces the shown
 * one.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.belbefen.isdlink.R

class NotifyUtil private constructor(private val mContext: Context) {
    // 通知渠道ID和通知ID
    private val CHANNEL_ID = "device_data_channel"
    /**
     * NOTIFY_ID is both the notification id and the permission request code, so onPermissionResult
     * ignores results carrying any other code.
     */
    private val NOTIFY_ID = 10001


    // 存储「待发送的通知信息」（无权限时缓存，权限授予后发送）
    private var pendingNotification: PendingNotification? = null

    // 传Application上下文，避免内存泄漏
    companion object {
        /**
         * Each call builds a new instance, so a cached notification is sent only if the permission
         * result reaches the same instance that cached it.
         */
        fun getInstance(context: Context): NotifyUtil {
            return NotifyUtil(context.applicationContext)
        }
    }

    // 检查通知权限（Android 13+）
    fun hasNotifyPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true // Android 12及以下默认有权限
        }
    }

    // 申请通知权限（Activity中调用）
    fun requestNotifyPermission(activity: Activity) {
        // Below Android 13, or when permission is already held, this returns without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasNotifyPermission()) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                NOTIFY_ID // 用通知ID作为请求码，方便回调时匹配
            )
        }
    }

    // 创建通知渠道（Android 8.0+必须）
    private fun createChannel() {
        val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID,
            "设备数据提醒", // 用户可见的渠道名
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "BLE设备循环数据同步通知" // 用户可见的描述
            enableVibration(true) // 开启震动反馈
        }
        manager.createNotificationChannel(channel)
    }

    // 发送通知（公开方法）
    fun showNotification(title: String, content: String, activity: Activity) {
        // Only one message is cached, so a second call before the result arrives replaces the
        // first pending message.
        if (!hasNotifyPermission()) {
            // 无权限：缓存通知，申请权限
            pendingNotification = PendingNotification(title, content, activity)
            requestNotifyPermission(activity)
            return
        }
        // 有权限：直接发通知
        sendNotificationInternal(title, content)
    }

    // 内部方法：实际构建并发送通知
    private fun sendNotificationInternal(title: String, content: String) {
        createChannel()
        // The small and large icons come from the same launcher drawable, which is decoded to a
        // bitmap on each send.
        val builder = NotificationCompat.Builder(mContext, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_launcher)
            setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_launcher))
            setContentTitle(title) // 通知标题
            setContentText(content) // 通知内容
            priority = NotificationCompat.PRIORITY_HIGH // 优先级
            setCategory(NotificationCompat.CATEGORY_MESSAGE) // 分类（消息类）
            setWhen(System.currentTimeMillis()) // 通知显示时间
            setAutoCancel(true) // 点击后关闭
        }

        // Posting under the fixed id replaces any notification already shown by this class instead
        // of adding another.
        NotificationManagerCompat.from(mContext).notify(NOTIFY_ID, builder.build())
    }

    // 权限回调：需在Activity的onRequestPermissionsResult中调用
    fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
        // An empty grantResults array counts as a refusal, so nothing is sent.
        if (requestCode != NOTIFY_ID) return
        // 权限授予成功：发送缓存的通知
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // After this block the cache is cleared whether permission was granted or refused, so
            // a refused message is dropped rather than retried.
            pendingNotification?.let {
                sendNotificationInternal(it.title, it.content)
            }
        }
        // 清空缓存
        pendingNotification = null
    }

    // 辅助类：缓存待发送的通知信息
    private data class PendingNotification(
        val title: String,
        val content: String,
        val activity: Activity
    )

    // 取消通知
    fun cancelNotify() {
        /**
         * Removes only the notification posted under NOTIFY_ID.
         */
        NotificationManagerCompat.from(mContext).cancel(NOTIFY_ID)
    }
    //取消所有通知
    fun cancelAllNotify() {
        // Removes every notification this app has posted, including ones not posted under
        // NOTIFY_ID.
        NotificationManagerCompat.from(mContext).cancelAll()
    }
    fun getSystemNotificationManager(): NotificationManager {
        // Returns the platform service directly, for callers that need channel or notification
        // calls this class does not wrap.
        return mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
