/*
 * Each test seeds an in-memory Room AppDatabase with CurrentOrder objects that Gson parses from
 * JSON and converts to rows. It then runs one use case against the database and reads the outcome
 * back from the database, the preferences, a LocalStore or the returned value. Suspending use
 * cases run under runBlocking on the test thread. Where a use case needs a LocalStore, the test
 * supplies a small inline one.
 */
package com.garlafen.dtdc.riderapp.usecase

import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.convertCurrentOrderListToCurrentOrderDataItemList
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.imageNotUploaded
import com.garlafen.dtdc.riderapp.network.NetworkService
import com.garlafen.dtdc.riderapp.root.repo.EditOrderRepository
import com.garlafen.dtdc.riderapp.usecase.appflow.ConsentCodeVerificationUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.domain.UpdatePieceQCStatusUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.orders.FetchCurrentOrdersUseCaseImpl
import com.garlafen.dtdc.riderapp.usecase.sortinghu.HuForScanUseCaseImpl
import com.garlafen.payment.qrCode.model.PaymentStatusResponse
import com.garlafen.payment.qrCode.model.TransactionResponse
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.appflow.interactor.steps.otp.ConsentCodeVerificationUseCase
import io.garlafen.appflow.interactor.steps.qualitycheck.UpdatePieceQCStatusUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The rider app's own use cases over its Room store: payment resume, HU scan list, pickup by shelf, QC result,
 * consent code; the rider-state post's check for images not yet uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RiderUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * In memory, so each test starts empty. allowMainThreadQueries lets DAO calls run on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val prefs = UserSharedPref(context)

    /**
     * Closing discards the in-memory data along with the database.
     */
    @After
    fun close() = db.close()

    private fun order(json: String): CurrentOrder = Gson().fromJson(json, CurrentOrder::class.java)

    /**
     * Orders are converted to database rows and inserted in one call, in the order given.
     */
    private fun store(vararg orders: CurrentOrder) =
        db.currentOrderDAO().insertCurrentOrders(orders.toList().convertCurrentOrderListToCurrentOrderDataItemList())

    @Test
    fun createdQrPaymentIsStoredOnTheOrderAndResumedFromIt() {
        store(order("""{"reference_number":"REF1","order_number":"O1","status":"reachedgate","task_type":"DELIVERY"}"""))
        // The callback works over the same database and preferences the assertions read.
        val callback = PaymentModuleCallbackImpl(db, prefs)
        // No order in payment yet: nothing to resume.
        assertNull(callback.fetchPaymentInformation())
        // The stored reference REF1 ties the payment calls below to the order seeded above.
        prefs.putValue(SHARED_PREF_ORDER_REFERENCE_NUMBER, "REF1")

        // The QR string, the 300-second expiry, the PENDING status and the expiry timestamp are
        // the values expected back after resuming.
        callback.onPaymentCreated(TransactionResponse(referenceId = "UPI_QR", response = PaymentStatusResponse(
            "SUCCESS", null, "upi://pay?tr=REF1", 300L, null, "PENDING", 1_700_000_300_000L, false, null, true)))

        val resumed = callback.fetchPaymentInformation()!!
        assertEquals("upi://pay?tr=REF1", resumed.qrData)
        assertEquals(300L, resumed.qrExpiryTimeSeconds)
        assertEquals("PENDING", resumed.payment_status)
        assertEquals(1_700_000_300_000L, resumed.qr_expiry_timestamp)

        // A later status only moves the status; the QR stays for the resumed screen.
        callback.onPaymentSuccess(TransactionResponse(referenceId = "UPI_QR", response = PaymentStatusResponse(
            "SUCCESS", null, null, null, null, "SUCCESS", null, true, null, true)))
        assertEquals("SUCCESS", callback.fetchPaymentInformation()!!.payment_status)
        // The second response carried a null QR string and a null expiry, yet the stored QR is
        // read back unchanged.
        assertEquals("upi://pay?tr=REF1", callback.fetchPaymentInformation()!!.qrData)
    }

    @Test
    fun bulkScanFoldsHusIntoOneBinPerBulkNumberAndKeepsOtherIndividualHus() {
        // Four HUs: A and B share bulk number B1, C has an empty bulk number, and D carries only a
        // pickup scan flag under B2.
        val o = order("""{"reference_number":"REF2","order_number":"O2","status":"startbike","task_type":"DELIVERY","delivery_bulk_scan_required":true,
            "hu_details":[{"label":"A","hu_number":"H1","bulk_number":"B1","delivery_scan_required":true},
                          {"label":"B","hu_number":"H2","bulk_number":"B1","delivery_scan_required":true},
                          {"label":"C","hu_number":"H3","bulk_number":"","delivery_scan_required":true},
                          {"label":"D","hu_number":"H4","bulk_number":"B2","pickup_scan_required":true}]}""")

        // The input pairs the order list with the flow name, and exactly one order is expected
        // back.
        val result = HuForScanUseCaseImpl(db).invoke(Pair(arrayListOf(o), "DELIVERY_SCAN_FLOW")).get()!!.single().huDetails!!

        // One bin per bulk number, numbered per order; H3 has no bulk number, so its own serial makes
        // a bin and it is not listed again on its own; D needs no delivery scan of its own.
        assertEquals(listOf("BIN 1" to "B1", "A" to "H1", "B" to "H2", "BIN 2" to "H3", "BIN 3" to "B2"),
            result.map { it.label to it.huNumberBinding })
        // Trace: B1 gives BIN 1 followed by its two HUs (true, false, false). BIN 2 for H3 and BIN
        // 3 for B2 stand alone with no HU rows after them (true, true).
        assertEquals(listOf(true, false, false, true, true), result.map { it.isBulkObject })
        // Without bulk scanning only HUs that need their own scan in this flow are kept.
        val individual = HuForScanUseCaseImpl(db).invoke(Pair(arrayListOf(o), "PICKUP_SCAN_FLOW")).get()!!.single().huDetails!!
        // Only D has pickup_scan_required, and no bins appear in this flow despite
        // delivery_bulk_scan_required.
        assertEquals(listOf("H4"), individual.map { it.huNumberBinding })
    }

    @Test
    fun pickupOrdersAreGroupedByShelfWithTheirPacks() {
        // R3 is only accepted, and its pack P4 on S1 is expected to be left out of S1's packs.
        store(
            order("""{"reference_number":"R1","order_number":"OR1","status":"picking_process_started","task_type":"DELIVERY",
                "pieces_detail":[{"quantity":"2","menu_description":"Tea"}],
                "pack_details":[{"description":"Box","reference_number":"P1","storage_location":"S1"},
                                {"description":"Bag","reference_number":"P2","storage_location":"S2"}]}"""),
            order("""{"reference_number":"R2","order_number":"OR2","status":"picking_process_started","task_type":"DELIVERY",
                "pieces_detail":[{"quantity":"1","menu_description":"Cake"}],
                "pack_details":[{"description":"Box","reference_number":"P3","storage_location":"S1"}]}"""),
            order("""{"reference_number":"R3","order_number":"OR3","status":"accepted","task_type":"DELIVERY",
                "pack_details":[{"description":"Box","reference_number":"P4","storage_location":"S1"}]}""")
        )
        // Always returns the default and keeps nothing, so the use case sees only default
        // settings.
        val localStore = object : LocalStore {
            override fun <T> getValue(key: String, defaultValue: T): T = defaultValue
            override fun <T> putValue(key: String, value: T) {}
            override fun clear() {}
        }

        // associateBy keeps the last entry for a repeated shelf, so the checks rely on one entry
        // per shelf.
        val shelves = FetchCurrentOrdersUseCaseImpl(db, localStore).invoke().associateBy { it.storageLocation }

        assertEquals(setOf("S1", "S2"), shelves.keys)
        // References are joined with a comma and space, in the order the orders were stored.
        assertEquals("R1, R2", shelves["S1"]!!.referenceNumber)
        assertEquals(listOf("P1", "P3"), shelves["S1"]!!.packs!!.map { it.packReferenceNumber })
        // S1 holds R1 (one piece line, quantity 2) and R2 (one line, quantity 1). The expected 2
        // counts piece lines, not the quantity sum of 3.
        assertEquals(2, shelves["S1"]!!.piecesCount)
        assertEquals("R1", shelves["S2"]!!.referenceNumber)
    }

    @Test
    fun anOrderWithTwoPacksOnOneShelfCountsItsPiecesOnce() {
        store(order("""{"reference_number":"R1","order_number":"OR1","status":"picking_process_started","task_type":"DELIVERY",
            "pieces_detail":[{"quantity":"2","menu_description":"Tea"},{"quantity":"1","menu_description":"Cake"},{"quantity":"1","menu_description":"Bun"}],
            "pack_details":[{"description":"Box","reference_number":"P1","storage_location":"S1"},
                            {"description":"Bag","reference_number":"P2","storage_location":"S1"}]}"""))
        val localStore = object : LocalStore {
            override fun <T> getValue(key: String, defaultValue: T): T = defaultValue
            override fun <T> putValue(key: String, value: T) {}
            override fun clear() {}
        }

        // Three piece lines with quantities 2, 1 and 1 give 3: lines counted once per order, not 6
        // for two packs or 4 by quantity. single() also requires both packs to form one shelf.
        assertEquals(3, FetchCurrentOrdersUseCaseImpl(db, localStore).invoke().single().piecesCount)
    }

    @Test
    fun qcResultOfOnePieceIsWrittenBackToTheOrderFoundByConsignmentId() {
        // C9 identifies the order. PC1 requires QC with quantity 2; PC2 has no QC flag.
        store(order("""{"reference_number":"REFQ","order_number":"OQ","status":"reachedgate","task_type":"DELIVERY","consignment_id":"C9",
            "pieces_detail":[{"reference_number":"PC1","quantity":"2","qc_required":true},{"reference_number":"PC2","quantity":"1"}]}"""))
        // Backed by a map, so what ObdOtpUtil writes can be read back below.
        val localStore = object : LocalStore {
            private val values = mutableMapOf<String, Any?>()
            @Suppress("UNCHECKED_CAST")
            override fun <T> getValue(key: String, defaultValue: T): T = (values[key] ?: defaultValue) as T
            override fun <T> putValue(key: String, value: T) { values[key] = value }
            override fun clear() = values.clear()
        }
        val obdOtpUtil = ObdOtpUtil(localStore)
        val network = Retrofit.Builder().baseUrl("http://localhost/").build().create(NetworkService::class.java)

        runBlocking {
            UpdatePieceQCStatusUseCaseImpl(db, obdOtpUtil, EditOrderRepository(db, network))
                .invoke(UpdatePieceQCStatusUseCase.Input("C9", "PC1", status = "PASS", quantity = "1", isOtpVerified = true))
        }

        val pieces = db.currentOrderDAO().getOrderByRefNumber("REFQ")!!.pieceDetails!!
        // PC1 takes PASS and quantity 1 from the input in place of its 2. PC2 is untouched.
        assertEquals(listOf("PASS" to "1", null to "1"), pieces.map { it.qcStatus to it.quantity })
        // isOtpVerified marked PC1 verified, so of the two pieces asked about only PC2 is
        // returned.
        assertEquals(listOf("PC2"), obdOtpUtil.getUnverifiedPieces("REFQ", setOf("PC1", "PC2")))
    }

    @Test
    fun consentCodeIsCheckedAgainstTheStoredOrder() {
        store(order("""{"reference_number":"REFC","order_number":"OC","status":"reachedgate","task_type":"DELIVERY","consent_code":"4321"}"""))
        val verify = ConsentCodeVerificationUseCaseImpl(db)
        // Wraps the suspending call so each check reads as a plain call.
        fun check(ref: String?, otp: String?) = runBlocking { verify(ConsentCodeVerificationUseCase.Input(ref, otp)) }

        // A success carries the boolean, and a failure carries errorData instead.
        assertEquals(true, check("REFC", "4321").getOrNull())
        assertEquals(false, check("REFC", "1234").getOrNull())
        // A wrong length, a missing entry or an order without a code fail with a message, not false.
        assertEquals("Input length mismatch", check("REFC", "43210").errorData?.errorMessage)
        // A blank entry counts as missing.
        assertEquals("No input found", check("REFC", " ").errorData?.errorMessage)
        // No order OTHER is stored, so no code is found.
        assertEquals("Consent code not found", check("OTHER", "4321").errorData?.errorMessage)
    }

    @Test
    fun aChecklistPhotoStillOnTheDeviceHoldsTheRiderStatePostBack() {
        // The events differ only in the checklist image's url.
        fun event(url: String) = RiderStateEvent("DELIVERED", listOf("REFQ"), "tx-qc", 1L, null, null, null,
            checkListData = listOf(Gson().fromJson("""{"checklist_type":"ORDER","flow_type":"DELIVERY","checklist":[
                {"action_id":"q1","type":"question","status":"done","output":{"action_id":"q1","option_type":"single",
                 "questionDescription":["Seal intact?"],"answers":[{"code":"yes"}],
                 "image_capture_details":[{"name":"seal","url":"$url"}]}}]}""", JsonObject::class.java)))

        // The on-device path counts as not uploaded, while the https url does not.
        assertTrue(listOf(event("/data/user/0/app/files/seal.jpg")).imageNotUploaded())
        assertFalse(listOf(event("https://files.example/seal.jpg")).imageNotUploaded())
    }
}
