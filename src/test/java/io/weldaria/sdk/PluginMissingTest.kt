/*
 * Checks that a purchase through GarlafenPayment, with no plugin app on the device, first starts
 * GoogleInstallActivity and then reports one failure once that screen is closed with nothing done.
 * The purchase call starts the screen asynchronously, so the test polls Robolectric's
 * started-activity queue, drives the screen's lifecycle by hand, and then polls the main looper
 * until the listener has recorded an outcome. Both waits share one 10-second deadline.
 */
package io.weldaria.sdk

import android.os.Looper
import com.garlafen.payment.GarlafenPayment
import io.weldaria.sdk.install.GoogleInstallActivity
import io.weldaria.sdk.utils.enums.PurchaseFailure
import io.weldaria.sdk.utils.enums.StatusCheckError
import io.weldaria.sdk.utils.enums.TransactionData
import io.weldaria.sdk.utils.listeners.PurchaseListener
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With no plugin app on the device a purchase opens the store install screen; leaving it unpaid fails the purchase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PluginMissingTest {

    @Test
    fun purchaseWithoutPluginAsksToInstallThenFails() {
        val app = RuntimeEnvironment.getApplication()
        // Collects whatever either callback gives, so the final assertion also proves that exactly
        // one outcome arrived and that it was not an approval.
        val outcome = mutableListOf<Any>()
        GarlafenPayment.getWeldaRiaInstance(app).purchase(
            amount = 45000, customerReferenceNumber = "REF1001", enableReversal = true, finishTimeOut = 30,
            listener = object : PurchaseListener {
                override fun onPurchaseApproved(transactionData: TransactionData) { outcome += transactionData }
                override fun onPurchaseFailed(purchaseFailure: PurchaseFailure) { outcome += purchaseFailure }
            })
        // The activity can start after purchase returns, so this may be null at first; the loop
        // sleeps and drains the main looper until it appears or the deadline passes.
        var started = shadowOf(app).nextStartedActivity
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(app).nextStartedActivity
        }
        // The !! fails with a NullPointerException if nothing started before the deadline.
        assertEquals(GoogleInstallActivity::class.java.name, started!!.component?.className)

        val install = Robolectric.buildActivity(GoogleInstallActivity::class.java, started)
        // GoogleInstallActivity gets an AppCompat theme before setup because the plain Application
        // configured above provides none.
        install.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        install.setup()
        // Finishing without installing anything stands for the user leaving the store screen; the
        // lifecycle is then run down to destroy, as the system would do after finish.
        install.get().finish()
        install.pause().stop().destroy()
        // idleFor also advances the looper clock by 100 ms on each pass, so delayed posts run as
        // well as ready ones; this loop uses the same deadline as the first one.
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Exactly one outcome is expected: the status failure carrying NOT_INSTALLED, with no
        // approval before or after it.
        assertEquals(listOf(PurchaseFailure.InvalidStatus(listOf(StatusCheckError.NOT_INSTALLED))), outcome)
    }
}
