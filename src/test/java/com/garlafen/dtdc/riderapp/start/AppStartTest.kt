/*
 * Checks where the launcher splash sends the rider under each saved state: nothing saved, a saved
 * organisation, a logged-in session, or a session the server has already ended. Each test sets up
 * that state, builds SplashActivity, runs its delayed work and reads which activity it started.
 * The stub backend and the RiderSession are nullable fields because only some tests create them,
 * so tearDown stops only what exists. When a test made no session, tearDown calls stopKoin itself,
 * so no global Koin context is left for the next test.
 */
package com.garlafen.dtdc.riderapp.start

import android.app.ActivityManager
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.service.MessagingService
import com.garlafen.dtdc.riderapp.ui.RiderSession
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity
import com.garlafen.dtdc.riderapp.ui.activities.TNCActivity
import com.garlafen.dtdc.riderapp.ui.enterOrganisation
import com.garlafen.dtdc.riderapp.ui.waitFor
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Logger
import io.garlafen.stubbackend.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The app starts from its manifest: RiderApplication, then the launcher SplashActivity routes by what the rider's earlier
// use of the app saved.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * This is a getter, so each read fetches the application Robolectric built for the current
     * test; the cast fails if the manifest names another class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    private var backend: StubBackend? = null
    private var session: RiderSession? = null

    @After
    fun tearDown() {
        backend?.stop()
        // close() gives a non-null result, so stopKoin runs only when the test made no session.
        session?.close() ?: stopKoin()
    }

    private fun nextScreenAfterSplash(): String? {
        // Robolectric keeps one list of started activities for the app and all its activities, so
        // clearing it first stops an activity started during setup from being read as the splash's
        // choice.
        shadowOf(app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs tasks posted up to 3 seconds ahead on the main looper's clock, so a splash delay
        // shorter than that fires; the result is null when nothing was started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartOpensOrganisationScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is RiderApplication)
        assertEquals(OrganisationActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun theSplashLeavesTheBackStackToTheScreenItOpens() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(OrganisationActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        // Back from the organisation screen leaves the app: no splash is left under it to open it again.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun thisReleaseBuildWritesNoRequestsOrDatabaseTrafficToTheSystemLog() {
        ShadowLog.clear()
        session = RiderSession()
        // A request under the rider's session: the new push token goes to the server.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-3")
        // single throws unless exactly one stub rider has id "100"; the wait ends once that
        // rider's fcm_token is the new one, so the request has been sent before the log is read.
        waitFor("the token on the server") { session!!.backend.riders.single { it.get("id").asString == "100" }.get("fcm_token")?.asString == "fcm-token-3" }
        val token = RiderUtils.getSharedPrefs(app).getString("ACCESS_TOKEN", "")!!
        // Any log line holding the password or the stored access token would appear in this list
        // and fail the check.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg }.filter { "secret100" in it || token in it })
        assertEquals(Logger.Level.INFO, FirebaseDatabase.getInstance().logLevel)
    }

    @Test
    fun savedOrganisationOpensLogin() {
        backend = RiderStub.start().let { (stub, baseUrl) -> RiderStub.pointAppAt(app, baseUrl); stub }
        enterOrganisation()
        assertEquals(DominoLoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun loggedInRiderWithNewTermsOpensTerms() {
        // rider100 has not accepted the latest terms.
        session = RiderSession()
        assertEquals(TNCActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun forcedLogoutWipesTheSessionAndOpensOrganisation() {
        session = RiderSession().apply {
            // The session ends elsewhere while the app is in the background; its next call (a new push token) is refused.
            assertEquals(200, call("POST", "RiderApp/logout", "{}").first)
        }
        // The app's own process is the only one listed, marked cached, so the app looks to be in
        // the background when the refused call comes.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-2")
        waitFor("the forced logout noted") { RiderUtils.getSharedPrefs(app).getBoolean("APP_ERROR_FORCED_LOGOUT", false) }
        assertEquals(OrganisationActivity::class.java.name, nextScreenAfterSplash())
        // The default is true, so a missing key fails this check: the login flag must be written
        // as false.
        assertTrue(!RiderUtils.getSharedPrefs(app).getBoolean("USER_LOGIN_STATUS", true))
    }
}
