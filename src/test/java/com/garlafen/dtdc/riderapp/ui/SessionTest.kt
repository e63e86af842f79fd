package com.garlafen.dtdc.riderapp.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.utils.NavigationMenuUtil
import io.garlafen.mobileapp.framework.main.LanguageHelper
import io.garlafen.mobileapp.interactor.usecase.language.UpdateLanguageUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The rider's session on the landing screen: logout, a logout forced by the server, and the language the screens use. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val session = RiderSession()

    @After
    fun tearDown() = session.close()

    private fun confirmLatestDialog() {
        val dialog = ShadowDialog.getLatestDialog()
        when (dialog) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> throw AssertionError("no confirmation dialog: $dialog")
        }
    }

    @Test
    fun logoutEndsTheSessionAndReturnsToLogin() {
        val landing = session.openLanding()
        val token = session.prefs.getString("ACCESS_TOKEN", "")
        landing.openFromDrawer(NavigationMenuUtil.NAV_LOGOUT_ID)
        session.startedActivities()
        confirmLatestDialog()
        waitFor("the landing screen closed") { landing.isFinishing }
        assertTrue(DominoLoginActivity::class.java.name in session.startedActivities())
        // The session is cleared off the main thread (flushData), and nothing waits for it.
        waitFor("the session cleared") { !session.prefs.getBoolean("USER_LOGIN_STATUS", false) }
        assertEquals(401, session.call("GET", "RiderApp/riderState", token = token).first)
    }

    @Test
    fun aSessionEndedByTheServerForcesLogoutToTheOrganisationScreen() {
        val landing = session.openLanding()
        // The session ends elsewhere; the next call the screens make is refused.
        assertEquals(200, session.call("POST", "RiderApp/logout", "{}").first)
        landing.openFromDrawer(NavigationMenuUtil.NAV_NOTIFICATIONS)
        val message = session.app.getString(R.string.forced_logout_session)
        waitFor("the forced logout popup") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { d -> d.isShowing && d.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == message } == true
        }
        session.startedActivities()
        confirmLatestDialog()
        waitFor("the landing screen closed") { landing.isFinishing }
        assertTrue(OrganisationActivity::class.java.name in session.startedActivities())
    }

    @Test
    fun aLanguageChosenAfterLoginIsTheLanguageOfTheLandingScreen() {
        assertTrue(LanguageHelper().updateLanguageUseCase(UpdateLanguageUseCase.Input("hi")))
        assertEquals("hi", session.openLanding().resources.configuration.locales[0].language)
    }
}
