package com.belbefen.isdlink.util;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.belbefen.isdlink.R;

public class MyNotification {
    private static final String CHANNEL_ID = "device_notification";

    /**
     * Shows a system notification, for example the result of a firmware upgrade. One notification
     * per title: a later one with the same title replaces it. Nothing shows while the user has
     * notifications turned off.
     */
    public static void Notification(Context context, String title, String text) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.app_name)).build());
        manager.notify(title.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build());
    }
}
