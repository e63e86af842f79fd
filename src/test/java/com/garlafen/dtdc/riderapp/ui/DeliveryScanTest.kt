package com.garlafen.dtdc.riderapp.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.BagScanItemViewBinding
import com.garlafen.dtdc.riderapp.databinding.PodImgItemViewBinding
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.dialogs.UndeliveredReasonsDialog
import com.garlafen.dtdc.riderapp.ui.fragments.DeliveryScanFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.PodFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// With the delivery scan flow on, the delivered swipe of an order with bags opens the delivery scan; the bag
// entered by hand is scanned and the delivery goes on to delivered. With proof-of-delivery photos on, the delivered swipe
// asks for the photos, which go out with the delivery. The scan's dialogs are made anew with the screen (a turned phone).
@RunWith(RobolectricTestRunner::class)
class DeliveryScanTest {
    private lateinit var session: RiderSession

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    private fun localStatus(ref: String) =
        AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber(ref).single().status

    /** rider200's session, the organisation having turned the delivery scan flow on (manual entry allowed) and the proof-of-delivery
     *  photos off (they would come after the scan); the login's settings sync stores it. */
    private fun scanFlowOn() {
        session = RiderSession("rider200", "secret200") { settings.addProperty("enable_pod_image", false)
            settings.add("ondemand_delivery_config", JsonParser.parseString("""{"enable_delivery_scan_flow": true, "allow_scan": true, "allow_manual_entry": true}""")) }
        waitFor("delivery scan flow on") { RiderUtils.getSharedPrefs(session.app).getBoolean("SHARED_PREF_ENABLE_DELIVERY_SCAN_FLOW", false) }
    }

    @Test
    fun theDeliveredSwipeScansTheOrdersBagsThenDelivers() {
        scanFlowOn()
        session.backend.orders.first { it.get("reference_number").asString == "REF2001" }.apply {
            add("hu_details", JsonParser.parseString("""[{"label": "Bag 1", "hu_number": "HU2001-1", "delivery_scan_required": true}]"""))
        }

        val landing = session.openLanding()
        val detail = landing.rideToTheGate()

        detail.swipe(R.id.slide_act)
        val scan = landing.waitForScreen<DeliveryScanFragment>()
        assertEquals("delivered swipe held back for the scan", "reachedgate", localStatus("REF2001"))
        // The bag's manual entry: the rider types its number.
        val enter = waitForValue("the bag's row") { allViews(scan.requireView()).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? BagScanItemViewBinding }?.btnEnterManually?.takeIf { it.isShown } }
        enter.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = landing.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_hu_number).setText("HU2001-1")
        dialog.findViewById<View>(R.id.btn_submit).performClick()

        landing.waitForScreen<DominoWayForStoreFragment>()
        assertEquals("delivered", localStatus("REF2001"))
        landing.forceRefresh()
        assertEquals("delivered", session.serverStatus("REF2001"))
    }

    @Test
    fun aFailedBagLeavesTheOrderUndelivered() {
        scanFlowOn()
        session.backend.orders.first { it.get("reference_number").asString == "REF2001" }.apply {
            add("hu_details", JsonParser.parseString("""[{"label": "Bag 1", "hu_number": "HU2001-1", "delivery_scan_required": true},
                {"label": "Bag 2", "hu_number": "HU2001-2", "delivery_scan_required": true}]"""))
        }

        val landing = session.openLanding()
        val detail = landing.rideToTheGate()
        detail.swipe(R.id.slide_act)
        val scan = landing.waitForScreen<DeliveryScanFragment>()
        // The rider types a bag's number in its row's manual entry; the dialog.
        fun enterByHand(bag: String, typed: String): View {
            waitForValue("$bag's row") { allViews(scan.requireView()).firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? BagScanItemViewBinding)
                ?.takeIf { it.bag?.huNumberBinding == bag }?.btnEnterManually?.takeIf { it.isShown } } }.performClick()
            ShadowLooper.idleMainLooper()
            val dialog = landing.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG")!!.requireView()
            dialog.findViewById<EditText>(R.id.et_hu_number).setText(typed)
            dialog.findViewById<View>(R.id.btn_submit).performClick()
            ShadowLooper.idleMainLooper()
            return dialog
        }
        enterByHand("HU2001-1", "HU2001-1")
        // The second bag is not the one at hand: its number is refused, the rider marks it undelivered and confirms the reason
        // dialog (no reason required; none listed).
        enterByHand("HU2001-2", "HU2001-9").findViewById<View>(R.id.btn_pick_failed).performClick()
        ShadowLooper.idleMainLooper()
        landing.supportFragmentManager.findFragmentByTag("REASON_FOR_DELIVERY")!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        ShadowLooper.idleMainLooper()

        // A failed bag without partial delivery: the order is not delivered, the rider gives the undelivered reason.
        assertEquals("order delivered although a bag failed", "reachedgate", localStatus("REF2001"))
        val reasons = detail.parentFragmentManager.findFragmentByTag("UndeliveredReasonsDialog") as UndeliveredReasonsDialog
        reasons.requireView().findViewById<RecyclerView>(R.id.reasonsList).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llReasonsListItem).performClick()
        reasons.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        landing.waitForScreen<DominoWayForStoreFragment>()
        assertEquals("attempted", localStatus("REF2001"))
        landing.forceRefresh()
        assertEquals("attempted", session.serverStatus("REF2001"))
    }

    @Test
    fun theDeliveredSwipeTakesTheProofOfDeliveryPhotoThenDelivers() {
        session = RiderSession("rider200", "secret200")
        // The login hands the seed's photo settings (one or two photos, mandatory, camera only) to the shared core's saver
        // off the main thread.
        waitFor("proof-of-delivery photos on") { session.prefs.getBoolean("SHARED_PREF_ENABLE_POD_IMAGE", false) }
        val landing = session.openLanding()
        landing.rideToTheGate().swipe(R.id.slide_act)
        val pod = landing.waitForScreen<PodFragment>().requireView()
        assertEquals("delivered swipe held back for the photos", "reachedgate", localStatus("REF2001"))
        assertEquals(View.GONE, pod.findViewById<View>(R.id.tvSkip).visibility)
        // The camera tile shows the camera icon and opens the camera itself, the gallery being barred.
        val photos = pod.findViewById<RecyclerView>(R.id.rvPodImages)
        val tile = DataBindingUtil.getBinding<PodImgItemViewBinding>(photos.findViewHolderForAdapterPosition(0)!!.itemView)!!.ivClickedImagePrev
        waitFor("the camera icon", clockMs = 20) { tile.drawable != null }
        landing.cameraTakesPhoto { tile.performClick() }
        waitFor("the photo shown") { photos.adapter!!.itemCount == 2 }
        pod.findViewById<View>(R.id.btnSave).performClick()

        landing.waitForScreen<DominoWayForStoreFragment>()
        assertEquals("delivered", localStatus("REF2001"))
        landing.forceRefresh()
        val delivered = session.backend.orders.single { it.get("reference_number").asString == "REF2001" }.getAsJsonArray("events")
            .map { it.asJsonObject }.single { it.get("type").asString == "DELIVERED" }
        val (code, body) = session.call("GET", delivered.getAsJsonArray("pod_image").single().asString)
        assertTrue("the photo uploaded to the server", code == 200 && body.isNotEmpty())
    }

    /** rider200 at REF2001's gate with the delivery scan of its one bag, HU2001-1, open; the bag's manual entry dialog. */
    private fun enterManuallyAtTheGate(): DominoMainLandingActivity {
        scanFlowOn()
        session.backend.orders.first { it.get("reference_number").asString == "REF2001" }.apply {
            add("hu_details", JsonParser.parseString("""[{"label": "Bag 1", "hu_number": "HU2001-1", "delivery_scan_required": true}]"""))
        }
        val landing = session.openLanding()
        landing.rideToTheGate().swipe(R.id.slide_act)
        val scan = landing.waitForScreen<DeliveryScanFragment>()
        waitForValue("the bag's row") { allViews(scan.requireView()).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? BagScanItemViewBinding }?.btnEnterManually?.takeIf { it.isShown } }.performClick()
        ShadowLooper.idleMainLooper()
        return landing
    }

    @Test
    fun theManualEntryDialogKeepsItsBagWhenTheScreenIsMadeAnew() {
        enterManuallyAtTheGate()
        // The rider turns the phone: the landing screen is made anew, the dialog with it.
        val turned = session.landing!!.recreate().get()
        ShadowLooper.idleMainLooper()
        val dialog = turned.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG")!!.requireView()
        // It still knows the bag and the flow: the bag's number is taken and the dialog closes.
        assertEquals(turned.getString(R.string.mark_undeliver), dialog.findViewById<TextView>(R.id.btn_pick_failed).text.toString())
        dialog.findViewById<EditText>(R.id.et_hu_number).setText("HU2001-1")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, dialog.findViewById<EditText>(R.id.et_hu_number).error)
        assertEquals(null, turned.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG"))
    }

    @Test
    fun theReasonDialogIsMadeAnewWithTheScreen() {
        val landing = enterManuallyAtTheGate()
        // The bag at hand is not this one: the rider marks it undelivered, then turns the phone with the reason dialog open.
        val enter = landing.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG")!!.requireView()
        enter.findViewById<EditText>(R.id.et_hu_number).setText("HU2001-9")
        enter.findViewById<View>(R.id.btn_submit).performClick()
        enter.findViewById<View>(R.id.btn_pick_failed).performClick()
        ShadowLooper.idleMainLooper()
        landing.supportFragmentManager.findFragmentByTag("REASON_FOR_DELIVERY")!!

        val turned = session.landing!!.recreate().get()
        ShadowLooper.idleMainLooper()
        val reason = turned.supportFragmentManager.findFragmentByTag("REASON_FOR_DELIVERY")!!.requireView()
        assertEquals("Reason for " + turned.getString(R.string.manual_entry_failed), reason.findViewById<TextView>(R.id.tv_reasonForHeading).text.toString())
    }
}
