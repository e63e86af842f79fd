package com.garlafen.dtdc.riderapp.ui

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.PickUpFragment
import com.google.gson.JsonParser
import io.garlafen.location.LocationModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Pickup scanning is taken up again from the rider state in which it started, and its swipe completes the pickup
// (away from the hub, with the geofence warning on, only after a warning).
@RunWith(RobolectricTestRunner::class)
class PickupScanTest {
    private lateinit var session: RiderSession

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    @Test
    fun anOrderWhosePickupScanningStartedOpensThePickupScreenAndItsSwipeCompletesThePickup() {
        session = RiderSession("rider100", "secret100")
        val landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>()
        // Meanwhile, on the server: the rider is on duty, took the offer and began scanning the other order.
        session.pickingStarted()
        assertEquals("picking_process_started", session.serverStatus("REF1002"))

        landing.forceRefresh()
        val pickup = landing.waitForScreen<PickUpFragment>()
        assertEquals(landing.getString(R.string.picking_up_started), pickup.tag)

        // No bags to scan: the swipe that completes the pickup is offered at once; the server hears of it and the order list follows.
        assertEquals(View.VISIBLE, pickup.requireView().findViewById<View>(R.id.slideAct).visibility)
        pickup.swipe(R.id.slideAct)
        waitFor("pickup completed at the server") { session.serverStatus("REF1002") == "pickup_completed" }
        landing.waitForScreen<DominoOrderListFragment>()
    }

    @Test
    fun aPickupCompletedAwayFromTheHubIsWarnedOf() {
        session = RiderSession("rider100", "secret100") {
            settings.add("geofence_config", JsonParser.parseString("""{"pickup_completed": {"display_warning": true, "geofence_distance": 500}}"""))
        }
        // The login hands the geofence settings to the shared core's saver off the main thread.
        waitFor("the geofence settings") { session.prefs.getString("SHARED_PREF_GEO_CONFIG", "")!!.contains("pickup_completed") }
        val landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>()
        session.pickingStarted()
        landing.forceRefresh()
        landing.waitForScreen<PickUpFragment>()

        // The location service the app starts for the checked-in rider takes a fix about a kilometre north of the hub.
        val gps = session.app.getSystemService(LocationManager::class.java)
        waitFor("the location service") { FirebaseService.isRunning }
        val atHub = riderPosition!!
        fun standAt(position: Location) {
            // The ride takes longer than the service's interval between fixes.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
            riderPosition = Location(position).apply { time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() }
            shadowOf(gps).simulateLocation(riderPosition)
            waitFor("the fix cached") { LocationModule.getCacheLocation(session.app).latitude == position.latitude }
        }
        standAt(Location(atHub).apply { latitude += 0.01 })
        landing.waitForScreen<PickUpFragment>().swipe(R.id.slideAct)
        val warning = waitForValue("the warning") { landing.supportFragmentManager.findFragmentByTag("SuspiciousEventDialog")?.view }
        assertEquals(landing.getString(R.string.pickupstarted_at_wrong_location_message, landing.getString(R.string.pickup_completed_suspicious).lowercase()),
            warning.findViewById<TextView>(R.id.tvSuspiciousEventDialogDescription).text.toString())
        warning.findViewById<View>(R.id.btnNo).performClick()
        idle()
        assertEquals("picking_process_started", session.serverStatus("REF1002"))

        // Back at the hub the swipe completes the pickup.
        standAt(atHub)
        landing.waitForScreen<PickUpFragment>().swipe(R.id.slideAct)
        waitFor("pickup completed at the server") { session.serverStatus("REF1002") == "pickup_completed" }
        assertEquals(null, landing.supportFragmentManager.findFragmentByTag("SuspiciousEventDialog"))
    }
}
