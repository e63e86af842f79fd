/*
 * Posts a high-priority "open the app" notification every time WorkManager runs this work. doWork
 * always reports success after posting with code 142. That code is both the notification id and
 * the value of the "location_check" extra, so each run replaces the previous notification instead
 * of stacking another. On API 26 and above, a high-importance channel with lights, vibration and
 * sound is registered before the notification is posted.
 */
package com.garlafen.dtdc.riderapp.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity

class OpenAppWorker(context: Context, workerParameters: WorkerParameters): Worker(context, workerParameters)
{
     override fun doWork(): Result {
        triggerNotification(142)
        return Result.success()
    }

    private fun triggerNotification(code: Int) {
        var channelName = applicationContext.getString(R.string.app_name)
        var channelId = "location_check"
        // The extra key is the same string as the channel id, and the launched activity receives
        // the code under it.
        val intent = Intent(applicationContext, DominoMainLandingActivity::class.java).apply {
            putExtra("location_check", code)
        }
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var title = applicationContext.getString(R.string.notification_open_app_heading)
        var message = applicationContext.getString(R.string.notification_open_app_text)
        // FLAG_IMMUTABLE is only available from API 23. Request code 0 with an equal intent makes
        // every run reuse the same PendingIntent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext, 0, intent,
                0
            )
        }
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_app_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // Priority governs heads-up behaviour only before API 26; from API 26 the channel
        // importance decides instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(channelId)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val channel: NotificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // Values are millisecond durations alternating off and on, starting with a 100 ms
            // pause.
            channel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            channel.setSound(soundUri, audioAttributes)
            // Once a channel with this id exists, recreating it on later runs leaves its sound,
            // vibration and light settings as first created.
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(code, notificationBuilder.build())
    }
}
