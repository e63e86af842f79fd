package com.garlafen.dtdc.riderapp.ui

import android.location.Location
import android.location.LocationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.functional.VitalDataHandling
import com.garlafen.dtdc.riderapp.models.FirebaseLiveTrackModel
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderAcceptFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.LocationTroubleShootFragment
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.garlafen.dtdc.riderapp.worker.workTag
import com.google.firebase.database.FirebaseDatabase
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// For a rider checked in from the home screen: location troubleshooting from the drawer, live tracking and
// vital stats from the location service, and the open-app reminder.
@RunWith(RobolectricTestRunner::class)
class CheckedInRiderTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    private fun checkIn(seed: StubBackend.() -> Unit = {}) {
        session = RiderSession(beforeLogin = seed)
        landing = session.openLanding()
        // The check-in's fix at the hub was taken a minute ago.
        riderPosition = riderPosition!!.apply { time = System.currentTimeMillis() - 60_000 }
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        // Checked in: the waiting offer comes up.
        landing.waitForScreen<DominoOrderAcceptFragment>()
    }

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    @Test
    fun locationTroubleshootRefreshRestartsTheTracking() {
        checkIn()
        val troubleshoot = landing.openFromDrawer(NavigationMenuUtil.NAV_LOCATION_TROUBLESHOOT) as LocationTroubleShootFragment
        // The last fix is a minute old, so the location shows as outdated until a refresh.
        assertEquals(true, troubleshoot.binding.locationOutdated)
        session.startedServices()
        troubleshoot.binding.btnRefresh.performClick()
        idle()
        assertEquals(false, troubleshoot.binding.locationOutdated)
        assertTrue(FirebaseService::class.java.name in session.startedServices())
    }

    @Test
    fun leavingTheAppInStoreSchedulesTheOpenAppReminderAndComingBackCancelsIt() {
        checkIn()
        assertEquals("in_store", session.prefs.getString("RIDER_STATE_RESPONSE_WORKER_STATUS", ""))
        val work = WorkManager.getInstance(session.app)
        fun states() = work.getWorkInfosByTag(workTag).get().map { it.state }
        session.landing!!.pause()
        waitFor("the reminder enqueued", clockMs = 20) { WorkInfo.State.ENQUEUED in states() }
        session.landing!!.resume()
        waitFor("the reminder cancelled", clockMs = 20) { states().all { it == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun theLocationServiceSendsTheRidersFixToTheLiveMapAndTheVitalStats() {
        // The organisation takes a fix and sends the vital stats every second.
        checkIn { settings.addProperty("update_firebase_coordinates", true)
            locationIntervals("gps_sampling_interval" to 1000, "vitalstats_interval" to 1000) }
        val vitalsTaken = VitalDataHandling.lastVitalStatsUpdateTime
        // The check-in started the location service; a minute on, its GPS has the rider some 70 metres further,
        // past the 50-metre move the service asks its fixes to be apart.
        waitFor("the location service") { FirebaseService.isRunning }
        shadowOf(session.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.9721; longitude = 77.5950; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = TimeUnit.MINUTES.toNanos(1) })
        waitFor("the fix on the live map") {
            (FirebaseDatabase.getInstance().values["org-demo<>HUB1<>RIDER100"] as FirebaseLiveTrackModel?)?.lt == 12.9721 }
        waitFor("the vital stats taken by the server") { VitalDataHandling.lastVitalStatsUpdateTime > vitalsTaken }
    }
}
