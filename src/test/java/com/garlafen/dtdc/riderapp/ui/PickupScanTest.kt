package com.garlafen.dtdc.riderapp.ui

import android.view.View
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.PickUpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 10: pickup scanning is taken up again from the rider state in which it started, and its swipe completes the pickup.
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
        session.server("onDemand/onDuty", "{}")
        session.server("riderState", """{"checkout": false, "events": [
            {"type": "ORDER_ACCEPTED", "reference_number_array": ["REF1001"], "transaction_id": "t-1", "timestamp": 1},
            {"type": "PICKING_PROCESS_STARTED", "reference_number_array": ["REF1002"], "transaction_id": "t-2", "timestamp": 2}]}""")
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
}
