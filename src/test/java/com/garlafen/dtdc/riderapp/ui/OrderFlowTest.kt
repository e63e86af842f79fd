package com.garlafen.dtdc.riderapp.ui

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.dialogs.UndeliveredReasonsDialog
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderAcceptFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OngoingOrdersListFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Jobs 8 and 9 and the check-out of job 7: an offer accepted or rejected, the orders taken out, delivered (prepaid, or
// cash at the door) or not delivered with a reason, the way back to the store, then check-out.
@RunWith(RobolectricTestRunner::class)
class OrderFlowTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    private fun checkIn(user: String, password: String) {
        session = RiderSession(user, password)
        landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
    }

    private fun localStatus(ref: String) =
        AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber(ref).single().status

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

        // Back at the store (unlocked a minute after the delivery): the stored delivery goes out with the return.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        way.swipe(R.id.slide_act)
        val list = landing.waitForScreen<DominoOrderListFragment>()
        assertEquals("delivered", session.backend.orders.single { it.get("reference_number").asString == "REF2001" }.get("status").asString)

        list.requireView().findViewById<View>(R.id.tv_checkout).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        landing.waitForScreen<DominoPPHHomeFragment>()
        assertFalse(RiderUtils.getSharedPrefs(session.app).getBoolean("RIDER_STATE_RESPONSE_CHECKED_IN", true))
        assertFalse(session.server("riderState").getAsJsonObject("current_state").get("checked_in").asBoolean)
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
}
