/*
 * Lazily builds one notification with a fixed title and the launcher icon, caches it in a static
 * field, and exposes the fixed channel id and notification id constants beside it.
 */
package com.garlafen.dtdc.riderapp.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.garlafen.dtdc.riderapp.R;

public class NotificationCreator {
    private static Notification notification = null;
    private static final int NOTIFICATION_ID = 847;
    private static final String CHANNEL_ID = "random";

    public static Notification getNotification(Context context) {
        // Built only on the first call, using that call's context; every later call returns the
        // same cached instance, whatever context it passes.
        if (notification == null) {
            notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle("Location Service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        }
        return notification;
    }

    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
