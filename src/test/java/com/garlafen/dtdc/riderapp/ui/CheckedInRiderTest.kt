package com.garlafen.dtdc.riderapp.ui

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.LocationTroubleShootFragment
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.garlafen.dtdc.riderapp.worker.workTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 21 and 28 for a rider checked in from the home screen: location troubleshooting from the drawer, and the open-app reminder.
@RunWith(RobolectricTestRunner::class)
class CheckedInRiderTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    @Before
    fun setUp() {
        session = RiderSession()
        landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        waitFor("the rider checked in") { session.prefs.getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", false) }
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun locationTroubleshootRefreshRestartsTheTracking() {
        val troubleshoot = landing.openFromDrawer(NavigationMenuUtil.NAV_LOCATION_TROUBLESHOOT) as LocationTroubleShootFragment
        // No fix has been stored, so the location shows as outdated until a refresh.
        assertEquals(true, troubleshoot.binding.locationOutdated)
        session.startedServices()
        troubleshoot.binding.btnRefresh.performClick()
        idle()
        assertEquals(false, troubleshoot.binding.locationOutdated)
        assertTrue(FirebaseService::class.java.name in session.startedServices())
    }

    @Test
    fun leavingTheAppInStoreSchedulesTheOpenAppReminderAndComingBackCancelsIt() {
        assertEquals("in_store", session.prefs.getString("RIDER_STATE_RESPONSE_WORKER_STATUS", ""))
        val work = WorkManager.getInstance(session.app)
        fun states() = work.getWorkInfosByTag(workTag).get().map { it.state }
        session.landing!!.pause()
        waitFor("the reminder enqueued", clockMs = 20) { WorkInfo.State.ENQUEUED in states() }
        session.landing!!.resume()
        waitFor("the reminder cancelled", clockMs = 20) { states().all { it == WorkInfo.State.CANCELLED } }
    }
}
