package com.garlafen.dtdc.riderapp.ui

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.BagScanItemViewBinding
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.AppSettingHandler
import com.garlafen.dtdc.riderapp.ui.fragments.DeliveryScanFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderDetailFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoWayForStoreFragment
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

// Job 10: with the delivery scan flow on, the delivered swipe of an order with bags opens the delivery scan; the bag
// entered by hand is scanned and the delivery goes on to delivered.
@RunWith(RobolectricTestRunner::class)
class DeliveryScanTest {
    private lateinit var session: RiderSession

    @After
    fun tearDown() {
        if (::session.isInitialized) session.close()
    }

    private fun localStatus(ref: String) =
        AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber(ref).single().status

    @Test
    fun theDeliveredSwipeScansTheOrdersBagsThenDelivers() {
        session = RiderSession("rider200", "secret200")
        // The organisation turns the delivery scan flow on (manual entry allowed); the settings sync stores it.
        session.backend.settings.add("ondemand_delivery_config", JsonParser.parseString(
            """{"enable_delivery_scan_flow": true, "allow_scan": true, "allow_manual_entry": true}"""))
        AppSettingHandler.syncSharedCoreSettings()
        waitFor("delivery scan flow on") { RiderUtils.getSharedPrefs(session.app).getBoolean("SHARED_PREF_ENABLE_DELIVERY_SCAN_FLOW", false) }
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
}
