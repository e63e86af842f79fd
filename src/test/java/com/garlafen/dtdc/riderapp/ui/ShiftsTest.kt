package com.garlafen.dtdc.riderapp.ui

import android.app.NotificationManager
import android.location.Location
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.service.MessagingService
import com.garlafen.dtdc.riderapp.service.UpdateCurrentShiftService
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoOrderAcceptFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftFragment
import com.garlafen.dtdc.riderapp.ui.fragments.DominoUpcomingShiftListFragment
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowToast

// Shifts: a PPO rider lands on the shift opted earlier, the shift service takes the hub's change of it, the rider
// opts into another of the hub's shifts (not without network), then checks in on the current one (not away from the hub);
// a new-shift notification, tapped with the app closed, opens the shift list.
@RunWith(RobolectricTestRunner::class)
class ShiftsTest {
    private lateinit var session: RiderSession
    private var service: UpdateCurrentShiftService? = null

    @After
    fun tearDown() {
        service?.let { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        if (::session.isInitialized) session.close()
    }

    private fun serverShift(id: String): JsonObject =
        session.server("getAllShifts").getAsJsonArray("data").map { it.asJsonObject }.single { it.get("shift_id").asString == id }

    @Test
    fun aPpoRiderOptsIntoAShiftAndChecksInOnTheCurrentOne() {
        session = RiderSession("rider100", "secret100") { riders.first { it.get("id").asString == "100" }.addProperty("worker_type", "PPO") }
        val landing = session.openLanding()
        val current = session.backend.shifts.first { it.get("shift_id").asString == "s-1" }
        val endTime = { landing.waitForScreen<DominoUpcomingShiftFragment>().requireView().findViewById<TextView>(R.id.tv_shift_end_time).text.toString() }
        waitFor("the current shift's end (${endTime()})") { endTime() == RiderUtils.milliToString(current.get("end_time").asString) }

        // The hub moves the current shift's end: the shift service the landing screen started brings it to the screen.
        assertTrue(UpdateCurrentShiftService::class.java.name in session.startedServices())
        current.addProperty("end_time", current.get("end_time").asLong + 3_600_000)
        service = Robolectric.buildService(UpdateCurrentShiftService::class.java).create().startCommand(0, 1).get()
        waitFor("the moved end (${endTime()})") { endTime() == RiderUtils.milliToString(current.get("end_time").asString) }

        // The hub's shifts: opting needs the network, then the server records it.
        val list = landing.openFromDrawer(NavigationMenuUtil.NAV_SHIFTS_ID)
        assertTrue(list is DominoUpcomingShiftListFragment)
        val rows = list!!.requireView().findViewById<RecyclerView>(R.id.shift_recyclerview)
        waitFor("the hub's shifts listed (${rows.adapter?.itemCount})") { rows.adapter?.itemCount == 3 && rows.findViewHolderForAdapterPosition(1) != null }
        val optIn = { rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.bt_opt_in) }
        session.offline()
        optIn().performClick()
        assertEquals(landing.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast())
        assertFalse(serverShift("s-2").get("has_opted").asBoolean)
        session.online()
        optIn().performClick()
        waitFor("the opt-in recorded") { serverShift("s-2").get("has_opted").asBoolean }
        // The row shows the rider opted.
        waitFor("the row marked opted") { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_opted_optout)?.text == landing.getString(R.string.opted_text) }

        // Home again: check in on the current shift; the waiting offer comes up.
        landing.openFromDrawer(NavigationMenuUtil.NAV_HOME_ID)
        landing.waitForScreen<DominoUpcomingShiftFragment>().swipe(R.id.slide_act)
        landing.waitForScreen<DominoOrderAcceptFragment>()
        assertEquals("s-1", session.prefs.getString("current_shift_id", ""))
        assertTrue(session.server("getCurrentShift").getAsJsonObject("current_shift").get("is_checked_in").asBoolean)
    }

    @Test
    fun optingIntoAShiftClosesOnlyTheShiftsThatOverlapIt() {
        session = RiderSession("rider100", "secret100") {
            riders.first { it.get("id").asString == "100" }.addProperty("worker_type", "PPO")
            // s-5: the afternoon of s-2's day, inside s-2's hours (s-3 is the day after).
            shifts.add(shifts.first { it.get("shift_id").asString == "s-2" }.deepCopy().apply {
                addProperty("shift_id", "s-5"); addProperty("start_time", get("start_time").asLong + 4 * 3_600_000) })
        }
        val landing = session.openLanding()
        landing.waitForScreen<DominoUpcomingShiftFragment>()
        val rows = landing.openFromDrawer(NavigationMenuUtil.NAV_SHIFTS_ID)!!.requireView().findViewById<RecyclerView>(R.id.shift_recyclerview)
        val row = { i: Int -> rows.findViewHolderForAdapterPosition(i)?.itemView }
        waitFor("the hub's shifts listed (${rows.adapter?.itemCount})") { rows.adapter?.itemCount == 4 && row(3) != null }
        // s-1, s-2, s-5, s-3. The rider opts into s-2 as the network drops: the list is not reloaded, the app's own marks stay.
        row(1)!!.findViewById<Button>(R.id.bt_opt_in).performClick()
        session.offline()
        waitFor("s-2 marked opted") { row(1)?.findViewById<TextView>(R.id.tv_opted_optout)?.text == landing.getString(R.string.opted_text) }
        assertTrue("s-3's opt-in, on another day", row(3)!!.findViewById<Button>(R.id.bt_opt_in).isEnabled)
        assertFalse("s-5's opt-in, inside s-2", row(2)!!.findViewById<Button>(R.id.bt_opt_in).isEnabled)
    }

    @Test
    fun aPpoRiderAwayFromTheHubIsRefusedTheShiftCheckIn() {
        session = RiderSession("rider100", "secret100") { riders.first { it.get("id").asString == "100" }.addProperty("worker_type", "PPO") }
        val landing = session.openLanding()
        val checkedIn = { session.server("getCurrentShift").getAsJsonObject("current_shift").get("is_checked_in").asBoolean }
        val atHub = riderPosition!!
        // About a kilometre north of the hub: the rider is told so and the server hears nothing.
        riderPosition = Location(atHub).apply { latitude += 0.01 }
        landing.waitForScreen<DominoUpcomingShiftFragment>().swipe(R.id.slide_act)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(landing.getString(R.string.checkin_msg), alert.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertFalse(checkedIn())
        alert.dismiss()

        riderPosition = atHub
        landing.waitForScreen<DominoUpcomingShiftFragment>().swipe(R.id.slide_act)
        landing.waitForScreen<DominoOrderAcceptFragment>()
        assertTrue(checkedIn())
    }

    @Test
    fun aNewShiftNotificationTappedOpensTheShiftList() {
        session = RiderSession()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("rider@fcm.example")
            .setData(mapOf("MESSAGE_TYPE" to "SHIFT_CREATE", "payload" to "{}")).build())
        val notification = shadowOf(session.app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { shadowOf(it).contentTitle == "New Shift Created" }
        // The app was not running: the tap starts the landing screen with the notification's intent.
        val tapped = Robolectric.buildActivity(DominoMainLandingActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        try {
            val landing = tapped.setup().get()
            // The landing screen opens the list a moment after it starts.
            waitFor("the shift list (on top: ${landing.screen?.javaClass?.simpleName})", clockMs = 100) { landing.screen is DominoUpcomingShiftListFragment }
        } finally {
            tapped.get().supportFragmentManager.fragments.forEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
            runCatching { tapped.pause().stop().destroy() }
        }
    }
}
