package com.garlafen.dtdc.riderapp.start

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.service.DownloadAppService
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.ForceUpdateActivity
import com.garlafen.dtdc.riderapp.ui.activities.TNCActivity
import com.garlafen.dtdc.riderapp.ui.fragments.DominoPPHHomeFragment
import com.garlafen.dtdc.riderapp.ui.RiderSession
import com.garlafen.dtdc.riderapp.ui.enterOrganisation
import com.garlafen.dtdc.riderapp.ui.swipe
import com.garlafen.dtdc.riderapp.ui.waitFor
import com.garlafen.dtdc.riderapp.ui.waitForScreen
import com.garlafen.dtdc.riderapp.ui.waitForValue
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.google.gson.JsonObject
import io.garlafen.stubbackend.StubBackend
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

// Terms after login: accepting tells the server and opens the landing screen; rejecting logs the rider out to the login screen.
// Forced update: the server's settings, renewed once the checked-in rider's location service runs, ask for a version above the app's (149); the landing screen opens the update screen, and its download starts DownloadAppService once installs are allowed.
@RunWith(RobolectricTestRunner::class)
class TermsAndUpdateTest {
    private lateinit var backend: StubBackend
    private lateinit var baseUrl: String
    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication

    @After
    fun tearDown() {
        EventBus.getDefault().removeAllStickyEvents()
        if (::backend.isInitialized) backend.stop()
        stopKoin()
    }

    /** The stub backend, the app pointed at it and the organisation named on its screen. */
    private fun startBackend(change: (JsonObject) -> Unit = {}) {
        RiderStub.start(change).let { (b, url) -> backend = b; baseUrl = url }
        RiderStub.pointAppAt(app, baseUrl)
        enterOrganisation()
    }

    /** rider100 (terms not yet accepted) logs in through the login screen; returns the screen it opens. */
    private fun login(): Intent {
        val login = Robolectric.buildActivity(DominoLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_employee_id).setText("rider100")
        login.findViewById<EditText>(R.id.et_password).setText("secret100")
        login.findViewById<View>(R.id.bt_login).performClick()
        waitFor("login") { login.isFinishing }
        return shadowOf(login).nextStartedActivity
    }

    private fun terms(): TNCActivity {
        startBackend()
        val next = login()
        assertEquals(TNCActivity::class.java.name, next.component?.className)
        // The login hands the settings (the terms flag among them) to the shared core's saver off the main thread.
        waitFor("the shared core's settings") { RiderUtils.getSharedPrefs(app).getBoolean("SHARED_PREF_FINANCE_SCREEN_SHOW_RIDER_PAYOUT", false) }
        return Robolectric.buildActivity(TNCActivity::class.java, next).setup().get()
    }

    @Test
    fun acceptedTermsReachTheServerAndOpenTheLanding() {
        val tnc = terms()
        tnc.findViewById<View>(R.id.bt_accept).performClick()
        waitFor("landing") { tnc.isFinishing }
        assertEquals(DominoMainLandingActivity::class.java.name, shadowOf(tnc).nextStartedActivity.component?.className)
        assertFalse(RiderUtils.getSharedPrefs(app).getBoolean("SHARED_PREF_SHOW_TNC", true))
        // The server no longer asks this rider at the next login.
        assertEquals(DominoMainLandingActivity::class.java.name, login().component?.className)
    }

    @Test
    fun rejectedTermsLogTheRiderOut() {
        val tnc = terms()
        tnc.findViewById<View>(R.id.bt_reject).performClick()
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DominoLoginActivity::class.java.name, shadowOf(tnc).nextStartedActivity.component?.className)
        val prefs = RiderUtils.getSharedPrefs(app)
        assertTrue(prefs.getString("ACCESS_TOKEN", null).isNullOrEmpty())
        assertEquals("org-demo", prefs.getString("USER_LOGIN_ORG_ID", null))
    }

    @Test
    fun aMinimumAboveTheAppsVersionForcesTheUpdateAndItsDownload() {
        val session = RiderSession("rider200", "secret200") { settings.getAsJsonObject("app_update").addProperty("min_supported_version_code", 150) }
        try {
            val landing = session.openLanding()
            // The check-in starts the location service, which renews the settings on its first fix.
            landing.waitForScreen<DominoPPHHomeFragment>().swipe(R.id.slide_act)
            val started = waitForValue("update screen") {
                generateSequence { shadowOf(landing).nextStartedActivity }.firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name } }
            val update = Robolectric.buildActivity(ForceUpdateActivity::class.java, started).setup().get()
            assertFalse(update.isFinishing)
            // Installing from the app is not yet allowed: the setting opens first.
            shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
            update.findViewById<View>(R.id.bt_force_update_secondary).performClick()
            ShadowLooper.idleMainLooper()
            val settings = shadowOf(update).nextStartedActivityForResult
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.action)
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            shadowOf(update).receiveResult(settings.intent, Activity.RESULT_OK, null)
            val download = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == DownloadAppService::class.java.name }
            assertEquals(session.baseUrl + "files/app.apk", download?.getStringExtra("latest_app_download_link"))
        } finally {
            session.close()
        }
    }

    @Test
    fun aDownloadTheServerRefusesIsNotInstalled() {
        RiderStub.start().let { (b, url) -> backend = b; baseUrl = url }
        // The stub has no APK to serve: the update link answers 404.
        RiderUtils.downloadAndInstallLatestApp(app, baseUrl + "files/app.apk", false)
        val download = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == DownloadAppService::class.java.name }
        val service = Robolectric.buildService(DownloadAppService::class.java, download).create().startCommand(0, 1).get()
        waitFor("the download") { shadowOf(service).isStoppedBySelf }
        ShadowLooper.idleMainLooper()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(104))
    }
}
