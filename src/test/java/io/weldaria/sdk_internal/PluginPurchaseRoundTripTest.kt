/*
 * Tests login and purchase round trips through ServiceCommunication: each call starts
 * CommunicationActivity, which starts the plugin's PluginActivity for a result, and that result is
 * fed back so that the SDK's callback gets a Bundle. Every test logs in first because a purchase
 * takes the loginSessionUuid that login returns. The helpers drive each screen by hand, so the
 * order matters: the ServiceCommunication call, then the started CommunicationActivity, then the
 * plugin's answer, then draining the main looper.
 */
package io.weldaria.sdk_internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import io.weldaria.sdk.utils.UIConfiguration
import io.weldaria.sdk.utils.enums.DevApi
import io.weldaria.sdk.utils.enums.HorizontalUI
import io.weldaria.sdk.utils.enums.NetworkConfiguration
import io.weldaria.sdk.utils.enums.VerticalUI
import io.weldaria.sdk_internal.hiddenApp.CommunicationActivity
import io.weldaria.sdk_internal.hiddenApp.ServiceCommunication
import io.weldaria.softpos.PluginActivity
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A request goes out through ServiceCommunication and CommunicationActivity to the plugin
 * stand-in; its reply comes back through the activity result into the SDK's result handling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PluginPurchaseRoundTripTest {

    /**
     * This is a getter, so each use fetches the current test's Application instead of keeping one
     * from an earlier test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun configure() {
        // Runs before each test so that ServiceCommunication has a configuration with this app's
        // package name and default UI and network settings.
        ServiceCommunication.setConfigurationValue(
            context.packageName, false,
            UIConfiguration(HorizontalUI.DEFAULT, VerticalUI.DEFAULT, "", ""),
            NetworkConfiguration.DEFAULT, DevApi(null, null)
        )
    }

    /** Runs the CommunicationActivity the SDK started, lets the plugin answer, hands the answer back. */
    private fun deliverToPlugin(answer: Boolean = true) {
        // The SDK call must already have queued CommunicationActivity, and it must be the next
        // started activity.
        val started = shadowOf(context).nextStartedActivity
        assertEquals(CommunicationActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(CommunicationActivity::class.java, started)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.setup()
        val hidden = controller.get()
        // During setup, CommunicationActivity must have started the plugin for a result with the
        // v1 plugin action.
        val toPlugin = shadowOf(hidden).nextStartedActivityForResult
        assertEquals("weldaria.payment.plugin.v1", toPlugin.intent.action)
        if (answer) {
            // The plugin screen is created from a copy of the request, and the result code and
            // intent it holds after create are passed back as the answer.
            val plugin = Robolectric.buildActivity(PluginActivity::class.java, Intent(toPlugin.intent)).create().get()
            shadowOf(hidden).receiveResult(toPlugin.intent, shadowOf(plugin).resultCode, shadowOf(plugin).resultIntent)
        } else {
            // With no answer, the plugin screen is reported as cancelled with no data, and the
            // hidden screen is then taken down.
            shadowOf(hidden).receiveResult(toPlugin.intent, Activity.RESULT_CANCELED, null)
            controller.pause().stop().destroy()
        }
        // Drains the main looper so that work queued there by the result handling runs before the
        // caller asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun login(): String {
        var session: String? = null
        // The session stays null here; it is set only when deliverToPlugin below has run the
        // plugin and fed its reply back.
        runBlocking {
            ServiceCommunication.login(
                context, "", io.weldaria.sdk.utils.enums.AuthenticationData.UserEnter, Locale.ENGLISH, 30, true
            ) { bundle -> session = bundle.getString("loginSessionUuid") }
        }
        deliverToPlugin()
        // Fails with a NullPointerException if the login reply had no loginSessionUuid.
        return session!!
    }

    /** Sends a purchase and returns every reply the SDK's callback got, with the transaction uuid. */
    private fun purchase(session: String, amount: Long, answer: Boolean = true): Pair<List<Bundle>, String> {
        val replies = mutableListOf<Bundle>()
        // Kept so that the test can check that the receipt carries the uuid it was sent.
        val transactionUuid = UUID.randomUUID().toString()
        runBlocking {
            ServiceCommunication.payment(
                context, session, UUID.randomUUID(), "purchase", amount, Locale.ENGLISH, transactionUuid,
                "ORDER-7", true, false, false, true, 30, null
            ) { bundle -> replies += bundle }
        }
        deliverToPlugin(answer)
        // Every callback Bundle is collected, not just the first, so the tests can check that a
        // reply came exactly once.
        return replies to transactionUuid
    }

    @Test
    fun purchaseReturnsAReceiptForTheAmountAsked() {
        val (replies, transactionUuid) = purchase(login(), 2500)

        // single() fails on zero replies and on more than one.
        val reply = replies.single()
        assertTrue(reply.getBoolean("isSucceed"))
        val receipt = reply.getTransactionReceiptsData()!!.single()
        // The amount goes out as the Long 2500 and comes back as the string "2500".
        assertEquals("2500", receipt.amount_authorized.value)
        assertEquals(transactionUuid, receipt.transaction_uuid)
        assertEquals("ORDER-7", receipt.customer_reference_number)
        assertTrue(receipt.is_approved)
    }

    @Test
    fun cancelledPluginScreenReportsOnceWithNoReceipt() {
        // A cancelled plugin screen gives one reply, marked not succeeded and holding no receipt
        // list at all.
        val (replies, _) = purchase(login(), 900, answer = false)
        val reply = replies.single()
        assertFalse(reply.getBoolean("isSucceed"))
        assertNull(reply.getTransactionReceiptsData())
    }

    @Test
    fun recreatedScreenDoesNotSendThePurchaseToThePluginAgain() {
        val session = login()
        val replies = mutableListOf<Bundle>()
        runBlocking {
            ServiceCommunication.payment(
                context, session, UUID.randomUUID(), "purchase", 1200, Locale.ENGLISH, UUID.randomUUID().toString(),
                "ORDER-7", true, false, false, true, 30, null
            ) { bundle -> replies += bundle }
        }
        // The screen is driven here instead of through deliverToPlugin, so that its first instance
        // can be destroyed while the plugin request is still open.
        val started = shadowOf(context).nextStartedActivity
        val first = Robolectric.buildActivity(CommunicationActivity::class.java, started)
        first.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        first.setup()
        val toPlugin = shadowOf(first.get()).nextStartedActivityForResult

        // A configuration change rebuilds the screen from its saved state while the plugin is open.
        val saved = Bundle()
        // Calling saveInstanceState between pause and stop fills saved, and the new instance is
        // built from it.
        first.pause().saveInstanceState(saved).stop().destroy()
        val again = Robolectric.buildActivity(CommunicationActivity::class.java, started)
        again.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        again.setup(saved)
        // The restored screen must not start the plugin request again; the next request is either
        // null or has another action.
        assertNotEquals(toPlugin.intent.action, shadowOf(again.get()).nextStartedActivityForResult?.intent?.action)

        val plugin = Robolectric.buildActivity(PluginActivity::class.java, Intent(toPlugin.intent)).create().get()
        // The answer reaches the new instance through its activity result registry under the first
        // request's code, as the system delivers it after recreation.
        again.get().activityResultRegistry.dispatchResult(
            toPlugin.requestCode, shadowOf(plugin).resultCode, shadowOf(plugin).resultIntent
        )
        ShadowLooper.idleMainLooper()
        // Exactly one reply is expected, and it must be a success, delivered by the restored
        // screen.
        assertTrue(replies.single().getBoolean("isSucceed"))
    }

    @Test
    fun answeredRequestIsNotReportedAgainWhenTheScreenCloses() {
        val (replies, _) = purchase(login(), 300)
        // An extra looper drain after the answer gives any second report a chance to arrive; the
        // count must still be one.
        ShadowLooper.idleMainLooper()
        assertEquals(1, replies.size)
    }
}
