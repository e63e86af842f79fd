package com.garlafen.dtdc.riderapp.ui

import android.location.Location
import android.location.LocationManager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.models.FirebaseLiveTrackModel
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// The auto-swipes at the hub: the location service starts the bike once a rider with orders rides out of the hub,
// and marks a returning rider back at the store on arrival.
@RunWith(RobolectricTestRunner::class)
class HubAutoSwipeTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    /** Rider 200 (an order picked up at hub HUB2) logged in under the organisation's geofence settings [geo], which takes a fix every second. */
    private fun login(key: String, geo: String, seed: StubBackend.() -> Unit = {}) {
        // Without the seed's proof-of-delivery photos (DeliveryScanTest takes them).
        session = RiderSession("rider200", "secret200") { settings.add("geofence_config", JsonParser.parseString("""{"$key": $geo}"""))
            settings.addProperty("enable_pod_image", false); locationIntervals("gps_sampling_interval" to 1000); seed() }
        // The login hands the geofence settings to the shared core's saver off the main thread.
        waitFor("the geofence settings") { session.prefs.getString("SHARED_PREF_GEO_CONFIG", "")!!.contains(key) }
        landing = session.openLanding()
    }

    /** [metres] north of the hub. */
    private fun fromHub(metres: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = session.prefs.getString("SHARED_PREF_HUB_LAT", "")!!.toDouble() + metres / 111_195
        longitude = session.prefs.getString("SHARED_PREF_HUB_LNG", "")!!.toDouble()
        accuracy = 5f
    }

    /** The location service the check-in started, while [ride] feeds it GPS fixes a minute apart. */
    private fun tracking(ride: ((Location) -> Unit) -> Unit) {
        val gps = session.app.getSystemService(LocationManager::class.java)
        waitFor("the location service") { FirebaseService.isRunning }
        var minutes = 0L
        ride {
            minutes++
            it.time = System.currentTimeMillis() + minutes
            it.elapsedRealtimeNanos = TimeUnit.MINUTES.toNanos(minutes)
            shadowOf(gps).simulateLocation(it)
            idle()
        }
    }

    private fun serverOrder(ref: String): JsonObject = session.backend.orders.single { it.get("reference_number").asString == ref }

    @Test
    fun ridingOutOfTheHubStartsTheBike() {
        // Started between 100 m and a kilometre from the hub; the live map shows which fix the service has taken.
        login("startbike", """{"auto_swipe": true, "auto_swipe_distance": 100, "geofence": true, "geofence_distance": 1000}""") {
            settings.addProperty("update_firebase_coordinates", true) }
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        landing.waitForScreen<DominoOrderListFragment>()
        val away = fromHub(300.0)
        tracking { fix ->
            // The service took its first fix at the hub, where the rider checked in.
            waitFor("the fix at the hub on the live map") {
                (FirebaseDatabase.getInstance().values["org-demo<>HUB2<>RIDER200"] as FirebaseLiveTrackModel?)?.lt == riderPosition!!.latitude }
            fix(away)
            waitFor("the bike started on the server") { session.serverStatus("REF2001") == "startbike" }
        }
        landing.waitForScreen<DominoOrderDetailFragment>()
        // Started where the rider had left the hub, not at the hub.
        val started = serverOrder("REF2001").getAsJsonArray("events").map { it.asJsonObject }.single { it.get("type").asString == "START_BIKE" }
        assertEquals(away.latitude, started.get("lat").asDouble, 1e-9)
        assertTrue(started.get("auto_swipe").asBoolean)
    }

    @Test
    fun aReturningRiderArrivingAtTheHubIsBackAtTheStore() {
        login("backtostore", """{"auto_swipe": true, "auto_swipe_distance": 100}""")
        val detail = landing.rideToTheGate()
        tracking { fix ->
            // Delivered two kilometres out, then back within 100 m of the hub.
            riderPosition = fromHub(2000.0).also(fix)
            detail.swipe(R.id.slide_act)
            landing.waitForScreen<DominoWayForStoreFragment>()
            fix(fromHub(50.0))
            waitFor("back at the store on the server") {
                session.server("riderState").getAsJsonObject("current_state").get("worker_status").asString == "in_store" }
        }
        landing.waitForScreen<DominoOrderListFragment>()
        assertEquals("delivered", serverOrder("REF2001").get("status").asString)
        assertEquals(landing.getString(R.string.automated_back_to_store_message), ShadowToast.getTextOfLatestToast())
    }
}
