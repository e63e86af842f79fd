package com.garlafen.dtdc.riderapp.functional

import android.graphics.BitmapFactory
import android.net.Uri
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.models.DominoImagetypeModel
import com.garlafen.dtdc.riderapp.models.DutyStatus
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.usecase.image.imageupload.ImageCompressionAndUploadUseCase
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import io.garlafen.stubbackend.StubBackend
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.GraphicsMode

/**
 * Rider-state sync: an event stored while offline (as the order screens store it) is sent by the
 * RiderStateHandler that Koin hands out, removed from the pending store, and the server's answer
 * becomes the local state. A photo the rider hands in goes to the server compressed, as the sync's photos go.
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aGalleryPhotoIsUploadedAsItsCompressedCopy() {
        // A gallery photo: a content uri, with no file at its path (Robolectric's MediaStore reads it as a 100 x 100 picture).
        val uri = Uri.parse("content://media/external/images/media/7")

        val url = runBlocking { GlobalContext.get().get<ImageCompressionAndUploadUseCase>()
            .invoke(ImageCompressionAndUploadUseCase.Input(app, uri, DominoImagetypeModel("cod", "settlement"))) }.get()

        val uploaded = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()
        assertEquals(100, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)?.width)
    }
}
