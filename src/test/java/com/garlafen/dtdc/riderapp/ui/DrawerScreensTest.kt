/*
 * Drives a logged-in rider's drawer screens under Robolectric against the stub backend, checking
 * what each screen shows and what reaches the server. Each test may set `seed`, which changes the
 * server's data before the login, and must do so before it first touches `session` or `landing`,
 * since both are built lazily on first use. Screens are opened through the landing activity's
 * drawer and read through their views, data bindings or, for Compose screens, their semantics
 * trees after a forced measure and layout. Values loaded by the screens are checked through
 * `waitFor` and `waitForValue` rather than asserted at once, and the session is closed after every
 * test.
 */
package com.garlafen.dtdc.riderapp.ui

import android.app.DatePickerDialog
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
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
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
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
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonParser
import io.garlafen.chat.ui.chatlist.ChatListActivity
import io.garlafen.mobile_library_finance_module.android.ui.activity.FinanceModuleActivity
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.IsoFields
import java.util.Calendar
import java.util.Date

// Each drawer entry (the profile's, with the ID card on, the additional details) of a logged-in rider opens its screen, which shows and changes the stub backend's data.
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    /** The server's data as a test changes it before the login. */
    private var seed: StubBackend.() -> Unit = {}
    /**
     * Lazy so that the lambda reads `seed` only on first use: a test's `seed = { ... }` at its
     * start is what the login gets, while an assignment made after `session` or `landing` was
     * first touched changes nothing.
     */
    private val session by lazy { RiderSession(beforeLogin = seed) }
    /**
     * First access builds the session, and so runs the login with the seed, before opening the
     * landing activity; tests that open no screen still build it through `tearDown`.
     */
    private val landing by lazy { session.openLanding() }

    /**
     * Because `session` is lazy, a test that never used it still has one built here just to be
     * closed.
     */
    @After
    fun tearDown() = session.close()

    /**
     * The return type fixes `findViewById`'s type parameter, so a view with that id that is not a
     * RecyclerView fails at the call.
     */
    private fun View.list(id: Int): RecyclerView = findViewById(id)
    /**
     * -1 with no adapter attached, so a wait such as `count == 2` cannot match while the list is
     * still empty of an adapter, and a 0 means an attached but empty list.
     */
    private val RecyclerView.count get() = adapter?.itemCount ?: -1
    /**
     * RecyclerView creates view holders only when it lays rows out, so the row is awaited first;
     * the `!!` then holds because the wait ended on a non-null holder.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor("row $position laid out") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    /** The rows the list has laid out, top first: what the rider sees of it. */
    private val RecyclerView.drawn: List<View> get() = (0 until childCount).map { getChildAt(it) }
    /**
     * `findViewById` gives null for an id the view lacks, and reading `text` on it then throws, so
     * a wrong id fails at this read.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** A moment of today, at [hour]:[minute]. */
    private fun today(hour: Int, minute: Int) = LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Opens the change-password dialog from the profile, fills the new password and its
     * confirmation, and submits; the dialog is returned so a caller can read the field errors it
     * set.
     */
    private fun changePassword(profile: DominoProfileFragment, password: String, confirmation: String): android.app.Dialog {
        profile.requireView().findViewById<View>(R.id.btn_change_pass).performClick()
        // Takes the most recently shown dialog, which is the one the button's click just opened,
        // as the click shows it before returning.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.chang_et_pass).setText(password)
        dialog.findViewById<EditText>(R.id.chang_et_pass_confirm).setText(confirmation)
        dialog.findViewById<View>(R.id.chang_btn_change_pass).performClick()
        return dialog
    }

    /**
     * Tries a fresh login as rider100 with the given password; true only for HTTP 200, so it tells
     * which password the server currently accepts.
     */
    private fun loginWorks(password: String) =
        session.call("POST", "RiderApp/login", """{"username":"rider100","password":"$password"}""", null).first == 200

    @Test
    fun profileShowsTheRiderAndChangesThePasswordOnlyWhenConfirmed() {
        val profile = landing.openFromDrawer(NavigationMenuUtil.NAV_PROFILE_ID) as DominoProfileFragment
        val view = profile.requireView()
        // The name arrives after the screen opens, so it is awaited; the hub and gender asserted
        // after it are read once the name has shown.
        waitFor("the rider's name") { view.findViewById<TextView>(R.id.tv_employee_name).text.toString() == "Asha Rider" }
        assertEquals("HUB1", view.findViewById<TextView>(R.id.tv_store_id).text.toString())
        assertEquals("female", view.findViewById<TextView>(R.id.tv_gender).text.toString())

        // A confirmation that differs is refused on the screen and nothing is sent.
        val refused = changePassword(profile, "newpass1", "newpass2")
        // The refusal is the error text set on the confirmation field, read as a string since
        // `error` is a CharSequence or null.
        assertEquals("Wrong Password", refused.findViewById<EditText>(R.id.chang_et_pass_confirm).error?.toString())
        // A short idle lets any request the refused change might have queued run before the old
        // password is tried.
        idle(50)
        // The old password still logging in shows the differing confirmation sent nothing to the
        // server.
        assertTrue(loginWorks("secret100"))

        changePassword(profile, "newpass1", "newpass1")
        // Awaited because the change goes to the server off the main thread; the loop ends once
        // the server accepts the new password.
        waitFor("the new password to work") { loginWorks("newpass1") }
    }

    @Test
    fun withTheIdCardOnProfileOpensTheAdditionalDetailsAndTheIdCard() {
        // Assigned before `landing` is first touched, so the login's settings carry the ID card
        // switch that shows the additional details.
        seed = { settings.addProperty("show_rider_id_card", true) }
        val details = landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_ADDITIONAL_ID) as DominoAdditionalDetailsFragment
        val view = details.requireView()
        // The rider's name, total orders, experience and photo (the login's, decoded: not the placeholder's shape) as the login gave them.
        assertEquals(listOf("Asha Rider", "152", "2"), listOf(R.id.tvRiderNameIDCard, R.id.tvTotalOrder, R.id.tvExpCount).map { view.text(it) })
        // A `BitmapDrawable` means the login's photo was decoded into the view; the placeholder
        // drawable has another type, so the wait does not end on it.
        waitFor("the rider's photo", clockMs = 20) { view.findViewById<ImageView>(R.id.ivWorkerImage).drawable is BitmapDrawable }
        // The details tab: the rider's phone, address, emergency number, blood group, joining date, PAN and bank account as the login gave them.
        waitForValue("the details tab", clockMs = 20) { allViews(view).firstOrNull { it.id == R.id.tvMobileNumberIDCard } }
        // The fields are looked up through the whole tree with `single`, so the check fails if an
        // id is missing or appears twice, as in two inflated copies of the details tab.
        assertEquals(listOf("9000000100", "5 Rose Street", "9000000199", "O+", "15 Jan 2024", "ABCPR1234K", "Asha Rider", "XXXX1234", "City Bank, Main", "CITY0000001"),
            listOf(R.id.tvMobileNumberIDCard, R.id.tvAddress, R.id.tvEmergency, R.id.tvBloodGroup, R.id.tvDOJCard, R.id.tvPanCard, R.id.tvAcHolderName,
                R.id.tvAccountNumber, R.id.tvBankName, R.id.tvIfsc).map { id -> allViews(view).filterIsInstance<TextView>().single { it.id == id }.text.toString() })
        // The bank section is visible only when the bank details above came with the login; here
        // it must be shown.
        assertEquals(View.VISIBLE, allViews(view).single { it.id == R.id.llBankDetails }.visibility)

        // The ID card opens as a dialog outside the fragment's view, so its fields are read from
        // the latest dialog.
        view.findViewById<View>(R.id.tvIdCard).performClick()
        val card = ShadowDialog.getLatestDialog()
        assertTrue(card.isShowing)
        // The card repeats the rider's name, phone, blood group and joining date from the details
        // tab and adds the rider code and hub.
        assertEquals(listOf("Asha Rider", "RIDER100", "HUB1", "9000000100", "O+", "15 Jan 2024"), listOf(R.id.tvRiderNameIDCard, R.id.tvRiderCodeIDCard,
            R.id.tvHubNameIDCard, R.id.tvMobileNumberIDCard, R.id.tvBloodGroup, R.id.tvDOJCard).map { card.findViewById<TextView>(it).text.toString() })
        waitFor("the rider's photo on the card", clockMs = 20) { card.findViewById<ImageView>(R.id.ivWorkerImage).drawable is BitmapDrawable }
    }

    @Test
    fun theRiderEditsTheEmergencyNumberAndAddressInTheAdditionalDetailsAndTheNextLoginKeepsThem() {
        seed = { settings.addProperty("show_rider_id_card", true) }
        val view = (landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_ADDITIONAL_ID) as DominoAdditionalDetailsFragment).requireView()
        // The edit icon lives in the details tab, which appears after the screen opens, so it is
        // awaited before being clicked.
        waitForValue("the details tab", clockMs = 20) { allViews(view).firstOrNull { it.id == R.id.ivEditBasicDetails } }.performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.etEmergencyContact).setText("9000000111")
        edit.findViewById<EditText>(R.id.etAddress).setText("7 Lily Lane")
        edit.findViewById<View>(R.id.btnUpdate).performClick()
        // The server record for rider id 100 is checked first, so the later shown value is known
        // to have come through the update.
        waitFor("the number on the server") { session.backend.riders.single { it.get("id").asString == "100" }.get("emergency_phone")?.asString == "9000000111" }
        // The details tab reloads after the update; the shown number is awaited rather than read
        // once.
        waitFor("the number shown") { allViews(view).filterIsInstance<TextView>().single { it.id == R.id.tvEmergency }.text.toString() == "9000000111" }

        // The rider logs in again: the details show the address the server kept.
        val login = Robolectric.buildActivity(DominoLoginActivity::class.java).setup().get()
        // A new login activity, built and set up from scratch, signs in as the same rider while
        // the landing from the first login stays open.
        login.findViewById<EditText>(R.id.et_employee_id).setText("rider100")
        login.findViewById<EditText>(R.id.et_password).setText("secret100")
        login.findViewById<View>(R.id.bt_login).performClick()
        // The login activity finishes once the login goes through, so its finishing ends the wait.
        waitFor("the new login") { login.isFinishing }
        // The same landing opens the details again, now reading what the second login stored.
        val again = (landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_ADDITIONAL_ID) as DominoAdditionalDetailsFragment).requireView()
        // The safe nullable cast keeps `firstOrNull`'s null while the tab is absent, so the wait
        // goes on until a TextView with that id exists.
        val address = waitForValue("the details tab", clockMs = 20) { allViews(again).firstOrNull { it.id == R.id.tvAddress } as TextView? }
        assertEquals("7 Lily Lane", address.text.toString())
    }

    @Test
    fun orderHistoryListsYesterdaysOrdersAndTheTimelineTodaysActivities() {
        // This morning the rider accepted REF1002 and began picking it.
        seed = { orders.single { it.get("reference_number").asString == "REF1002" }.add("events", JsonParser.parseString("""[
            {"type": "ORDER_ACCEPTED", "reference_number_array": ["REF1002"], "timestamp": ${today(9, 30)}},
            {"type": "PICKING_PROCESS_STARTED", "reference_number_array": ["REF1002"], "timestamp": ${today(9, 45)}}]""")) }
        // The history screen opens on today's date, whose orders the test does not check.
        val history = landing.openFromDrawer(NavigationMenuUtil.NAV_ORDER_HISTORY_ID) as OrderHistoryFragment
        val view = history.requireView()
        // The right arrow on today stays on today, so the left arrow then shows yesterday.
        view.findViewById<View>(R.id.iv_right_date).performClick()
        // After the no-op right arrow, a single left arrow is exactly one day back from today.
        view.findViewById<View>(R.id.iv_left_date).performClick()
        // Yesterday the rider delivered REF0990 and attempted REF0991.
        val orders = view.list(R.id.order_list_recycler_view)
        // Compared sorted, so the check holds whatever order the list draws the two orders in.
        waitFor("yesterday's orders drawn") { orders.drawn.map { it.text(R.id.tv_order_number) }.sorted() == listOf("Order #ORD0990", "Order #ORD0991") }
        // An order of the list opens its detail.
        orders.row(0).findViewById<View>(R.id.ll_order_detail).performClick()
        // Lets the fragment transaction the row's click queued run before the detail is looked up
        // by its tag.
        idle()
        // The detail's tag is a string resource, so the lookup uses the same string the screen
        // adds it with.
        val detail = landing.supportFragmentManager.findFragmentByTag(landing.getString(R.string.domino_order_history_detail_fragment))!!
        // Row 0 may be either of yesterday's orders, since their order was not checked, so the
        // detail may show either number.
        assertTrue(detail.requireView().findViewById<TextView>(R.id.tv_order_number).text.toString().matches(Regex(".*ORD099[01]")))
        // Pops the detail synchronously so the history screen's views are in front again for the
        // date steps.
        detail.parentFragmentManager.popBackStackImmediate()

        // A day of an earlier month whose day of the month is past today's (the latest 31st before this month) and the
        // day after it each have an order; the date picker shows the first, the right arrow then the day after.
        val earlier = generateSequence(LocalDate.now().withDayOfMonth(1).minusDays(1)) { it.withDayOfMonth(1).minusDays(1) }.first { it.dayOfMonth == 31 }
        val delivered = session.backend.orders.single { it.get("reference_number").asString == "REF0990" }
        // Both copies of the delivered REF0990 are added to the stub after the login, so only
        // later requests see them; index 0 gives REF0950 on the chosen day, index 1 gives REF0951
        // on the next, each with `order_date` as ISO text from `LocalDate.toString`.
        listOf(earlier, earlier.plusDays(1)).forEachIndexed { i, day -> session.backend.orders.add(delivered.deepCopy().apply {
            addProperty("reference_number", "REF095$i"); addProperty("order_number", "ORD095$i"); addProperty("order_date", day.toString()) }) }
        // The date row opens a platform DatePickerDialog, taken as the latest dialog shown.
        view.findViewById<View>(R.id.ll_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // `monthValue` runs 1 to 12 while the picker's months run 0 to 11, so one is taken
            // off: a March date passes 2.
            updateDate(earlier.year, earlier.monthValue - 1, earlier.dayOfMonth)
            // The positive button delivers the chosen date to the screen as a rider's confirmation
            // would.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor("the chosen day's order drawn") { "Order #ORD0950" in orders.drawn.map { it.text(R.id.tv_order_number) } }
        // One step right from the chosen day reaches the day after, whose copy REF0951 must then
        // be drawn.
        view.findViewById<View>(R.id.iv_right_date).performClick()
        waitFor("the next day's order drawn") { "Order #ORD0951" in orders.drawn.map { it.text(R.id.tv_order_number) } }

        // The timeline icon sits on the landing activity's toolbar, not in the history fragment's
        // view.
        landing.findViewById<View>(R.id.iv_activity_timeline).performClick()
        // Awaited until the landing's current screen is the timeline, since the switch is a
        // fragment transaction.
        val timeline = waitForValue("the activity timeline") { landing.screen as? ActivityTimelineFragment }
        // The timeline's binding is read once here; later steps read `timeline.binding` again to
        // reach the date text and arrows.
        val activities = timeline.binding!!.activityListRecyclerView
        // Each of today's activities: its time, its type and its order.
        fun todaysDrawn() = activities.isShown && activities.drawn.map { row -> allViews(row).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } } ==
            listOf(listOf("09:30 AM", "ORDER_ACCEPTED", "ORD1002"), listOf("09:45 AM", "PICKING_PROCESS_STARTED", "ORD1002"))
        // The accepted and picking events seeded at 09:30 and 09:45 today must be drawn as two
        // rows in that order, with only shown texts counted.
        waitFor("today's activities drawn") { todaysDrawn() }
        // The right arrow on today stays on today, so the left arrow then shows yesterday; the right arrow moves forward
        // from yesterday to today and its activities again.
        fun shown(day: LocalDate) = waitFor("$day shown") { timeline.binding!!.tvDate.text.toString() == day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMMM, yyyy")) }
        // On today the right arrow stays put, so the following left arrow lands on yesterday.
        timeline.binding!!.ivRightDate.performClick()
        timeline.binding!!.ivLeftDate.performClick()
        shown(LocalDate.now().minusDays(1))
        // From yesterday the right arrow moves one day forward, back to today.
        timeline.binding!!.ivRightDate.performClick()
        shown(LocalDate.now())
        // Coming back to today must redraw the two activities, not leave yesterday's empty list.
        waitFor("today's activities drawn again") { todaysDrawn() }
    }

    @Test
    fun performanceLoginHoursAndPayoutShowTheRidersFigures() {
        // The organisation plans shifts, and today the rider worked two hours of the opted all-day shift.
        seed = {
            settings.add("shift_management", JsonParser.parseString("""{"is_planned_shift_required": true}"""))
            riders.single { it.get("id").asString == "100" }.add("duty", JsonParser.parseString("""[{"start": ${today(0, 1)}, "end": ${today(2, 1)}}]"""))
        }
        // The performance figures are read from the fragment's data binding rather than its views.
        val performance = landing.openFromDrawer(NavigationMenuUtil.NAV_PERFORMANCE_ID) as DominoPerformanceFragment
        val binding = DataBindingUtil.getBinding<FragmentPerformanceBinding>(performance.requireView())!!
        // `data` is null until the figures load, so the `!!` reads below follow the wait.
        waitFor("performance data") { binding.data != null }
        // One order delivered in the last 30 days, none today.
        assertEquals("1", binding.data!!.order_count!!.month)
        assertEquals("0", binding.data!!.order_count!!.today)
        // The month's planned shifts: today's, two hours worked of 24, so unpaid.
        waitFor("today's planned shift drawn") { binding.rvWorkHourManager.drawn.map { listOf(it.text(R.id.tvWeekLabel), it.text(R.id.tvShiftHours), it.text(R.id.tvWorkPaid)) } ==
            listOf(listOf(LocalDate.now().toString(), "2.0", "Unpaid")) }

        // Opening another drawer entry replaces the performance screen on the same landing.
        val hours = (landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_HOURS_HISTORY_ID) as DominoLoginHoursFragment).requireView()
        // The week's row, with today's two hours under it.
        val week = "Week " + LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        // The week label uses today's ISO week number; the seeded duty from 00:01 to 02:01 gives
        // "2.0" hours for the week.
        waitFor("this week's login hours drawn") { hours.findViewById<RecyclerView>(R.id.rvLoginHours).drawn.map { it.text(R.id.tvWeekText) to it.text(R.id.tvWorkHours) } == listOf(week to "2.0") }
        // The week's day rows sit in `weekDataLayout`; its first child is today's, the only day
        // with duty.
        val day = hours.findViewById<RecyclerView>(R.id.rvLoginHours).drawn.single().findViewById<ViewGroup>(R.id.weekDataLayout).getChildAt(0)
        // The day's date is the duty start formatted "dd MMM yyyy" in the default locale, and its
        // name is the uppercase enum name such as "TUESDAY".
        assertEquals(listOf(SimpleDateFormat("dd MMM yyyy").format(Date(today(0, 1))), LocalDate.now().dayOfWeek.name, "2.0"),
            listOf(day.text(R.id.tvDateText), day.text(R.id.tvDay), day.text(R.id.tvWorkHours)))

        // The payout screen's list binding is read directly, with one week this month totalling Rs
        // 1900.00 from the stub.
        val payout = landing.openFromDrawer(NavigationMenuUtil.NAV_PAYOUT_ID) as ScoreFragment
        // The month's one payout week, with its total.
        waitFor("the month's payout weeks drawn") { payout.binding.rvWeeklyScoreItems.drawn.map { it.text(R.id.tv_week_number) to it.text(R.id.tv_week_total_payout) } ==
            listOf("This week" to "Rs 1900.00") }
    }

    @Test
    fun theAdditionalDetailsWeekOffTabListsTheRidersWeekOffs() {
        // Both switches go into the login's settings: the ID card one shows the additional
        // details, the week-off one its week-off tab.
        seed = { settings.addProperty("show_rider_id_card", true); settings.addProperty("show_rider_weekoffs", true) }
        val view = (landing.openFromDrawer(NavigationMenuUtil.NAV_LOGIN_ADDITIONAL_ID) as DominoAdditionalDetailsFragment).requireView()
        // Index 1 is the second tab, the week offs; selecting it builds that tab's list.
        view.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The list appears only after the tab switch, so it is awaited; the nullable cast keeps
        // null while it is absent.
        val weekOffs = waitForValue("the week-off tab", clockMs = 20) { allViews(view).firstOrNull { it.id == R.id.rvWeekOff } as RecyclerView? }
        // The rider is off on Tuesdays.
        val week = "Week " + LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
        // Each row's date and hours views carry the week label and the day off, here this week and
        // "TUESDAY".
        waitFor("this month's week-offs drawn", clockMs = 20) { weekOffs.drawn.map { it.text(R.id.tvDateText) to it.text(R.id.tvWorkHours) } == listOf(week to "TUESDAY") }
    }

    /** The drawer's COD screen, filtered to the last three days: its list of open cash. */
    private fun codOfTheLastThreeDays(): RecyclerView {
        // The COD screen opens on today, which has no open cash, before the filter widens the
        // range.
        val view = (landing.openFromDrawer(NavigationMenuUtil.NAV_COD_SETTLEMENT_ID) as DominoCodFragment).requireView()
        // Today has no cash to settle; the filter picks the last three days.
        waitFor("today's empty list") { view.findViewById<View>(R.id.noOpenConsignments).visibility == View.VISIBLE }
        // The filter opens from the landing toolbar's dots, outside the COD fragment's view.
        landing.findViewById<View>(R.id.iv_filter_dots).performClick()
        // Lets the click's dialog show before it is taken as the latest one.
        idle()
        // The range dialog is a platform AlertDialog holding the two date pickers.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Destructuring takes the first two DatePickers in tree order as start and end, and throws
        // if fewer than two are found.
        val (start, end) = allViews(picker.window!!.decorView).filterIsInstance<DatePicker>()
        val today = Calendar.getInstance()
        // The end picker is set to today; Calendar months are 0-based, matching DatePicker's.
        end.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        // Subtracting three days rolls the month and year as needed: from the 2nd it reaches the
        // previous month's second-to-last day.
        today.add(Calendar.DATE, -3)
        start.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        // Confirming applies the range; the list is returned without waiting, and callers wait for
        // its rows.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return view.list(R.id.openConsignmentsList)
    }

    @Test
    fun codSettlementIsRaisedForTheCheckedCashAndListedInTheHistory() {
        // The filter leaves yesterday's and the day before's open cash to be listed.
        val list = codOfTheLastThreeDays()
        // The COD screen's view, read through the landing's current screen rather than the
        // fragment returned by the drawer.
        val cod = landing.screen!!.requireView()
        // Two drawn rows: the open credits of the last three days.
        waitFor("the open cash of the last days drawn") { list.drawn.size == 2 }
        // The rider owes yesterday's 300 and the day before's 180.
        assertEquals("Rs 480.00", cod.text(R.id.tvTotalSettlement))

        // Checking a row picks its credit for the settlement; row 0 is the one the server calls
        // wc-1.
        list.row(0).findViewById<View>(R.id.openCnListItemParent).performClick()
        val settle = cod.findViewById<View>(R.id.btProceedPay)
        // With one credit checked the settle button is enabled.
        assertTrue(settle.isEnabled)
        settle.performClick()
        // The raised cash leaves the open list and the amount owed, and is listed among today's raised requests.
        waitFor("the list without the raised cash") { list.drawn.size == 1 && cod.text(R.id.tvTotalSettlement) == "Rs 180.00" }
        // The server's raised requests now hold wc-1, the credit just settled.
        assertTrue(session.call("GET", "RiderApp/CashSettlement/raisedRequests").second.contains("wc-1"))

        // The transaction history lists today's raised requests, here the one just made.
        val history = (landing.openFromDrawer(NavigationMenuUtil.NAV_TRANSACTION_HISTORY_ID) as DominoTransactionHistoryFragment).requireView()
        waitFor("the raised request drawn with its amount") {
            // Compared as number and amount pairs, so only the raised order ORD0990 with its Rs
            // 300.0 may be drawn.
            history.list(R.id.raisedConsignmentsList).drawn.map { it.text(R.id.tvCnNumber) to it.text(R.id.tvCnAmount) } == listOf("ORD0990" to "Rs 300.0") }
        // The raised total equals the one request's amount.
        assertEquals("Rs 300.0", history.text(R.id.tvTotalRaised))
    }

    @Test
    fun onceAllTheCashIsSettledNothingIsLeftToSettle() {
        // Same three-day range as the test above, with its two open credits.
        val list = codOfTheLastThreeDays()
        val cod = landing.screen!!.requireView()
        waitFor("the open cash of the last days drawn") { list.drawn.size == 2 }
        list.row(0).findViewById<View>(R.id.openCnListItemParent).performClick()
        list.row(1).findViewById<View>(R.id.openCnListItemParent).performClick()
        // Checking both rows sums their amounts into the amount to settle: 300 plus 180 gives Rs
        // 480.00.
        assertEquals("Rs 480.00", cod.text(R.id.tvCdm))
        val settle = cod.findViewById<View>(R.id.btProceedPay)
        // Raises both checked credits at once.
        settle.performClick()
        // Both credits are raised: the list reloads empty, and the amount to settle and the button are cleared with it.
        waitFor("the emptied list") { cod.findViewById<View>(R.id.noOpenConsignments).visibility == View.VISIBLE }
        // With nothing left open the amount to settle is reset to zero.
        assertEquals("Rs 0.00", cod.text(R.id.tvCdm))
        // The settle button is disabled once no credit is left to check.
        assertFalse(settle.isEnabled)
    }

    @Test
    fun aSettlementTheServerRefusesShowsItsMessage() {
        // The two open credits are listed before the server state changes behind the screen.
        val list = codOfTheLastThreeDays()
        waitFor("the open cash of the last days drawn") { list.drawn.size == 2 }
        // Meanwhile yesterday's cash went into a request from another device.
        session.server("CashSettlement/raiseRequest", """[{"worker_credit_id": "wc-1", "reference_number": "REF0990"}]""")
        // Row 0 is yesterday's credit, the one already raised through the server.
        list.row(0).findViewById<View>(R.id.openCnListItemParent).performClick()
        // The settle button is found through the landing's current screen, the COD fragment.
        landing.screen!!.requireView().findViewById<View>(R.id.btProceedPay).performClick()
        // The server's refusal message reaches the rider as the landing's snackbar text.
        waitFor("the server's refusal shown") { landing.snackbar == "A credit is already in a settlement request" }
    }

    @Test
    fun theFinanceModuleShowsTheRidersFiguresAndPayoutAndItsTransactionHistoryTileListsTodaysRequests() {
        // Today the rider raised a settlement of the cash of two days ago.
        session.server("CashSettlement/raiseRequest", """[{"worker_credit_id": "wc-2", "reference_number": "REF0980"}]""")
        // The finance entry starts another activity for a result instead of swapping a fragment.
        landing.openFromDrawer(NavigationMenuUtil.NAV_FINANCE)
        // Robolectric records the start without running it, so the recorded intent is awaited and
        // taken from the landing's shadow.
        val started = waitForValue("the finance module started") { shadowOf(landing).nextStartedActivityForResult }
        // The finance activity is built by hand with the recorded intent, since Robolectric does
        // not launch it.
        val finance = Robolectric.buildActivity(FinanceModuleActivity::class.java, started.intent).setup().get()
        fun shown(text: String) = waitFor("'$text' shown", clockMs = 20) { composeTexts(finance.window.decorView).any { text in it } }
        // The tiles below the first two are reached by scrolling their list.
        fun tap(label: String) = waitForValue("the $label tile", clockMs = 20) {
            // Finds the node showing exactly the tile's label and climbs its parents to the first
            // one with a click action. When no such tile is found yet, the last scrollable node is
            // scrolled forward and null keeps the wait going, so tiles below the fold are reached
            // over later tries.
            val nodes = composeNodes(finance.window.decorView)
            nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
                ?.let { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
                .also { if (it == null) nodes.lastOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 500f) }
        }.config[SemanticsActions.OnClick].action!!()

        // The overview shows the server's figures.
        session.server("getFinanceScreenData").getAsJsonObject("data").getAsJsonArray("overview").forEach { shown(" " + it.asJsonObject.get("value").asString) }
        // The fixed tile label shows the overview's tiles are on screen.
        shown("Cash to deposit")
        // The earnings tile opens the payout (in place of the tiles) with the rider's total; the device's back returns to the tiles.
        tap("Earnings and Incentives")
        // The payout's total is taken from the stub's own response, so the check follows whatever
        // amount it serves.
        val total = session.server("getRiderPayout").getAsJsonObject("data").get("totalAmount").asString
        waitFor("the payout's total", clockMs = 20) { composeTexts(finance.window.decorView).let {
            "Month's Earning" in it && "Cash to deposit" !in it && it.any { t -> t.endsWith(" $total") } } }
        // A back press is a key down followed by a key up; both are sent so the activity handles a
        // whole press.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { finance.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        // Back left the payout for the tiles instead of closing the finance module.
        assertFalse(finance.isFinishing)

        tap("Transaction History")
        // The transaction history tile finishes the finance module with a result rather than
        // opening a screen inside it.
        assertTrue(finance.isFinishing)
        // Robolectric delivers no result on its own, so the finance activity's result code and
        // intent are handed back to the landing for its request.
        shadowOf(landing).receiveResult(started.intent, shadowOf(finance).resultCode, shadowOf(finance).resultIntent)

        // The landing reacts to the result by showing its transaction history.
        val history = landing.waitForScreen<DominoTransactionHistoryFragment>().requireView()
        waitFor("the raised request drawn with its amount") {
            // Only the request seeded at the test's start, ORD0980 with Rs 180.0, is listed.
            history.list(R.id.raisedConsignmentsList).drawn.map { it.text(R.id.tvCnNumber) to it.text(R.id.tvCnAmount) } == listOf("ORD0980" to "Rs 180.0") }
        // The raised total matches that one request.
        assertEquals("Rs 180.0", history.text(R.id.tvTotalRaised))
    }

    /** The Compose nodes under [view], laid out as a draw would. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeNodes(view: View): List<SemanticsNode> = allViews(view).filterIsInstance<ViewRootForTest>().flatMap { root ->
        root.measureAndLayoutForTest()
        // The unmerged tree keeps each text node apart from its clickable parents, which is why
        // `tap` climbs parents to find the click action.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
    }

    @Test
    fun syncStatusUploadsAProofOfDeliveryStoredOffline() {
        // The sync status screen opens before any photo is stored.
        val sync = landing.openFromDrawer(NavigationMenuUtil.NAV_SYNC_STATUS_ID) as DominoSyncStatusFragment
        val view = sync.requireView()
        // "--" as the last event means the screen shows no sync yet.
        waitFor("the sync header") { view.findViewById<TextView>(R.id.tv_sync_last_event).text.toString() == "--" }

        // A photo taken offline waits in the local store with the signed URL it goes to.
        val url = JsonParser.parseString(session.call("POST", "RiderApp/uploadDocuments", """{"image_type":"pod"}""").second)
            .asJsonObject.getAsJsonObject("data").get("signedUrl").asString
        // The photo file lives in the app's cache directory, where the stored row points.
        val photo = File(session.app.cacheDir, "pod.jpg")
        // A 4 by 4 bitmap compressed to JPEG gives a small but real image file for the upload.
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val db = DBHelper(session.app)
        // Stores the offline proof of delivery for REF1002 with its file path and the signed URL
        // it goes to.
        db.insertPODTransaction(photo.path, url, "POD", "REF1002")
        // The result is discarded; only the services reported after the sync tap are checked.
        session.startedServices()

        view.findViewById<View>(R.id.tv_sync_now).performClick()
        val started = session.startedServices()
        // The list of started services goes in the failure message, so a wrong start shows what
        // did start.
        assertTrue(started.toString(), UploadDataService::class.java.name in started)
        // Robolectric does not run started services, so the upload service is built and given one
        // start command (flags 0, start id 1).
        Robolectric.buildService(UploadDataService::class.java).create().startCommand(0, 1)
        // The local store empties once its one row is uploaded and cleared.
        waitFor("the photo uploaded and cleared") { db.getAllPodTransactions(null).isEmpty() }
        // The signed URL now answers 200, so the photo reached the server.
        assertEquals(200, session.call("GET", url).first)
    }

    @Test
    fun helpDeskNotificationOpensItsDetail() {
        // The help desk notifications come from the stub's seeded data.
        val notifications = landing.openFromDrawer(NavigationMenuUtil.NAV_NOTIFICATIONS) as HelpDeskNotificationFragment
        val list = notifications.requireView().list(R.id.notif_rview)
        // One notification, today's, once the list's adapter is filled.
        waitFor("today's notification") { list.count == 1 }
        list.row(0).findViewById<View>(R.id.notif_card).performClick()
        // Lets the detail fragment's transaction run before it is found by its tag.
        idle()
        val detail = landing.supportFragmentManager.findFragmentByTag("NOTIFICATION_DETAIL_FRAGMENT_TAG")!!
        assertEquals("Rain bonus", detail.requireView().findViewById<TextView>(R.id.notif_title).text.toString())
        // Opening a notification adds its id to the opened set in the rider's preferences.
        assertTrue(session.prefs.getStringSet("OPENED_NOTIFICATIONS", null)!!.contains("n-1"))
    }

    @Test
    fun supportListsTheOrganisationsHelpDesks() {
        // The support screen is composed, so its data is read from its view model rather than its
        // views.
        val support = landing.openFromDrawer(NavigationMenuUtil.NAV_CUSTOMER_CARE_ID) as SupportFragment
        // The composed list creates its view model in the fragment's store; until then there is none to find.
        val model = waitForValue("the support configs", clockMs = 20) {
            // `runCatching` turns a failed lookup into null so the wait goes on, and `takeIf`
            // keeps waiting until `supportConfigs` holds a value.
            runCatching { ViewModelProvider(support)[SupportViewModel::class.java] }.getOrNull()?.takeIf { it.supportConfigs.value != null }
        }
        // The help desks are compared by their display messages, in the server's order.
        assertEquals(listOf("Talk to your hub manager", "Read answers to common questions"),
            model.supportConfigs.value!!.map { it.display_message })
    }

    @Test
    fun chatListsTheStoresMessageOnTheRidersOrder() {
        // The rider has picked up REF1002.
        seed = { orders.single { it.get("reference_number").asString == "REF1002" }.addProperty("status", "pickup_completed") }
        // Right after the login, before the check-in, the drawer's Chat opens the chat list.
        landing.openFromDrawer(NavigationMenuUtil.NAV_CHAT)
        // The chat list opens right after the login, before the order is picked up.
        assertEquals(ChatListActivity::class.java.name, shadowOf(session.app).nextStartedActivity.component?.className)
        // The swipe on the home screen stores the picked-up order locally, which the chat list
        // needs.
        landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
        // The chat list lists only orders in the local store, so the order's arrival there is
        // awaited.
        waitFor("the picked-up order stored") { AppDatabase.getInstance(session.app).currentOrderDAO().getOrderByReferenceNumber("REF1002").isNotEmpty() }
        // The store writes in the order's chat (the chat's server is Firestore).
        val store = FirebaseFirestore.getInstance()
        // Links the order's chat to the rider's Firestore document under the order's id.
        store.collection("rider").document("RIDER100").collection("orders").document("org-demo_REF1002").set(mapOf("order_id" to "org-demo_REF1002"))
        val now = System.currentTimeMillis()
        // The store's text message, with its sender role and timestamps, goes into the order's
        // chat.
        store.collection("message").document("org-demo_REF1002").collection("messages").document("m-$now").set(mapOf("msg" to "Where are you?",
            "type" to "text", "sentBy" to "Store", "sentId" to "store-1", "senderRole" to "S", "createdAt" to now, "updatedAt" to now))

        // Clears the recorded starts so the next one is this tap's chat list.
        session.startedActivities()
        landing.openFromDrawer(NavigationMenuUtil.NAV_CHAT)
        val started = shadowOf(session.app).nextStartedActivity
        assertEquals(ChatListActivity::class.java.name, started.component?.className)
        // Robolectric does not launch the chat list, so it is built with the started intent and
        // set up.
        val chats = Robolectric.buildActivity(ChatListActivity::class.java, started).setup()
        try {
            // The chat list shows the order's number and the store's last message.
            waitFor("the store's message listed", clockMs = 20) { composeTexts(chats.get().window.decorView).containsAll(listOf("Order #ORD1002", "Where are you?")) }
        } finally {
            // The open list takes the chat's live updates, which the next chat screen would miss.
            chats.pause().stop().destroy()
        }
    }

    @Test
    fun returnableAssetsListsTheRidersBags() {
        // The two returnable assets come from the stub's seeded data.
        val assets = landing.openFromDrawer(NavigationMenuUtil.NAV_RETURNABLE_ASSETS) as ReturnableAssetsFragment
        val view = assets.requireView()
        // Two rows once the attached assets load.
        waitFor("the attached assets") { view.list(R.id.rvReturnableAssets).count == 2 }
        // With assets attached the scan section shows and the empty view is hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clAssetScan).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.clNoAssetView).visibility)
    }

    @Test
    fun returnableAssetsAreDetachedOnceEachBagIsEntered() {
        // The same two attached assets, now to be entered one by one.
        val assets = landing.openFromDrawer(NavigationMenuUtil.NAV_RETURNABLE_ASSETS) as ReturnableAssetsFragment
        val list = assets.requireView().list(R.id.rvReturnableAssets)
        waitFor("the attached assets") { list.count == 2 }
        // Each bag's number entered by hand, as the row's manual entry asks.
        for (i in 0..1) {
            // Scrolling first makes sure row `i` is laid out, since only laid-out rows have views.
            list.scrollToPosition(i)
            // Each row is a bag scan item whose binding carries the bag and its manual entry
            // button.
            val row = DataBindingUtil.getBinding<BagScanItemViewBinding>(list.row(i))!!
            row.btnEnterManually.performClick()
            idle()
            val entry = landing.supportFragmentManager.findFragmentByTag("ENTER_MANUALLY_DIALOG_TAG")!!.requireView()
            // Types the bag's own number from the row's binding, so each entry matches its bag.
            entry.findViewById<EditText>(R.id.et_hu_number).setText(row.bag!!.huNumberBinding)
            entry.findViewById<View>(R.id.btn_submit).performClick()
            // Lets the submitted entry settle before the next row is taken.
            idle()
        }
        // The return swipe sends the entered bags back to the server.
        assets.swipe(R.id.slideReturn)
        waitFor("the bags detached on the server") { 
            // The server's returnable assets list empties once both bags are detached.
            JsonParser.parseString(session.call("GET", "RiderApp/getReturnableAssets").second).asJsonObject.getAsJsonArray("data").size() == 0 }
    }
}

/** The texts the Compose screens under [root] show (Robolectric draws nothing: the test lays them out). */
@OptIn(ExperimentalComposeUiApi::class)
private fun composeTexts(root: View): List<String> = allViews(root).filterIsInstance<ViewRootForTest>().flatMap { r ->
    fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
    // Measure and layout must run first, since Robolectric draws nothing and the semantics tree
    // would stay unfilled.
    r.measureAndLayoutForTest()
    // Walks the merged tree from its root depth first, a node's own texts before its children's,
    // so a node that merges its descendants reports their texts itself.
    texts(r.semanticsOwner.rootSemanticsNode)
}

/**
 * Pre-order walk of the view tree: the view itself, then each child's subtree in child order.
 * Hidden and gone views are included, so callers that care check `isShown`.
 */
fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
