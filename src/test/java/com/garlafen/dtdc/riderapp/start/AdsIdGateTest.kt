package com.garlafen.dtdc.riderapp.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.RiderSession
import com.garlafen.dtdc.riderapp.ui.waitFor
import com.garlafen.dtdc.riderapp.ui.waitForValue
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import io.garlafen.permissionhandler.AdsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The advertising-id gate: the landing screen asks for the advertising id; where the device has none (no Play services
// here) the gate opens, and its Try Again finds Play services missing; the id it gives back once the device has one is kept.
@RunWith(RobolectricTestRunner::class)
class AdsIdGateTest {
    private val session = RiderSession()

    @After
    fun tearDown() = session.close()

    @Test
    fun withoutAnAdvertisingIdTheLandingOpensTheGate() {
        val landing = session.openLanding()
        val ask = waitForValue("advertising-id gate") { shadowOf(landing).nextStartedActivityForResult }.intent
        assertEquals(AdsActivity::class.java.name, ask.component?.className)

        val gate = Robolectric.buildActivity(AdsActivity::class.java, ask).setup().get()
        val message = gate.findViewById<TextView>(R.id.tvMessageSecondary)
        assertTrue(message.text.toString(), message.isShown && message.text.contains("not available"))
        val retry = gate.findViewById<Button>(R.id.btnPrimary)
        assertEquals("Try Again", retry.text.toString())
        retry.performClick()
        waitFor("the second look-up") { gate.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        // Play services cannot be reached: the gate sends the rider to the Play Store.
        assertEquals("Open Play Store", retry.text.toString())
        assertEquals("", session.prefs.getString("SHARED_PREF_ADS_ID", ""))

        shadowOf(landing).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("ads_id", "ad-id-1"))
        assertEquals("ad-id-1", RiderUtils.getSharedPrefs(session.app).getString("SHARED_PREF_ADS_ID", ""))
    }
}
