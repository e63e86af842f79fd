/*
 * Posts chat-message notifications that are grouped per order and adds a group summary when none
 * of that order's notifications is showing. Each call to showNotificationFor makes sure the
 * channel exists, then takes two ids from one counter shared by all calls in the process. It
 * builds a PendingIntent for each notification from the app's chat intent. The message is posted
 * first and the summary after it. removeNotifications cancels every notification the app has
 * showing.
 */
package io.garlafen.chat.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import io.garlafen.chat.ChatApp
import io.garlafen.chat.R
import io.garlafen.chat.db.ChatMessage
import java.util.Calendar
import java.util.concurrent.atomic.AtomicInteger

object NotificationHandler {

    /**
     * Also used as the channel's visible name in createNotificationChannel.
     */
    private const val CHANNEL_ID = "garlafen_chat"

    /**
     * Seeded with the current time in seconds cast to Int, so each process starts counting from a
     * different value.
     */
    private val nextNotificationId = AtomicInteger((Calendar.getInstance().timeInMillis / 1000).toInt())

    fun showNotificationFor(chat: ChatMessage, context: Context) {
        createNotificationChannel(context)

        // Ids come from a counter seeded with the time in seconds, so each call gets a new
        // notification id.
        val orderChatId = nextNotificationId.getAndIncrement()
        // The summary takes the next id, which keeps it apart from the message id and
        // gives its PendingIntent a different request code.
        val groupSummaryId = nextNotificationId.getAndIncrement()
        // Grouping by order id bundles all messages of one order under the same summary.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.chat_notification)
            .setContentTitle(chat.sentBy)
            .setContentText(chat.textMsg)
            .setGroup(chat.orderId)

            // Set the intent that will fire when the user taps the notification
            .setContentIntent(getIntent(context, chat.orderId, orderChatId))

        var groupSummary: Notification? = null
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // activeNotifications needs API 23; below it no summary is built and messages are posted
        // ungrouped in practice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNofitications = mNotificationManager.activeNotifications

            val groupNotifications = activeNofitications.filter {
                it.notification.group == chat.orderId
            }

            // A summary is made only for the first message of an order that is showing, so each
            // group gets one; groupSummaryId is still used up when no summary is built.
            if (groupNotifications.size == 0) {
                    val summaryText = "order #" + chat.prettyName
                groupSummary = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_baseline_message_24)
                    .setContentTitle(chat.sentBy)
                    .setContentText(summaryText)
                    .setStyle(NotificationCompat.InboxStyle().setSummaryText(summaryText))
                    .setGroup(chat.orderId)
                    .setGroupSummary(true)
                    .setContentIntent(getIntent(context, chat.orderId, groupSummaryId))
                    .build()
            }
        }

        // The message is posted before the summary, so the group has a child when its summary
        // arrives.
        with(NotificationManagerCompat.from(context)) {
            notify(orderChatId, builder.build())
            groupSummary?.let {
                notify(groupSummaryId, it)
            }

        }
    }

    /**
     * The request code keeps PendingIntents with equal intents apart; without it, taps on
     * different notifications could share one intent.
     */
    private fun getIntent(context: Context, orderId: String, requestCode: Int): PendingIntent {
        val intent = ChatApp.instance.getUserChatIntent(context = context, orderId = orderId)
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context, requestCode, intent,
                0
            )
        }
        return pendingIntent
    }

    /**
     * Called before every post; on API 26 and up, creating an existing channel again keeps its
     * importance, and below API 26 nothing happens.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = CHANNEL_ID
            val descriptionText = "Rider chat notification"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Clears all of this app's notifications, including every order group and its summary.
     */
    fun removeNotifications(context: Context) {
        val mNotificationManager: NotificationManager? =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll()
        }
    }

}
