package com.garlafen.dtdc.riderapp.functional

import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rider-state sync: an event stored while offline (as the order screens store it) is sent by the
 * RiderStateHandler that Koin hands out, removed from the pending store, and the server's answer
 * becomes the local state.
 */
@RunWith(RobolectricTestRunner::class)
class RiderStateSyncTest {

    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        val (stub, baseUrl) = RiderStub.start()
        backend = stub
        RiderStub.pointAppAt(app, baseUrl)
        RiderStub.login(app, baseUrl)
        RiderApplication.riderService.updateDutyStatusOn(HeaderGenerator.createHeaderMap(app), DutyStatus("0"),
            RiderUtils.getSharedPrefs(app).getString("USER_LOGIN_RIDER_ID", "")).execute()
        AppDatabase.getInstance(app).clearAllTables()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun anEventStoredOfflineIsSentAndNoLongerPending() {
        updateRiderStateEvent(app, RiderStateEvent("ORDER_ACCEPTED", listOf("REF1001"), "tx-accept-1",
            System.currentTimeMillis(), 12.96, 77.6, null))
        val handler = GlobalContext.get().get<RiderStateHandler>()
        assertTrue(handler.isEventPendingForSync())

        handler.syncRiderEvents("refresh")

        assertEquals("refresh", RiderStub.await { handler.logoutOrRefreshListener.value?.takeIf { it.isNotEmpty() } })
        assertFalse(handler.isEventPendingForSync())
        val orders = AppDatabase.getInstance(app).currentOrderDAO()
        assertEquals("accepted", RiderStub.await { orders.getOrderByRefNumber("REF1001")?.status?.takeIf { it == "accepted" } })
    }
}
