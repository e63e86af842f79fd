package com.garlafen.dtdc.riderapp.ui

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OrderHistoryFragment
import com.garlafen.dtdc.riderapp.utils.ScreenLoader
import com.garlafen.dtdc.riderapp.utils.ScreenTags
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil as Nav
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

// The landing screen's drawer holds the entries the rider's settings and duty turn on, and its home screen follows the rider state.
@RunWith(RobolectricTestRunner::class)
class LandingDrawerTest {
    private lateinit var session: RiderSession

    @Before
    fun setUp() {
        session = RiderSession("rider100", "secret100")
    }

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    /** Rider-state events as the rider's other device sends them to the server. */
    private fun send(vararg events: Pair<String, List<String>>) {
        val body = events.mapIndexed { i, (type, refs) ->
            """{"type": "$type", "reference_number_array": [${refs.joinToString { "\"$it\"" }}], "transaction_id": "t-$type-$i", "timestamp": ${System.currentTimeMillis()}}"""
        }
        val answer = session.server("riderState", """{"checkout": false, "events": [${body.joinToString()}]}""")
        assertEquals(answer.toString(), 0, answer.getAsJsonArray("unsuccessful_transaction_ids").size())
    }

    @Test
    fun offDutyTheRiderLandsOnHomeWithTheEntriesTheSettingsTurnOn() {
        // The landing screen opens as the login ends; the login hands the settings to the shared core's saver off the main thread,
        // and the drawer takes them as they are saved, without a check-in.
        val landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>()
        // On in the seed's settings: returnable assets, chat, login history, finance, performance, payout, worker credits,
        // invoices, help-desk notifications, customer care.
        waitFor("the entries the settings turn on in ${landing.drawerIds}") { landing.drawerIds.containsAll(listOf(Nav.NAV_RETURNABLE_ASSETS,
            Nav.NAV_ORDER_HISTORY_ID, Nav.NAV_PROFILE_ID, Nav.NAV_CHAT, Nav.NAV_LOGIN_HOURS_HISTORY_ID, Nav.NAV_FINANCE, Nav.NAV_PERFORMANCE_ID,
            Nav.NAV_PAYOUT_ID, Nav.NAV_COD_SETTLEMENT_ID, Nav.NAV_TRANSACTION_HISTORY_ID, Nav.NAV_INVOICE, Nav.NAV_FORCE_REFRESH_ID,
            Nav.NAV_SYNC_STATUS_ID, Nav.NAV_NOTIFICATIONS, Nav.NAV_CUSTOMER_CARE_ID)) }
        val ids = landing.drawerIds
        assertEquals(Nav.NAV_HOME_ID, ids.first())
        assertEquals(Nav.NAV_LOGOUT_ID, ids.last())
        // Shifts only for PPO riders, the download only for a version newer than this one, troubleshooting only on duty.
        assertFalse(ids.toString(), ids.any { it in listOf(Nav.NAV_SHIFTS_ID, Nav.NAV_DOWNLOAD_LATEST_APP_ID, Nav.NAV_LOCATION_TROUBLESHOOT) })
        // Without network the force refresh says so and the screen stays.
        session.offline()
        landing.openFromDrawer(Nav.NAV_FORCE_REFRESH_ID)
        ShadowLooper.idleMainLooper()
        assertEquals(landing.getString(R.string.no_internet), landing.snackbar)
        assertTrue(landing.screen is DominoPPHHomeFragment)
    }

    @Test
    fun theHomeScreenAndTheDrawerFollowTheRiderState() {
        val landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>()
        // On duty at the store, the waiting offer accepted on the rider's other device: the order list, and troubleshooting in the drawer.
        session.server("onDemand/onDuty", "{}")
        send("ORDER_ACCEPTED" to listOf("REF1001"))
        landing.forceRefresh()
        landing.waitForScreen<DominoOrderListFragment>()
        waitFor("troubleshooting in ${landing.drawerIds}") { landing.drawerIds.takeLast(2) == listOf(Nav.NAV_LOCATION_TROUBLESHOOT, Nav.NAV_LOGOUT_ID) }

        // Both orders picked up and the bike started: out for delivery with two orders, the ongoing list.
        send("PICKUP_COMPLETED" to listOf("REF1001", "REF1002"), "START_BIKE" to listOf("REF1001", "REF1002"))
        // A refresh still running from the order list's start can answer with the state before these events: the rider refreshes again.
        waitFor("the ongoing list") { landing.screen is OngoingOrdersListFragment || run { landing.forceRefresh(); false } }

        // On another drawer screen a new state leaves that screen; Home then shows the state's screen: one delivered, the other's detail.
        landing.openFromDrawer(Nav.NAV_ORDER_HISTORY_ID)
        landing.waitForScreen<OrderHistoryFragment>()
        send("DELIVERED" to listOf("REF1002"))
        landing.forceRefresh()
        waitFor("REF1002 delivered here") { AppDatabase.getInstance(landing).currentOrderDAO().currentOrdersByNotStatus("delivered").none { it.referenceNumber == "REF1002" } }
        ShadowLooper.idleMainLooper()
        assertTrue(landing.screen is OrderHistoryFragment)
        landing.openFromDrawer(Nav.NAV_HOME_ID)
        assertEquals("REF1001", landing.waitForScreen<DominoOrderDetailFragment>().requireArguments().getString("current_order"))

        // Both delivered: the way back to the store.
        send("DELIVERED" to listOf("REF1001"))
        landing.forceRefresh()
        landing.waitForScreen<DominoWayForStoreFragment>()
    }

    @Test
    fun withPickupAndDeliveryTheWayBackToTheStoreShowsTheOrderListWhenTheStateIsRefused() {
        val landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>()
        // Once the login's settings are saved, pickup and delivery is turned on.
        waitFor("the settings saved") { Nav.NAV_CUSTOMER_CARE_ID in landing.drawerIds }
        session.prefs.edit().putBoolean("SHARED_PREF_ENABLE_PICKUP_DELIVERY", true).commit()
        // The rider's session ends elsewhere as the way back to the store comes up: its rider-state fetch is refused.
        assertEquals(200, session.call("POST", "RiderApp/logout", "{}").first)
        ScreenLoader.loadScreenForTag(android.util.Pair(ScreenTags.REACH_STORE, ""), landing)
        landing.waitForScreen<DominoOrderListFragment>()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
