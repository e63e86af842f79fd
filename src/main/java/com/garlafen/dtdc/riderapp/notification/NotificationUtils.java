/*
 * Posts and removes an ongoing "app running" notification that opens the splash screen when
 * tapped. One id, computed once when the class loads, serves as both the notification id and the
 * pending intent request code, so cancelNotification removes the same entry that sendNotification
 * posted. Each method catches any exception, prints it and records it to Crashlytics instead of
 * passing it on.
 */
package com.garlafen.dtdc.riderapp.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity;

public class NotificationUtils {
    /**
     * Casting the millisecond clock to int keeps only its low 32 bits, so the value may be
     * negative or zero; for example, a clock reading of 4294967301 (2^32 + 5) gives 5.
     */
    private final static int id = (int) System.currentTimeMillis();

    /* send app notification to the notification bar */
    public static int sendNotification(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, SplashActivity.class);
            PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setContentText(context.getString(R.string.notification_app_running_text))
                    .setSmallIcon(R.drawable.ic_app_notification)
                    .setOngoing(true)
                    .setContentIntent(contentIntent);
            // build() is used from API 16 on; older versions fall back to getNotification().
            notificationManager.notify(id, Build.VERSION.SDK_INT >= 16 ? builder.build() : builder.getNotification());
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // 0 tells the caller that the notification was not posted because some step threw.
        return 0;
    }

    /* cancel notification from the notification bar */
    public static void cancelNotification(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // id is 0 only when the low 32 bits of the load-time clock were zero; in that case
            // every notification of the app is cleared instead.
            if (id != 0)
                notificationManager.cancel(id);
            else
                notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /* cancel all notifications from the notification bar */
    public static void cancelAllNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
