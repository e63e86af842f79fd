/*
 * Reacts to the alarm broadcast by starting FirebaseService when its isRunning flag is false, then
 * scheduling the next alarm, so each alarm arms the following one. On Android O and above the
 * start goes through startForegroundService, otherwise through startService.
 */
package com.garlafen.dtdc.riderapp.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.service.FirebaseService

class AlarmReceiver : BroadcastReceiver() {

    private val CHANNEL_ID = "AlarmNotificationChannel"

    override fun onReceive(context: Context, intent: Intent) {
        // A true isRunning skips the start, yet the alarm is still rescheduled below.
        if (!FirebaseService.isRunning) {
            val serviceIntent = Intent(context, FirebaseService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On these versions the platform requires the started service to call
                // startForeground shortly after, or the system treats the start as a failure.
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
        // Uses the no-argument overload, so the next delay comes from ALARM_TIME and the same flag
        // and permission checks apply; if either fails, the chain of alarms stops here.
        context.scheduleAlarm()
    }

    private fun createNotification(context: Context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "AlarmChannel"
            val descriptionText = "Channel for Alarm notification"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        // Create the notification
        val builder = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.clock_icon)
            .setContentTitle("Alarm Triggered")
            .setContentText("The alarm has been triggered")
            .setPriority(Notification.PRIORITY_DEFAULT)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(1, builder.build())
    }

}
