/*
 * Drives MessagingService directly with hand-built RemoteMessages and checks what each one causes.
 * The test instance is its own EventBus subscriber, collecting posted FCMPayLoadRequest events
 * into a list. The two tests that reach the server use a RiderSession for the logged-in rider and
 * the stub backend, then poll with waitFor until the effect shows up there.
 */
package com.garlafen.dtdc.riderapp.ui

import android.app.NotificationManager
import android.content.Context
import com.garlafen.dtdc.riderapp.models.FCMPayLoadRequest
import com.garlafen.dtdc.riderapp.service.MessagingService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin

/** A push message reaches MessagingService: the app is told through an event and the rider through a notification; a new
 *  FCM token goes to the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /**
     * Events are kept in the order they were posted; only the first test registers, so for the
     * other tests this list stays empty.
     */
    private val received = ArrayList<FCMPayLoadRequest>()

    @Subscribe
    fun onPush(event: FCMPayLoadRequest) {
        received.add(event)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Stops the Koin started by this test's application, so the next test's application can
        // start its own.
        stopKoin()
    }

    @Test
    fun aDeliveryUpdatePostsTheEventAndANotification() {
        EventBus.getDefault().register(this)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("rider@fcm.example")
            .setData(mapOf("MESSAGE_TYPE" to "DELIVERY_TASK_DETAILS_UPDATE", "payload" to """{"reference_number":"REF1001"}"""))
            .build())

        // There is no wait before this check: EventBus's default posting mode runs the subscriber
        // inside post, so the event must arrive during onMessageReceived. A one-element list also
        // fails on a duplicate post.
        assertEquals(listOf("DELIVERY_TASK_DETAILS_UPDATE" to "REF1001"), received.map { it.getMESSAGE_TYPE() to it.getReference_number() })
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val titles = shadowOf(manager).allNotifications.map { shadowOf(it).contentTitle.toString() }
        assertEquals(listOf("Delivery Task Details Updated"), titles)
    }

    @Test
    fun aRequestForTheAppStateUploadsItToTheGivenLink() {
        val session = RiderSession()
        try {
            Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("rider@fcm.example")
                .setData(mapOf("MESSAGE_TYPE" to "ON_DEMAND_RIDER_STATE", "payload" to """{"upload_url":"${session.baseUrl}files/app-state"}"""))
                .build())
            // The upload finishes off the main thread, hence the polling. Requiring a non-empty
            // body means an empty upload does not pass.
            waitFor("the app state on the server") { session.call("GET", "files/app-state").let { it.first == 200 && it.second.isNotEmpty() } }
        } finally {
            session.close()
        }
    }

    @Test
    fun aNewTokenIsSentToTheServerForTheLoggedInRider() {
        val session = RiderSession()
        try {
            Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")
            // The field is missing until the token arrives, so ?. keeps the condition false rather
            // than throwing.
            waitFor("the token on the server") { session.backend.riders.single { it.get("id").asString == "100" }.get("fcm_token")?.asString == "fcm-token-1" }
        } finally {
            session.close()
        }
    }
}
