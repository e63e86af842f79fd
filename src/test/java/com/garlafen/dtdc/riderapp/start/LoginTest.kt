/*
 * Each test loads a fresh stub backend from the seed file, starts it on a free port, writes its
 * URL as the app's base URL and rebuilds the app's network instance. It then drives
 * DominoLoginActivity through login(), which polls until the screen either finishes or shows a
 * password error. tearDown stops the backend and Koin so the next test starts from nothing.
 */
package com.garlafen.dtdc.riderapp.start

import android.app.Activity
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.TNCActivity
import com.garlafen.dtdc.riderapp.ui.appCallsAnswered
import com.garlafen.dtdc.riderapp.ui.enterOrganisation
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.android.material.textfield.TextInputLayout
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

// Login by user name and password against the stub backend, which the app's base-URL setting points at: the rider reaches terms or the landing screen with a session; a wrong password shows the server's message and keeps the rider on the login screen, logged out.
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var backend: StubBackend
    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication

    @Before
    fun setUp() {
        // The path is relative to the working directory the tests run in.
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        // Port 0 lets the stub choose a free port, which start returns for the URL below.
        val port = backend.start(0)
        RiderUtils.getSharedPrefEditor(app)
            .putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, "http://localhost:$port/api/").apply()
        // This runs after the preference write, so the rebuilt instance can read the stub's URL.
        app.recreateNetworkInstance()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun login(user: String, password: String): Activity {
        // The login screen is built with the intent that enterOrganisation returns.
        val activity = Robolectric.buildActivity(DominoLoginActivity::class.java, enterOrganisation()).setup().get()
        activity.findViewById<android.widget.EditText>(R.id.et_employee_id).setText(user)
        activity.findViewById<android.widget.EditText>(R.id.et_password).setText(password)
        activity.findViewById<android.view.View>(R.id.bt_login).performClick()
        // Polls for up to 10 s of wall time: finishing means the login went through, and a
        // password error means it was refused. Each round sleeps 20 ms so network threads can
        // answer, then runs their posted callbacks on the main looper. On timeout the activity is
        // returned as it stands and the asserts fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !activity.isFinishing &&
            activity.findViewById<TextInputLayout>(R.id.til_login_pass).error == null) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return activity
    }

    @Test
    fun riderLogsInAndReachesTermsOrLanding() {
        val activity = login("rider100", "secret100")
        val next = shadowOf(activity).nextStartedActivity?.component?.className
        // Either screen is accepted. next doubles as the failure message and is null when nothing
        // was started.
        assertTrue(next, next == TNCActivity::class.java.name || next == DominoMainLandingActivity::class.java.name)
        val prefs = RiderUtils.getSharedPrefs(app)
        assertTrue(prefs.getBoolean("USER_LOGIN_STATUS", false))
        assertFalse(prefs.getString("ACCESS_TOKEN", "").isNullOrEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysOnLogin() {
        val activity = login("rider100", "nope")
        // Runs before the asserts so an answer that lands late is reflected in them.
        appCallsAnswered()
        ShadowLooper.idleMainLooper()
        assertEquals("Wrong password", activity.findViewById<TextInputLayout>(R.id.til_login_pass).error)
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The default is false, so a key that was never written also passes.
        assertFalse(RiderUtils.getSharedPrefs(app).getBoolean("USER_LOGIN_STATUS", false))
    }
}
