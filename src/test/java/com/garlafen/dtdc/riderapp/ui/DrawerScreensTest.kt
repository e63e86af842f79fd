package com.garlafen.dtdc.riderapp.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.db_helpers.DBHelper
import com.garlafen.dtdc.riderapp.databinding.BagScanItemViewBinding
import com.garlafen.dtdc.riderapp.databinding.FragmentPerformanceBinding
import com.garlafen.dtdc.riderapp.ui.fragments.additionalDetailsFragment.DominoAdditionalDetailsFragment
import com.garlafen.dtdc.riderapp.root.viewmodel.SupportViewModel
import com.garlafen.dtdc.riderapp.service.UploadDataService
import com.garlafen.dtdc.riderapp.ui.fragments.ActivityTimelineFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoCodFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPerformanceFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoProfileFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoSyncStatusFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoTransactionHistoryFragment
import com.garlafen.dtdc.riderapp.ui.fragments.HelpDeskNotificationFragment
import com.garlafen.dtdc.riderapp.ui.fragments.OrderHistoryFragment
import com.garlafen.dtdc.riderapp.ui.fragments.ReturnableAssetsFragment
import com.garlafen.dtdc.riderapp.ui.fragments.ScoreFragment
import com.garlafen.dtdc.riderapp.ui.fragments.SupportFragment
import com.garlafen.dtdc.riderapp.ui.fragments.loginHoursFragment.DominoLoginHoursFragment
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonParser
import io.garlafen.chat.ui.chatlist.ChatListActivity
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

// Jobs 12 to 19 and 23 (job 20: InvoiceTest): each drawer entry (the profile's, with the ID card on, the additional details) of a logged-in rider opens its screen, which shows and changes the stub backend's data.
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    /** The server's data as a test changes it before the login. */
    private var seed: StubBackend.() -> Unit = {}
    private val session by lazy { RiderSession(beforeLogin = seed) }
    private val landing by lazy { session.openLanding() }

    @After
    fun tearDown() = session.close()

    private fun View.list(id: Int): RecyclerView = findViewById(id)
    private val RecyclerView.count get() = adapter?.itemCount ?: -1
    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position laid out") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun changePassword(profile: DominoProfileFragment, password: String, confirmation: String): android.app.Dialog {
        profile.requireView().findViewById<View>(R.id.btn_change_pass).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.chang_et_pass).setText(password)
        dialog.findViewById<EditText>(R.id.chang_et_pass_confirm).setText(confirmation)
        dialog.findViewById<View>(R.id.chang_btn_change_pass).performClick()
        return dialog
    }

    private fun loginWorks(password: String) =
        session.call("POST", "RiderApp/login", """{"username":"rider100","password":"$password"}""", null).first == 200

    @Test
    fun profileShowsTheRiderAndChangesThePasswordOnlyWhenConfirmed() {
        val profile = landing.openFromDrawer(NavigationMenuUtil.NAV_PROFILE_ID) as DominoProfileFragment
        val view = profile.requireView()
        waitFor("the rider's name") { view.findViewById<TextView>(R.id.tv_employee_name).text.toString() == "Asha Rider" }
        assertEquals("HUB1", view.findViewById<TextView>(R.id.tv_store_id).text.toString())

        // A confirmation that differs is refused on the screen and nothing is sent.
        val refused = changePassword(profile, "newpass1", "newpass2")
        assertEquals("Wrong Password", refused.findViewById<EditText>(R.id.chang_et_pass_confirm).error?.toString())
        idle(50)
        assertTrue(loginWorks("secret100"))

        changePassword(profile, "newpass1", "newpass1")
        waitFor("the new password to work") { loginWorks("newpass1") }
    }

    @Test
    fun withTheIdCardOnProfileOpensTheAdditionalDetailsAndTheIdCard() {
        seed = { settings.addProperty("show_rider_id_card", true) }
        val details = landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_ADDITIONAL_ID) as DominoAdditionalDetailsFragment
        val view = details.requireView()
        assertEquals("Asha Rider", view.findViewById<TextView>(R.id.tvRiderNameIDCard).text.toString())
        // The details tab: the rider's phone and address as the login gave them.
        val phone = waitForValue("the details tab", clockMs = 20) { allViews(view).firstOrNull { it.id == R.id.tvMobileNumberIDCard } as TextView? }
        assertEquals("9000000100", phone.text.toString())
        assertEquals("5 Rose Street", allViews(view).filterIsInstance<TextView>().single { it.id == R.id.tvAddress }.text.toString())

        view.findViewById<View>(R.id.tvIdCard).performClick()
        val card = ShadowDialog.getLatestDialog()
        assertTrue(card.isShowing)
        assertEquals(listOf("Asha Rider", "RIDER100", "HUB1", "9000000100"), listOf(R.id.tvRiderNameIDCard, R.id.tvRiderCodeIDCard,
            R.id.tvHubNameIDCard, R.id.tvMobileNumberIDCard).map { card.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun theRiderEditsTheEmergencyNumberInTheAdditionalDetails() {
        seed = { settings.addProperty("show_rider_id_card", true) }
        val view = (landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_ADDITIONAL_ID) as DominoAdditionalDetailsFragment).requireView()
        waitForValue("the details tab", clockMs = 20) { allViews(view).firstOrNull { it.id == R.id.ivEditBasicDetails } }.performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.etEmergencyContact).setText("9000000111")
        edit.findViewById<View>(R.id.btnUpdate).performClick()
        waitFor("the number on the server") { session.backend.riders.single { it.get("id").asString == "100" }.get("emergency_phone")?.asString == "9000000111" }
        waitFor("the number shown") { allViews(view).filterIsInstance<TextView>().single { it.id == R.id.tvEmergency }.text.toString() == "9000000111" }
    }

    @Test
    fun orderHistoryListsYesterdaysOrdersAndTheTimeline() {
        val history = landing.openFromDrawer(NavigationMenuUtil.NAV_ORDER_HISTORY_ID) as OrderHistoryFragment
        val view = history.requireView()
        view.findViewById<View>(R.id.iv_left_date).performClick()
        // Yesterday the rider delivered REF0990 and attempted REF0991.
        waitFor("yesterday's orders") { view.list(R.id.order_list_recycler_view).count == 2 }
        // An order of the list opens its detail.
        view.list(R.id.order_list_recycler_view).row(0).findViewById<View>(R.id.ll_order_detail).performClick()
        idle()
        val detail = landing.supportFragmentManager.findFragmentByTag(landing.getString(R.string.domino_order_history_detail_fragment))!!
        assertTrue(detail.requireView().findViewById<TextView>(R.id.tv_order_number).text.toString().matches(Regex(".*ORD099[01]")))
        detail.parentFragmentManager.popBackStackImmediate()

        landing.findViewById<View>(R.id.iv_activity_timeline).performClick()
        val timeline = waitForValue("the activity timeline") { landing.screen as? ActivityTimelineFragment }
        waitFor("today's activities") { timeline.binding?.viewModel != null }
        // The rider has done nothing yet today, and the timeline says so.
        assertEquals(0, session.server("getAllActivity").getAsJsonObject("data").getAsJsonArray("activity_data").size())
        assertEquals(View.VISIBLE, timeline.binding!!.tvNoData.visibility)
    }

    @Test
    fun performanceLoginHoursAndPayoutShowTheRidersFigures() {
        // The payout entry's flag is saved only by the shared core's settings saver, which the app's login does not run (see the report).
        session.prefs.edit().putBoolean("show_rider_payout", true).apply()
        val performance = landing.openFromDrawer(NavigationMenuUtil.NAV_PERFORMANCE_ID) as DominoPerformanceFragment
        val binding = DataBindingUtil.getBinding<FragmentPerformanceBinding>(performance.requireView())!!
        waitFor("performance data") { binding.data != null }
        // One order delivered in the last 30 days, none today.
        assertEquals("1", binding.data!!.order_count!!.month)
        assertEquals("0", binding.data!!.order_count!!.today)

        val hours = landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_HOURS_HISTORY_ID) as DominoLoginHoursFragment
        waitFor("the login hours") { hours.view?.let { v -> allViews(v).filterIsInstance<RecyclerView>().any { it.count > 0 } } == true }

        val payout = landing.openFromDrawer(NavigationMenuUtil.NAV_PAYOUT_ID) as ScoreFragment
        waitFor("the week's payout") { payout.binding.headingList?.lastOrNull()?.isNotEmpty() == true }
    }

    @Test
    fun codSettlementIsRaisedForTheCheckedCashAndListedInTheHistory() {
        val cod = landing.openFromDrawer(NavigationMenuUtil.NAV_COD_SETTLEMENT_ID) as DominoCodFragment
        val view = cod.requireView()
        // Today has no cash to settle; the filter picks the last three days.
        waitFor("today's empty list") { view.findViewById<View>(R.id.noOpenConsignments).visibility == View.VISIBLE }
        landing.findViewById<View>(R.id.iv_filter_dots).performClick()
        idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val (start, end) = allViews(picker.window!!.decorView).filterIsInstance<DatePicker>()
        val today = Calendar.getInstance()
        end.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        today.add(Calendar.DATE, -3)
        start.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val list = view.list(R.id.openConsignmentsList)
        waitFor("the open cash of the last days") { list.count == 2 }

        list.row(0).findViewById<View>(R.id.openCnListItemParent).performClick()
        val settle = view.findViewById<View>(R.id.btProceedPay)
        assertTrue(settle.isEnabled)
        settle.performClick()
        // The raised cash leaves the open list and is listed among today's raised requests.
        waitFor("the list without the raised cash") { list.count == 1 }
        assertTrue(session.call("GET", "RiderApp/CashSettlement/raisedRequests").second.contains("wc-1"))

        val history = landing.openFromDrawer(NavigationMenuUtil.NAV_TRANSACTION_HISTORY_ID) as DominoTransactionHistoryFragment
        waitFor("the raised request listed") { history.requireView().list(R.id.raisedConsignmentsList).count == 1 }
    }

    @Test
    fun syncStatusUploadsAProofOfDeliveryStoredOffline() {
        val sync = landing.openFromDrawer(NavigationMenuUtil.NAV_SYNC_STATUS_ID) as DominoSyncStatusFragment
        val view = sync.requireView()
        waitFor("the sync header") { view.findViewById<TextView>(R.id.tv_sync_last_event).text.toString() == "--" }

        // A photo taken offline waits in the local store with the signed URL it goes to.
        val url = JsonParser.parseString(session.call("POST", "RiderApp/uploadDocuments", """{"image_type":"pod"}""").second)
            .asJsonObject.getAsJsonObject("data").get("signedUrl").asString
        val photo = File(session.app.cacheDir, "pod.jpg")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val db = DBHelper(session.app)
        db.insertPODTransaction(photo.path, url, "POD", "REF1002")
        session.startedServices()

        view.findViewById<View>(R.id.tv_sync_now).performClick()
        val started = session.startedServices()
        assertTrue(started.toString(), UploadDataService::class.java.name in started)
        Robolectric.buildService(UploadDataService::class.java).create().startCommand(0, 1)
        waitFor("the photo uploaded and cleared") { db.getAllPodTransactions(null).isEmpty() }
        assertEquals(200, session.call("GET", url).first)
    }

    @Test
    fun helpDeskNotificationOpensItsDetail() {
        val notifications = landing.openFromDrawer(NavigationMenuUtil.NAV_NOTIFICATIONS) as HelpDeskNotificationFragment
        val list = notifications.requireView().list(R.id.notif_rview)
        waitFor("today's notification") { list.count == 1 }
        list.row(0).findViewById<View>(R.id.notif_card).performClick()
        idle()
        val detail = landing.supportFragmentManager.findFragmentByTag("NOTIFICATION_DETAIL_FRAGMENT_TAG")!!
        assertEquals("Rain bonus", detail.requireView().findViewById<TextView>(R.id.notif_title).text.toString())
        assertTrue(session.prefs.getStringSet("OPENED_NOTIFICATIONS", null)!!.contains("n-1"))
    }

    @Test
    fun supportListsTheOrganisationsHelpDesks() {
        // The login hands the settings, the help desks among them, to the shared core's saver off the main thread.
        waitFor("the help desks saved") { session.prefs.contains("SHARED_PREF_RIDER_HELPDESK") }
        val support = landing.openFromDrawer(NavigationMenuUtil.NAV_CUSTOMER_CARE_ID) as SupportFragment
        // The composed list creates its view model in the fragment's store; until then there is none to find.
        val model = waitForValue("the support configs", clockMs = 20) {
            runCatching { ViewModelProvider(support)[SupportViewModel::class.java] }.getOrNull()?.takeIf { it.supportConfigs.value != null }
        }
        assertEquals(listOf("Talk to your hub manager", "Read answers to common questions"),
            model.supportConfigs.value!!.map { it.display_message })
    }

    @Test
    fun chatListsTheStoresMessageOnTheRidersOrder() {
        // The rider has picked up REF1002; the login hands the chat setting to the shared core's saver off the main thread.
        seed = { orders.single { it.get("reference_number").asString == "REF1002" }.addProperty("status", "pickup_completed") }
        waitFor("the chat entry on") { session.prefs.getBoolean("SHARED_PREF_ENABLE_CHAT_FEATURE", false) }
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        waitFor("the picked-up order stored") { AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber("REF1002").isNotEmpty() }
        // The store writes in the order's chat (the chat's server is Firestore).
        val store = FirebaseFirestore.getInstance()
        store.collection("rider").document("RIDER100").collection("orders").document("org-demo_REF1002").set(mapOf("order_id" to "org-demo_REF1002"))
        val now = System.currentTimeMillis()
        store.collection("message").document("org-demo_REF1002").collection("messages").document("m-$now").set(mapOf("msg" to "Where are you?",
            "type" to "text", "sentBy" to "Store", "sentId" to "store-1", "senderRole" to "S", "createdAt" to now, "updatedAt" to now))

        session.startedActivities()
        landing.openFromDrawer(NavigationMenuUtil.NAV_CHAT)
        val started = shadowOf(session.app).nextStartedActivity
        assertEquals(ChatListActivity::class.java.name, started.component?.className)
        val chats = Robolectric.buildActivity(ChatListActivity::class.java, started).setup()
        try {
            waitFor("the store's message listed", clockMs = 20) { composeTexts(chats.get().window.decorView).containsAll(listOf("Order #ORD1002", "Where are you?")) }
        } finally {
            // The open list takes the chat's live updates, which the next chat screen would miss.
            chats.pause().stop().destroy()
        }
    }

    @Test
    fun returnableAssetsListsTheRidersBags() {
        val assets = landing.openFromDrawer(NavigationMenuUtil.NAV_RETURNABLE_ASSETS) as ReturnableAssetsFragment
        val view = assets.requireView()
        waitFor("the attached assets") { view.list(R.id.rvReturnableAssets).count == 2 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clAssetScan).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.clNoAssetView).visibility)
    }

    @Test
    fun returnableAssetsAreDetachedOnceEachBagIsEntered() {
        val assets = landing.openFromDrawer(NavigationMenuUtil.NAV_RETURNABLE_ASSETS) as ReturnableAssetsFragment
        val list = assets.requireView().list(R.id.rvReturnableAssets)
        waitFor("the attached assets") { list.count == 2 }
        // Each bag's number entered by hand, as the row's manual entry asks.
        for (i in 0..1) {
            list.scrollToPosition(i)
            val row = DataBindingUtil.getBinding<BagScanItemViewBinding>(list.row(i))!!
            row.btnEnterManually.performClick()
            idle()
            val entry = landing.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG")!!.requireView()
            entry.findViewById<EditText>(R.id.et_hu_number).setText(row.bag!!.huNumberBinding)
            entry.findViewById<View>(R.id.btn_submit).performClick()
            idle()
        }
        assets.swipe(R.id.slideReturn)
        waitFor("the bags detached on the server") { 
            JsonParser.parseString(session.call("GET", "RiderApp/getReturnableAssets").second).asJsonObject.getAsJsonArray("data").size() == 0 }
    }
}

/** The texts the Compose screens under [root] show (Robolectric draws nothing: the test lays them out). */
@OptIn(ExperimentalComposeUiApi::class)
private fun composeTexts(root: View): List<String> = allViews(root).filterIsInstance<ViewRootForTest>().flatMap { r ->
    fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
    r.measureAndLayoutForTest()
    texts(r.semanticsOwner.rootSemanticsNode)
}

fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
