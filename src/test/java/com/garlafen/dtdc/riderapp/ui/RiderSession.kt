package com.garlafen.dtdc.riderapp.ui

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ncorti.slidetoact.SlideToActView
import io.garlafen.stubbackend.StubBackend
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The screen tests' setup: the stub backend on a free port with the app's base URL pointed at it,
 * a rider logged in through the login screen, then the landing screen as the app opens it.
 */
class RiderSession(user: String, password: String) {
    val backend: StubBackend = StubBackend.load(File("stubs/backend-seed.json"))
    private val port = backend.start(0)
    val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    private var landing: ActivityController<DominoMainLandingActivity>? = null

    init {
        // On a device androidx.startup's provider (in the manifest) starts WorkManager; Robolectric runs no providers.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // The rider has granted what the app asks for at start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.WAKE_LOCK)
        RiderUtils.getSharedPrefEditor(app)
            .putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, "http://localhost:$port/api/")
            .putString("USER_LOGIN_ORG_ID", "org-demo").apply()
        app.recreateNetworkInstance()
        try {
            val login = Robolectric.buildActivity(DominoLoginActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id.et_employee_id).setText(user)
            login.findViewById<EditText>(R.id.et_password).setText(password)
            login.findViewById<View>(R.id.bt_login).performClick()
            waitFor("login (${login.findViewById<TextInputLayout>(R.id.til_login_pass).error})") { login.isFinishing }
        } catch (e: Throwable) {
            close()
            throw e
        }
    }

    fun openLanding(): DominoMainLandingActivity =
        Robolectric.buildActivity(DominoMainLandingActivity::class.java).also { landing = it }.setup().get()

    /** A call to the server under the rider's session, as another party (the hub, a second device) makes it. */
    fun server(path: String, body: String? = null): JsonObject {
        val c = URL("http://localhost:$port/api/RiderApp/$path").openConnection() as HttpURLConnection
        c.setRequestProperty("access-token", RiderUtils.getSharedPrefs(app).getString("ACCESS_TOKEN", ""))
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }.also { c.disconnect() }
    }

    /** The server's status of one of the rider's orders. */
    fun serverStatus(ref: String): String? = server("riderState").getAsJsonObject("current_state").getAsJsonArray("current_orders")
        .map { it.asJsonObject }.firstOrNull { it.get("reference_number").asString == ref }?.get("status")?.asString

    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)
    private var network: NetworkInfo? = null

    fun offline() {
        network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    fun online() = shadowOf(connectivity).setActiveNetworkInfo(network)

    fun close() {
        try {
            RiderStateHandler.stopPolling()
            landing?.pause()?.stop()?.destroy()
        } finally {
            backend.stop()
            stopKoin()
        }
    }
}

fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The screen on top of the landing screen's fragment container. */
val DominoMainLandingActivity.screen: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.frame_fragments_container)

inline fun <reified T : Fragment> DominoMainLandingActivity.waitForScreen(): T {
    waitFor(T::class.java.simpleName + " (on top: ${screen?.javaClass?.simpleName})") { screen is T && screen!!.view != null }
    return screen as T
}

/** The rider's swipe: the slider's completion hands over to the listener the screen set. */
fun Fragment.swipe(id: Int) {
    val slider = requireView().findViewById<SlideToActView>(id)
    waitFor("slider ${slider.text} shown and unlocked") { slider.isShown && !slider.isLocked }
    slider.onSlideCompleteListener!!.onSlideComplete(slider)
}

/** The text of the snackbar shown on the landing screen, if any. */
val DominoMainLandingActivity.snackbar: String?
    get() = window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

/** The drawer's force refresh: the events the screens stored are sent, and the server's rider state is taken. */
fun DominoMainLandingActivity.forceRefresh() {
    val drawer = findViewById<ListView>(R.id.lv_main_landing_drawer)
    val position = (0 until drawer.adapter.count).first { drawer.adapter.getItemId(it) == NavigationMenuUtil.NAV_FORCE_REFRESH_ID.toLong() }
    drawer.performItemClick(drawer.adapter.getView(position, null, drawer), position, drawer.adapter.getItemId(position))
    waitFor("events sent") { AppDatabase.getInstance(this).riderStateEventDAO().getRiderStateEventDataItems().isEmpty() }
    ShadowLooper.idleMainLooper()
}
