package com.garlafen.dtdc.riderapp.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.models.DrawerItem
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import io.garlafen.stubbackend.StubBackend
import androidx.work.Configuration
import androidx.work.WorkManager
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Shared setup of the screen tests: the stub backend in-process, the app's base-URL setting pointed at it, rider100
 * logged in through the login screen, then the landing screen; drawer entries are opened as a tap on the drawer does.
 */
class RiderLanding {
    val backend: StubBackend = StubBackend.load(File("stubs/backend-seed.json"))
    val app: RiderApplication get() = RuntimeEnvironment.getApplication() as RiderApplication
    val prefs get() = RiderUtils.getSharedPrefs(app)
    lateinit var baseUrl: String
    lateinit var controller: ActivityController<DominoMainLandingActivity>
    val activity: DominoMainLandingActivity get() = controller.get()

    /** [checkedIn]: the rider is already on duty at the server when logging in; [beforeLanding] runs between login and the landing screen. */
    fun start(checkedIn: Boolean = false, beforeLanding: () -> Unit = {}): RiderLanding {
        baseUrl = "http://localhost:${backend.start(0)}/api/"
        // On a device the manifest's startup provider initialises WorkManager; Robolectric starts no providers.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        RiderUtils.getSharedPrefEditor(app)
            .putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, baseUrl)
            .putString("USER_LOGIN_ORG_ID", "org-demo").apply()
        app.recreateNetworkInstance()
        if (checkedIn) {
            val token = Regex("\"id\":\"([^\"]+)\"").find(call("POST", "RiderApp/login",
                """{"username":"rider100","password":"secret100"}""", null).second)!!.groupValues[1]
            check(call("POST", "RiderApp/onDuty", "{}", token).first == 200)
        }
        val login = Robolectric.buildActivity(DominoLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_employee_id).setText("rider100")
        login.findViewById<EditText>(R.id.et_password).setText("secret100")
        login.findViewById<View>(R.id.bt_login).performClick()
        waitFor("login") { login.isFinishing }
        beforeLanding()
        controller = Robolectric.buildActivity(DominoMainLandingActivity::class.java,
            Intent(app, DominoMainLandingActivity::class.java).putExtra("is_from_login_screen", true)).setup()
        waitFor("drawer menu") { drawer().adapter != null }
        return this
    }

    /** Ends the screens too: screens left registered on the app-wide EventBus would take the next test's events. */
    fun stop() {
        if (::controller.isInitialized) {
            val bus = EventBus.getDefault()
            activity.supportFragmentManager.fragments.forEach { if (bus.isRegistered(it)) bus.unregister(it) }
            runCatching { controller.pause().stop().destroy() }
        }
        EventBus.getDefault().removeAllStickyEvents()
        backend.stop()
        stopKoin()
    }

    fun drawer(): ListView = activity.findViewById(R.id.lv_main_landing_drawer)

    fun drawerIds(): List<Int> = drawer().adapter?.let { a -> (0 until a.count).map { (a.getItem(it) as DrawerItem).id } }.orEmpty()

    /** Taps the drawer entry with this NavigationMenuUtil id and returns the fragment then shown in the container. */
    fun openFromDrawer(id: Int): Fragment? {
        waitFor("drawer entry $id in ${drawerIds()}") { id in drawerIds() }
        val list = drawer()
        val position = drawerIds().indexOf(id)
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.frame_fragments_container)
    }

    /** Runs what is due on the main looper, letting 20 ms pass so that Compose frames run too. */
    fun idle() = ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(20))

    /** The activities started since the last look, earliest first. */
    fun startedActivities(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** The services started since the last look, earliest first. */
    fun startedServices(): List<String> = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.component?.className }.toList()

    /** Runs the main looper until [done] holds: network answers arrive on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Like [waitFor], for a value that is there once [value] gives it. */
    fun <T : Any> waitForValue(what: String, timeoutMs: Long = 10_000, value: () -> T?): T {
        var found: T? = null
        waitFor(what, timeoutMs) { found = value(); found != null }
        return found!!
    }

    /** A call to the stub backend as another client of the same server (the rider's token unless told). */
    fun call(method: String, path: String, body: String? = null,
             token: String? = prefs.getString("ACCESS_TOKEN", "")): Pair<Int, String> {
        val con = URL(if (path.startsWith("http")) path else baseUrl + path).openConnection() as HttpURLConnection
        con.requestMethod = method
        token?.let { con.setRequestProperty("access-token", it) }
        if (body != null) {
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/json")
            con.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = con.responseCode
        val text = (if (code < 400) con.inputStream else con.errorStream)?.use { String(it.readBytes()) }.orEmpty()
        return code to text
    }
}
