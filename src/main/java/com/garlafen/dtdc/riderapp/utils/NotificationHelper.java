/*
 * Turns a push message type into a system notification. Before choosing a case, the method sets a
 * per-type "popup pending" preference flag and plays a sound through NotificationSoundHelper. Each
 * recognised type then puts its own extras on an intent, fills the shared title, icon and
 * auto-cancel fields through createNotif, wraps the intent in an immutable PendingIntent and posts
 * it through showNotif under a random id. A type with no matching case still sets the flag and
 * plays the sound, but posts nothing.
 */
package com.garlafen.dtdc.riderapp.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.functional.NotificationSoundHelper;
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity;
import com.garlafen.dtdc.riderapp.ui.fragments.HelpDeskNotificationFragment;

import java.util.Random;

public class NotificationHelper {


    /**
     * The builder and the channel created in showNotif use the same id, so notifications built
     * here land in that channel on Android 8 and above.
     */
    public static final String CHANNEL_ID = "random";

    /**
     * Auto-cancel removes the notification when it is tapped. The priority set here governs only
     * below Android 8; from Android 8 on, the channel's importance governs.
     */
    private static void createNotif(String title, String desc, NotificationCompat.Builder mBuilder) {
        mBuilder.setContentTitle(title)
                .setContentText(desc)
                .setSmallIcon(R.drawable.ic_app_notification)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * The channel is created before every notify. Creating a channel that already exists does not
     * change its importance. The value r becomes the notification id, and distinct ids make
     * notifications stack instead of replacing each other.
     */
    private static void showNotif(NotificationCompat.Builder mBuilder, int r, NotificationManager mNotificationManager) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        mNotificationManager.notify(r, mBuilder.build());
    }

    /** The preference flag that the popup of a notification with this tag is still to be shown. */
    public static String getNotifPopupVisibiltyPrefkey(String notifTag) {
        // For example, "ADD_DELIVERY_TASK" gives "NOTIF_POPUP_PENDING_ADD_DELIVERY_TASK".
        return "NOTIF_POPUP_PENDING_" + notifTag;
    }

    public static void showNotifOnTaskValidation(String messageType, String refs, Context context) {
        // The flag is written before the switch, so it is set even for a message type that no case
        // handles.
        RiderUtils.getSharedPrefEditor(context).putBoolean(getNotifPopupVisibiltyPrefkey(messageType), true).apply();
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent activityIntent = new Intent(context, DominoMainLandingActivity.class);
        // SINGLE_TOP delivers the intent to an existing landing activity on top of the stack
        // through onNewIntent, instead of starting a second instance.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID);
        // The sound is played for every message type before the switch runs.
        NotificationSoundHelper.INSTANCE.playNotificationSound(context, messageType, refs);
        // The String switch compares with equals, so a null messageType throws
        // NullPointerException here.
        switch (messageType) {
            case "ADD_DELIVERY_TASK":
                activityIntent.putExtra("actionNotification", "ADD_DELIVERY_TASK");
                activityIntent.putExtra("TASK_LIST", refs);
                createNotif("Order Assigned", "Check for a new order", mBuilder);
                // Request codes are drawn from 0 to 9999, so separate notifications usually get
                // separate PendingIntents. FLAG_IMMUTABLE keeps the receiver from altering the
                // intent.
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                // The pattern alternates off and on durations in milliseconds, starting with off:
                // 2 s wait, 2 s buzz, 2 s wait, 2 s buzz, 2 s wait, about 10 s in all. Builder
                // vibration and sound apply only below Android 8; from Android 8 on, the channel's
                // settings govern.
                mBuilder.setVibrate(new long[]{2000, 2000, 2000, 2000, 2000});
                // Only this case sets a custom sound; the URI points at the order_tones raw
                // resource in this app's package.
                mBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.order_tones));
                // The notification id is drawn separately from the request code, also from 0 to
                // 9999.
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "UPDATE_DELIVERY_TASK":
                activityIntent.putExtra("actionNotification", "UPDATE_DELIVERY_TASK");
                activityIntent.putExtra("TASK_LIST", refs);
                createNotif("Order Updated", "Check for a updated order detail", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                mBuilder.setVibrate(new long[]{2000, 2000, 2000, 2000, 2000});
                // Updates vibrate but keep the default sound.
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "REMOVE_DELIVERY_TASK":
                activityIntent.putExtra("actionNotification", "REMOVE_DELIVERY_TASK");
                activityIntent.putExtra("TASK_LIST", refs);
                createNotif("One order is cancelled", "Check your order list", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                // Cancellations, pickups and the ADM cases post without any vibration pattern.
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "ADD_PICKUP_TASK":
                activityIntent.putExtra("actionNotification", "ADD_PICKUP_TASK");
                activityIntent.putExtra("TASK_LIST", refs);
                createNotif("Pickup Assigned", "Check for a new pickup request", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "ADD_ADM_TASK":
                activityIntent.putExtra("actionNotification", "ADD_ADM_TASK");
                activityIntent.putExtra("TASK_LIST", refs);
                createNotif("ADM Task Assigned", "Check for a new adm request", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "REMOVE_ADM_TASK":
                activityIntent.putExtra("actionNotification", "REMOVE_ADM_TASK");
                activityIntent.putExtra("TASK_LIST", refs);
                createNotif("ADM Task Cancelled", "Check your adm task list", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "SHIFT_CREATE":
                activityIntent.putExtra("actionNotification", "SHIFT_CREATE");
                // Both shift cases put the fixed value "shift" in TASK_LIST instead of refs.
                activityIntent.putExtra("TASK_LIST", "shift");
                createNotif("New Shift Created", "Check for a new shift", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                mBuilder.setVibrate(new long[]{2000, 2000, 2000, 2000, 2000});
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "SHIFT_DELETE":
                activityIntent.putExtra("actionNotification", "SHIFT_DELETE");
                activityIntent.putExtra("TASK_LIST", "shift");
                createNotif("Shift Deleted", "Check for the shift", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                mBuilder.setVibrate(new long[]{2000, 2000, 2000, 2000, 2000});
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
            case "HELPDESK_NOTIFICATION":
                // The help-desk case builds its own intent aimed at HelpDeskNotificationFragment,
                // in place of the landing-activity intent, and adds no TASK_LIST extra.
                Intent notifyIntent = new Intent(context, HelpDeskNotificationFragment.class);
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                notifyIntent.putExtra("actionNotification", "HELPDESK_NOTIFICATION");
                createNotif("New Notification", "Check for the Notification", mBuilder);
                mBuilder.setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(10000), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                mBuilder.setVibrate(new long[]{2000, 2000, 2000, 2000, 2000});
                showNotif(mBuilder, new Random().nextInt(10000), mNotificationManager);
                break;
        }
    }

}
