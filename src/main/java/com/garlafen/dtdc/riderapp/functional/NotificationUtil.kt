/*
 * Posts a high-priority, ongoing notification that opens a given activity when tapped, creating
 * its channel first on Android O and later. showNotification builds the channel, the PendingIntent
 * and the notification in that order, posts it, and returns the NotificationManager so the caller
 * can later cancel by the same id. Any exception is printed, recorded to Crashlytics and turned
 * into a null return.
 */
package com.garlafen.dtdc.riderapp.functional

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.JvmStatic

object NotificationUtil{
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context, channelId: String, channelName: String): String{
        val chan = NotificationChannel(channelId,
            channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(chan)
        return channelId
    }

    @JvmStatic
    fun showNotification(context: Context, heading:String, subHeading:String, launcherClass:Class<*>, notificationIcon:Int, notificationId: Int): NotificationManager?{
        try {
            val channelId =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The heading serves as the channel id and the sub-heading as the channel
                    // name, so each distinct heading gets its own channel.
                    createNotificationChannel(context, heading, subHeading)
                } else {
                    // If earlier version channel ID is not used
                    ""
                }

            val pendingIntent =
                PendingIntent.getActivity(context, notificationId, Intent(context, launcherClass),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
            val mNotification =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // setOngoing keeps the user from swiping it away; only this branch sets the
                    // service category.
                    notificationBuilder.setOngoing(true)
                        .setSmallIcon(notificationIcon)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(heading)
                        .setContentText(subHeading)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setContentIntent(pendingIntent)
                        .build()
                } else {
                    notificationBuilder.setOngoing(true)
                        .setSmallIcon(notificationIcon)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(heading)
                        .setContentText(subHeading)
                        .setContentIntent(pendingIntent).build()
                }
            // Posting again with the same notificationId replaces the existing notification rather
            // than adding another.
            mNotificationManager.notify(notificationId, mNotification)
            return mNotificationManager
        }
        catch (ex: Exception){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
            return null
        }
    }
}
