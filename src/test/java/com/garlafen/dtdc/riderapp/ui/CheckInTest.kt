/*
 * Drives the home screen's check-in swipe in a fresh rider session per test and checks the result
 * both in the app's shared preferences and, where it matters, in the stub server's rider state. A
 * successful check-in is recognised by the waiting order's accept screen coming up. A refused one
 * is recognised by a snackbar or alert with the preference still false.
 */
package com.garlafen.dtdc.riderapp.ui

import android.location.Location
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderAcceptFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

// Check in from the home screen, refused without network and away from the hub.
@RunWith(RobolectricTestRunner::class)
class CheckInTest {
    private lateinit var session: RiderSession
    /**
     * A getter rather than a stored value, so each assertion reads the preference as it is after
     * the latest swipe.
     */
    private val checkedIn get() = RiderUtils.getSharedPrefs(session.app).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false)

    @Before
    fun setUp() {
        session = RiderSession("rider100", "secret100")
    }

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    @Test
    fun checkInShowsTheWaitingOfferAndNeedsTheNetwork() {
        val landing = session.openLanding()
        // Without network the swipe sends nothing and says so.
        session.offline()
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        // Runs the posted main-thread work so the snackbar text exists before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals(landing.getString(R.string.no_internet), landing.snackbar)
        assertFalse(checkedIn)
        // Back online, the second swipe on the same screen must reach the server, so the first
        // refusal left nothing stuck.
        session.online()

        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        // Checked in at the store with an order waiting: its offer comes up.
        val offer = landing.waitForScreen<DominoOrderAcceptFragment>()
        assertEquals("REF1001", offer.requireArguments().getString("current_order"))
        assertTrue(checkedIn)

        // The local flag alone could be set without a request; this confirms the stub server
        // recorded the check-in.
        assertTrue(session.server("riderState").getAsJsonObject("current_state").get("checked_in").asBoolean)
    }

    @Test
    fun checkInIsRefusedAwayFromTheHub() {
        val landing = session.openLanding()
        // Kept so the test can return the rider to the hub afterwards.
        val atHub = riderPosition!!
        // About a kilometre north of the hub: the rider is told so and stays out.
        riderPosition = Location(atHub).apply { latitude += 0.01 }
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(landing.getString(R.string.checkin_msg), alert.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertFalse(checkedIn)
        alert.dismiss()

        // Only the position changes between the refused and the accepted swipe, so the refusal is
        // tied to the distance.
        riderPosition = atHub
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        landing.waitForScreen<DominoOrderAcceptFragment>()
        assertTrue(checkedIn)
    }

    @Test
    fun checkInIsRefusedAwayFromTheHubOnAGermanDevice() {
        val deviceLocale = Locale.getDefault()
        // The device writes numbers with a decimal comma (1111,95 m).
        Locale.setDefault(Locale.GERMANY)
        try {
            val landing = session.openLanding()
            riderPosition = Location(riderPosition!!).apply { latitude += 0.01 }
            landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
            // A safe cast, so a missing dialog fails the message assertion instead of throwing a
            // cast error.
            val alert = ShadowDialog.getLatestDialog() as? AlertDialog
            assertEquals(landing.getString(R.string.checkin_msg), alert?.findViewById<TextView>(android.R.id.message)?.text?.toString())
            assertFalse(checkedIn)
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(deviceLocale)
        }
    }
}
