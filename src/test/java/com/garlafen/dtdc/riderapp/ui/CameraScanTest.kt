package com.garlafen.dtdc.riderapp.ui

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.BagScanItemViewBinding
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderListFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.PickUpFragment
import com.garlafen.dtdc.riderapp.ui.fragments.ScanFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.garlafen.scanninglib.ScanResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// On the pickup screen the bag's scan button opens the camera scan; the code the camera reads reaches the
// pickup, and a bag that will not scan is failed with a reason and a photo taken through the image picker.
@RunWith(RobolectricTestRunner::class)
class CameraScanTest {
    private lateinit var session: RiderSession
    private lateinit var landing: DominoMainLandingActivity

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    /** The organisation's pickup settings, then the pickup screen of REF1002 with its one bag, and its scan button tapped. */
    private fun openCameraScan(pickupConfig: String): Pair<PickUpFragment, ScanFragment> {
        session = RiderSession("rider100", "secret100") { settings.add("ondemand_pickup_config", JsonParser.parseString(pickupConfig)) }
        // What the manifest's MlKitInitProvider does as a device starts the app (Robolectric runs no providers).
        MlKitContext.initializeIfNeeded(session.app)
        // The login hands the pickup settings to the shared core's saver off the main thread.
        waitFor("pickup scan on") { session.prefs.getBoolean("ALLOW_SCAN", false) }
        session.backend.orders.first { it.get("reference_number").asString == "REF1002" }
            .add("hu_details", JsonParser.parseString("""[{"label": "Bag 1", "hu_number": "HU1002-1", "pickup_scan_required": true}]"""))
        landing = session.openLanding()
        landing.waitForScreen<DominoPPHHomeFragment>()
        session.pickingStarted()
        landing.forceRefresh()
        var pickup = landing.waitForScreen<PickUpFragment>()
        // The rider taps the bag's scan button until the scan screen opens: the landing's own start and the refresh each
        // reload the rider state, and the later one can rebuild the pickup screen under the first tap.
        waitFor("the scan screen from the bag's scan button") {
            (landing.screen as? PickUpFragment)?.let { pickup = it }
            pickup.view?.let { view -> allViews(view).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? BagScanItemViewBinding }
                ?.btnScan?.takeIf { it.isShown }?.performClick() }
            idle()
            landing.screen is ScanFragment
        }
        return pickup to landing.waitForScreen<ScanFragment>()
    }

    /** The camera stand-in: the barcode the reader decoded goes to the scanner's analyser, as ML Kit's success listener hands it on. */
    private fun ScanFragment.cameraReads(code: String) {
        val module = ScanFragment::class.java.getDeclaredField("scannerModule").apply { isAccessible = true }.get(this)!!
        val analyser = waitForValue("the camera set up") { module.javaClass.getDeclaredField("qrImageAnalyser").apply { isAccessible = true }.get(module) }
        analyser.javaClass.getDeclaredMethod("debounceResultListener", ScanResult::class.java).apply { isAccessible = true }
            .invoke(analyser, ScanResult.Success(code))
        idle()
    }

    /** The bag as the pickup event that reached the server carries it. */
    private fun serverBag(): JsonObject = session.server("riderState").getAsJsonObject("current_state").getAsJsonArray("current_orders")
        .map { it.asJsonObject }.single { it.get("reference_number").asString == "REF1002" }.getAsJsonArray("events")
        .map { it.asJsonObject }.single { it.get("type").asString == "PICKUP_COMPLETED" }.getAsJsonArray("hu_details").single().asJsonObject

    private fun PickUpFragment.swipeToPickedUp() {
        waitFor("picked-up swipe") { requireView().findViewById<View>(R.id.slideAct).isShown }
        swipe(R.id.slideAct)
        waitFor("pickup completed at the server") { session.serverStatus("REF1002") == "pickup_completed" }
        landing.waitForScreen<DominoOrderListFragment>()
    }

    @Test
    fun theBagsCodeReadByTheCameraScansTheBagAndThePickupCompletes() {
        val (pickup, scan) = openCameraScan("""{"allow_scan": true}""")
        // Another bag's code is refused and the camera stays open.
        scan.cameraReads("HU9999-9")
        assertEquals("Validation failed. Please scan correctly", ShadowToast.getTextOfLatestToast())
        assertTrue(landing.screen is ScanFragment)

        idle(2_100) // the analyser takes a new code once its 2 s pause is over
        scan.cameraReads("HU1002-1")
        pickup.swipeToPickedUp()
        assertEquals("success", serverBag().get("status").asString)
        assertEquals("Scan", serverBag().get("scan_type").asString)
    }

    @Test
    fun aBagThatWillNotScanIsFailedWithAReasonAndAPhotoFromTheCamera() {
        val (pickup, scan) = openCameraScan("""{"allow_scan": true, "allow_partial_order_pickup": true, "failure_reason_required": true,
            "failure_image_required": true, "scan_timer_duration": 3, "reasons": {"scan_failed": ["Label torn"], "manual_entry_failed": [], "manual_pickup": [], "not_manual_pickup": []}}""")
        // The pickup-failed button opens once the scan's countdown is over.
        val failed = scan.requireView().findViewById<View>(R.id.btn_pickup_failed)
        assertTrue(failed.isShown && !failed.isEnabled)
        idle(3_100)
        failed.performClick()
        idle()
        val reason = waitForValue("reason dialog") { landing.supportFragmentManager.findFragmentByTag("REASON_FOR_PICKUP")?.view }
        reason.findViewById<RadioGroup>(R.id.rg_reason).getChildAt(0).let { (it as RadioButton).isChecked = true }
        reason.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("select a image", ShadowToast.getTextOfLatestToast())

        // The camera app the picker hands over to.
        landing.cameraTakesPhoto {
            reason.findViewById<View>(R.id.btn_upload_image).performClick()
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 0, 0) } // "Take photo"
        }
        val shown = reason.findViewById<TextView>(R.id.tv_uploaded_img_name)
        waitFor("photo shown") { shown.isShown }
        reason.findViewById<View>(R.id.btn_confirm).performClick()

        // Partial pickup: the failed bag leaves the pickup to be completed; the event carries the reason and the uploaded photo.
        pickup.swipeToPickedUp()
        val bag = serverBag()
        assertEquals("failure", bag.get("status").asString)
        assertEquals("Label torn", bag.get("failure_reason").asString)
        val (code, body) = session.call("GET", bag.get("image").asString)
        assertTrue("the photo uploaded to the server", code == 200 && body.isNotEmpty())
    }
}
