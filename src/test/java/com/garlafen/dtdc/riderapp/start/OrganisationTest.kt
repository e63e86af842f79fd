/*
 * Drives OrganisationActivity against a freshly started stub backend. setUp points the app's base
 * URL at the stub, rebuilds the network instance and grants the phone-state, wake-lock and storage
 * permissions. It then builds the screen through setup, so each test starts on a resumed screen.
 * submit types a name, taps submit and runs the main looper, and the tests then read what the
 * screen started or the error on its name field. Whether ACCESS_FINE_LOCATION is granted before
 * the tap decides whether the screen first asks for location.
 */
package com.garlafen.dtdc.riderapp.start

import android.Manifest
import android.app.Activity
import android.widget.EditText
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.LocationRequestActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.ui.appCallsAnswered
import com.garlafen.dtdc.riderapp.ui.waitFor
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.android.material.textfield.TextInputLayout
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

// Organisation lookup against the stub backend: on a new install the rider is asked for location, the organisation's details are stored and login opens; an unknown one shows the server's message; an empty name shows the error and asks nothing.
@RunWith(RobolectricTestRunner::class)
class OrganisationTest {
    private lateinit var backend: StubBackend
    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    private lateinit var controller: ActivityController<OrganisationActivity>
    /**
     * Read through the controller each time, so this is always the activity setUp built.
     */
    private val screen get() = controller.get()

    @Before
    fun setUp() {
        backend = StubBackend.load(File("stubs/backend-seed.json"))
        RiderUtils.getSharedPrefEditor(app)
            .putString(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL, "http://localhost:${backend.start(0)}/api/").apply()
        app.recreateNetworkInstance()
        // These are granted before the screen is built, so they are already in place when it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(OrganisationActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The screen leaves the app-wide EventBus, where it would take the next test's answers.
        runCatching { controller.pause().stop().destroy() }
        backend.stop()
        stopKoin()
    }

    /** ButterKnife's click listener re-arms itself through a runnable posted to the main looper: run it after each tap. */
    private fun submit(name: String) {
        screen.findViewById<EditText>(R.id.et_org_name).setText(name)
        screen.findViewById<android.view.View>(R.id.bt_org_submit).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun newInstallAsksLocationThenStoresTheOrganisationAndOpensLogin() {
        submit("demo")
        // Location is not granted yet, so the tap starts LocationRequestActivity for a result
        // before any organisation lookup.
        val ask = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LocationRequestActivity::class.java.name, ask?.intent?.component?.className)
        // A start for result is also recorded as a plain start; reading it here drops it, so the
        // next plain read is the login screen.
        shadowOf(screen).nextStartedActivity
        // Granted before the result comes back, so the screen finds the permission in place when
        // it resumes the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null)
        // peek leaves the start queued for the read on the next line.
        waitFor("login screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(DominoLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        // For the name "demo", the stored organisation id is "org-demo".
        assertEquals("org-demo", RiderUtils.getSharedPrefs(app).getString("USER_LOGIN_ORG_ID", null))
    }

    @Test
    fun anUnknownOrganisationShowsTheServersMessage() {
        // Granted up front, so the tap goes straight to the server lookup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        submit("nowhere")
        val name = screen.findViewById<TextInputLayout>(R.id.til_org_name)
        // This waits for the first error to be set; the settle below lets anything still pending
        // run before the error is compared.
        waitFor("the server's answer") { name.error != null }
        appCallsAnswered()
        ShadowLooper.idleMainLooper()
        assertEquals("Organisation not found", name.error)
        assertNull(shadowOf(screen).nextStartedActivity)
        // contains is false only if the key was never written, not even as an empty value.
        assertFalse(RiderUtils.getSharedPrefs(app).contains("USER_LOGIN_ORG_ID"))
    }

    @Test
    fun emptyNameShowsTheErrorAndAsksNothing() {
        // The name is blank, not empty: two spaces still get the empty-name error, so whitespace
        // counts as empty.
        submit("  ")
        assertEquals(app.getString(R.string.login_org_name_empty_message), screen.findViewById<TextInputLayout>(R.id.til_org_name).error)
        // No start for a result means the screen did not ask for location either.
        assertNull(shadowOf(screen).nextStartedActivityForResult)
        assertFalse(RiderUtils.getSharedPrefs(app).contains("USER_LOGIN_ORG_ID"))
    }
}
