package com.garlafen.dtdc.riderapp.ui

import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.dialogs.UndeliveredReasonsDialog
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderAcceptFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderReviewFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.PaytmQrCodeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.QrCodeExpiredFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// An offer accepted or rejected, the orders taken out, delivered (prepaid; cash,
// card or QR at the door; with a discount) or not delivered with a reason, the way back to the store (reached only near
// the hub), then check-out;
// and the auto-swipe: the location service marks the gate reached at the door.
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    private fun checkIn(user: String, password: String, seed: StubBackend.() -> Unit = {}) {
        // Without the seed's proof-of-delivery photos (DeliveryScanTest takes them).
        session = RiderSession(user, password) { settings.addProperty("enable_pod_image", false); seed() }
        landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
    }

    private fun localStatus(ref: String) =
        AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber(ref).single().status

    /** Rider 200's order made cash on delivery: 250 to collect at the door. */
    private fun StubBackend.cashOnDelivery(): JsonObject = orders.single { it.get("reference_number").asString == "REF2001" }
        .apply { addProperty("is_cod", true); addProperty("cod_amount", 250.0) }

    private fun serverPayment(ref: String) = session.backend.orders.single { it.get("reference_number").asString == ref }
        .getAsJsonArray("payment_details").single().asJsonObject

    private fun cashForm(detail: DominoOrderDetailFragment): View {
        waitFor("cash form") { detail.childFragmentManager.findFragmentByTag("fragment_payment_cash_details")?.view != null }
        return detail.childFragmentManager.findFragmentByTag("fragment_payment_cash_details")!!.requireView()
    }

    /** Rider 200 at the door of the cash order, paying by QR: the order screen and the code it shows. */
    private fun qrAtTheDoor(): Pair<DominoOrderDetailFragment, PaytmQrCodeFragment> {
        checkIn("rider200", "secret200") { cashOnDelivery(); settings.addProperty("show_paytm_ondemand", true) }
        startBike()
        val detail = reachGate()
        detail.requireView().findViewById<View>(R.id.pll).performClick()
        detail.swipe(R.id.slide_act)
        return detail to landing.waitForScreen<PaytmQrCodeFragment>()
    }

    private fun startBike() = landing.waitForScreen<DominoOrderListFragment>().swipe(R.id.slide_act_start_bike)

    private fun reachGate(): DominoOrderDetailFragment {
        val detail = landing.waitForScreen<DominoOrderDetailFragment>()
        // The gate is locked for a while after the start (a minute unless the organisation says otherwise): the ride.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        detail.swipe(R.id.slide_act)
        waitFor("reached gate") { localStatus(detail.requireArguments().getString("current_order")!!) == "reachedgate" }
        // Delivery is locked for a while after the gate (a minute unless the organisation says otherwise).
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        return detail
    }

    @Test
    fun anOfferIsAcceptedAndItsCashTakenAtTheDoor() {
        checkIn("rider100", "secret100")
        session.offline()
        landing.waitForScreen<DominoOrderAcceptFragment>().swipe(R.id.slide_act)
        ShadowLooper.idleMainLooper()
        assertEquals(landing.getString(R.string.no_internet), landing.snackbar)
        assertEquals("pickup_awaited", session.serverStatus("REF1001"))
        session.online()

        landing.waitForScreen<DominoOrderAcceptFragment>().swipe(R.id.slide_act)
        val list = landing.waitForScreen<DominoOrderListFragment>()
        assertEquals("accepted", session.serverStatus("REF1001"))
        waitFor("both orders listed") { list.requireView().findViewById<RecyclerView>(R.id.order_list_recycler_vie).adapter?.itemCount == 2 }
        // An order started minutes ago on the server shows the minutes left of its 30-minute promise.
        val left = waitForValue("the first order's time") { list.requireView().findViewById<RecyclerView>(R.id.order_list_recycler_vie)
            .findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_left_time)?.text?.toString() }
        assertTrue(left, Regex("(\\d+) Min left to Deliver").matchEntire(left.trim())?.groupValues?.get(1)?.toInt() in 1..30)

        startBike()
        val ongoing = landing.waitForScreen<OngoingOrdersListFragment>().requireView().findViewById<RecyclerView>(R.id.order_list_recycler_view)
        assertEquals("startbike", session.serverStatus("REF1001"))
        // The first order by priority is the one the rider can open.
        waitFor("ongoing orders") { ongoing.findViewHolderForAdapterPosition(0) != null }
        ongoing.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_main_relative).performClick()
        val detail = reachGate()
        assertEquals("REF1001", detail.requireArguments().getString("current_order"))
        detail.swipe(R.id.slide_act)
        // The cash form comes up with the amount due; adding it completes the delivery.
        waitFor("cash form") { detail.childFragmentManager.findFragmentByTag("fragment_payment_cash_details")?.view != null }
        val form = detail.childFragmentManager.findFragmentByTag("fragment_payment_cash_details")!!.requireView()
        assertEquals("450.0", form.findViewById<TextView>(R.id.etEnterCashAmount).text.toString())
        form.findViewById<View>(R.id.btAdd).performClick()
        waitFor("delivered") { localStatus("REF1001") == "delivered" }

        landing.forceRefresh()
        val credits = session.server("CashSettlement/v2/codTasks", "{}").getAsJsonObject("data").getAsJsonArray("data")
            .map { it.asJsonObject }.filter { it.get("reference_number").asString == "REF1001" }
        assertEquals(listOf(450.0), credits.map { it.get("amount").asDouble })
    }

    @Test
    fun aRejectedOfferLeavesTheRider() {
        checkIn("rider100", "secret100")
        landing.waitForScreen<DominoOrderAcceptFragment>().swipe(R.id.undeliveredSlideBtn)
        val list = landing.waitForScreen<DominoOrderListFragment>()
        assertNull(session.serverStatus("REF1001"))
        waitFor("the accepted order listed") { list.requireView().findViewById<RecyclerView>(R.id.order_list_recycler_vie).adapter?.itemCount == 1 }
    }

    @Test
    fun aPrepaidOrderIsDeliveredThenTheRiderReturnsAndChecksOut() {
        checkIn("rider200", "secret200")
        startBike()
        val detail = reachGate()
        detail.swipe(R.id.slide_act)
        val way = landing.waitForScreen<DominoWayForStoreFragment>()
        assertEquals("delivered", localStatus("REF2001"))

        // Back at the store (unlocked a minute after the delivery): the stored delivery goes out with the return. The seed's
        // organisation checks that the rider is within 500 m of the hub, where the location service's last fix puts him.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        val gps = session.app.getSystemService(LocationManager::class.java)
        // A fix [metres] north of the hub, [minute] minutes into the ride (the service takes fixes a minute apart).
        val fromHub = { metres: Double, minute: Long -> Location(riderPosition).apply { latitude += metres / 111_195; accuracy = 5f
            time = System.currentTimeMillis() + minute; elapsedRealtimeNanos = TimeUnit.MINUTES.toNanos(minute) } }
        waitFor("the reached-store check on") { session.prefs.getBoolean("SHARED_PREF_BACK_TO_STORE_BOOLEAN", false) }
        waitFor("the location service the check-in started") { FirebaseService.isRunning }
        // Two kilometres out the swipe is refused and the rider told so; 50 m from the hub it counts.
        shadowOf(gps).simulateLocation(fromHub(2000.0, 1))
        idle()
        way.swipe(R.id.slide_act)
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == landing.getString(R.string.checkin_msg) })
        assertTrue(landing.screen is DominoWayForStoreFragment)
        shadowOf(gps).simulateLocation(fromHub(50.0, 2))
        idle()
        way.swipe(R.id.slide_act)
        val list = landing.waitForScreen<DominoOrderListFragment>()
        assertEquals("delivered", session.backend.orders.single { it.get("reference_number").asString == "REF2001" }.get("status").asString)

        assertTrue(FirebaseService.isRunning)
        list.requireView().findViewById<View>(R.id.tv_checkout).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        landing.waitForScreen<DominoPPHHomeFragment>()
        assertFalse(RiderUtils.getSharedPrefs(session.app).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", true))
        assertFalse(session.server("riderState").getAsJsonObject("current_state").get("checked_in").asBoolean)
        // The check-out ends the location tracking the check-in started.
        waitFor("the location service stopped") { !FirebaseService.isRunning }
    }

    @Test
    fun anOrderNotDeliveredNeedsAReason() {
        checkIn("rider200", "secret200")
        startBike()
        val detail = reachGate()
        detail.swipe(R.id.undeliveredSlideBtn)
        ShadowLooper.idleMainLooper()
        val reasons = detail.parentFragmentManager.findFragmentByTag("UndeliveredReasonsDialog") as UndeliveredReasonsDialog
        val confirm = reasons.requireView().findViewById<Button>(R.id.btnConfirm)
        // No reason picked: the dialog stays and the order is still at the gate.
        confirm.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("reachedgate", localStatus("REF2001"))

        val list = reasons.requireView().findViewById<RecyclerView>(R.id.reasonsList)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llReasonsListItem).performClick()
        confirm.performClick()
        landing.waitForScreen<DominoWayForStoreFragment>()
        assertEquals("attempted", localStatus("REF2001"))

        landing.forceRefresh()
        assertEquals("attempted", session.serverStatus("REF2001"))
        assertEquals("Wrong address", session.backend.orders.single { it.get("reference_number").asString == "REF2001" }.get("failure_reason").asString)
    }

    @Test
    fun cashOnDeliveryIsTakenByCard() {
        checkIn("rider200", "secret200") { cashOnDelivery(); settings.addProperty("ondemand_enable_card_payment", true) }
        // The login hands the card setting to the shared core's saver off the main thread.
        waitFor("card payment on") { session.prefs.getBoolean("SHARED_PREF_ENABLE_CARD_PAYMENT", false) }
        startBike()
        val detail = reachGate()
        detail.swipe(R.id.slide_act)
        val form = cashForm(detail)
        form.findViewById<View>(R.id.radio_Card).performClick()
        form.findViewById<View>(R.id.btAdd).performClick()
        landing.waitForScreen<DominoWayForStoreFragment>()
        landing.forceRefresh()
        assertEquals("card", serverPayment("REF2001").get("cod_collection_mode").asString)
    }

    @Test
    fun aDiscountAtTheDoorLowersTheCashTaken() {
        checkIn("rider200", "secret200") {
            // A discount for a late order is allowed on this order at any time after its promise.
            cashOnDelivery().add("ondemand_discount", JsonParser.parseString("""{"tsg": {"allow": true, "discount": 0, "min_duration": 0, "max_duration": 4000000000}}"""))
            settings.add("tsg_discount_reasons", JsonParser.parseString("""[{"reasonId": "tsg-1", "name": "Order late"}]"""))
        }
        startBike()
        val detail = reachGate()
        detail.requireView().findViewById<View>(R.id.tsgTextView).performClick()
        idle()
        val discount = landing.supportFragmentManager.findFragmentByTag("TSG_DIALOG")!!.requireView()
        discount.findViewById<RecyclerView>(R.id.reasonsList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.llReasonsListItem).performClick()
        discount.findViewById<EditText>(R.id.etTsgAmount).setText("50")
        discount.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        detail.swipe(R.id.slide_act)
        val form = cashForm(detail)
        assertEquals("200.0", form.findViewById<TextView>(R.id.etEnterCashAmount).text.toString())
        form.findViewById<View>(R.id.btAdd).performClick()
        landing.waitForScreen<DominoWayForStoreFragment>()
        landing.forceRefresh()
        assertEquals(200.0, serverPayment("REF2001").get("cod_amount").asDouble, 0.0)
        val delivered = session.backend.orders.single { it.get("reference_number").asString == "REF2001" }.getAsJsonArray("events").last().asJsonObject
        assertEquals(50.0, delivered.getAsJsonObject("discount").get("discount_amount").asDouble, 0.0)
    }

    @Test
    fun aLateOrdersDiscountIsTheOneTheOrderCarries() {
        checkIn("rider200", "secret200") {
            cashOnDelivery().add("ondemand_discount", JsonParser.parseString("""{"late": {"allow": true, "discount": 30, "min_duration": 0, "max_duration": 4000000000}}"""))
            settings.add("late_discount_reasons", JsonParser.parseString("""[{"reasonId": "late-1", "name": "Rider late"}]"""))
        }
        startBike()
        val detail = reachGate()
        detail.requireView().findViewById<View>(R.id.lateDiscountTextView).performClick()
        idle()
        val late = landing.supportFragmentManager.findFragmentByTag("LATE_DISCOUNT_DIALOG")!!.requireView()
        late.findViewById<RecyclerView>(R.id.reasonsList).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.llReasonsListItem).performClick()
        late.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        detail.swipe(R.id.slide_act)
        assertEquals("220.0", cashForm(detail).findViewById<TextView>(R.id.etEnterCashAmount).text.toString())
    }

    @Test
    fun cashOnDeliveryIsPaidByQrAndTheOrderDeliveredFromTheReview() {
        val qr = qrAtTheDoor().second
        // Unpaid, the status check keeps the rider on the code; the customer then pays it.
        qr.swipe(R.id.paytmQrCheckPaymentBtn)
        idle()
        assertTrue(landing.screen is PaytmQrCodeFragment)
        assertEquals(200, session.call("POST", "RiderApp/payment/upi/validateUsingRRN", """{"referenceNumber": "REF2001", "bankRRN": "123456"}""").first)
        qr.swipe(R.id.paytmQrCheckPaymentBtn)
        val paid = waitForValue("payment success") { ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Payment Success" } }
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        landing.waitForScreen<DominoOrderReviewFragment>().swipe(R.id.deliveredSlider)
        waitFor("delivered") { localStatus("REF2001") == "delivered" }
        landing.forceRefresh()
        assertEquals("paytm", serverPayment("REF2001").get("cod_collection_mode").asString)
    }

    @Test
    fun aQrCancelledBeforePaymentReturnsToTheOrder() {
        val (detail, qr) = qrAtTheDoor()
        qr.requireView().findViewById<View>(R.id.paytmQrCancelBtn).performClick()
        assertEquals(detail, landing.waitForScreen<DominoOrderDetailFragment>())
        assertEquals("reachedgate", localStatus("REF2001"))
        val payment = session.call("POST", "RiderApp/payment/getPaymentStatus", """{"referenceNumber": "REF2001"}""").second
        assertEquals("CANCELLED", JsonParser.parseString(payment).asJsonObject.getAsJsonObject("data").get("payment_status").asString)
    }

    @Test
    fun anExpiredQrIsReplacedByANewOne() {
        val expiring = qrAtTheDoor().second
        // The code is good for the organisation's five minutes.
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS)
        landing.waitForScreen<QrCodeExpiredFragment>().requireView().findViewById<View>(R.id.qrExpiryGenerateNewBtn).performClick()
        waitFor("a new code") { landing.screen.let { it is PaytmQrCodeFragment && it !== expiring } }
    }

    @Test
    fun atTheCustomersDoorTheLocationServiceMarksTheGateReached() {
        checkIn("rider200", "secret200") {
            orders.single { it.get("reference_number").asString == "REF2001" }.getAsJsonObject("location")
                .apply { addProperty("lat", 12.98); addProperty("lng", 77.62) }
            settings.add("geofence_config", JsonParser.parseString("""{"reachedgate": {"auto_swipe": true, "auto_swipe_distance": 100}}"""))
            // The organisation takes a fix every second.
            locationIntervals("gps_sampling_interval" to 1000)
        }
        // The login hands the geofence settings to the shared core's saver off the main thread.
        waitFor("the geofence settings") { session.prefs.getString("SHARED_PREF_GEO_CONFIG", "")!!.contains("reachedgate") }
        startBike()
        landing.waitForScreen<DominoOrderDetailFragment>()
        // The location service the check-in started, and a GPS fix 20 m from the door, a minute on.
        waitFor("the location service") { FirebaseService.isRunning }
        shadowOf(session.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.98; longitude = 77.6202; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = TimeUnit.MINUTES.toNanos(1) })
        waitFor("the gate reached on the server") { session.serverStatus("REF2001") == "reachedgate" }
        assertEquals("reachedgate", localStatus("REF2001"))
    }
}
