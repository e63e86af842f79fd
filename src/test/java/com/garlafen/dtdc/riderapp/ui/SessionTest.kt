/*
 * Drives the rider app's screens under Robolectric through a RiderSession, then checks what the
 * screens started and what the server and shared preferences hold afterwards. Effects that land
 * later are polled with waitFor rather than asserted at once. Confirmation popups are accepted
 * through confirmLatestDialog, which always presses the positive button of the dialog shown last.
 */
package com.garlafen.dtdc.riderapp.ui

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.network.NetworkingInstance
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The rider's session on the landing screen: logout (remembering the login when asked), a logout forced by the server, and the
 *  language the screens use. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own session.
     */
    private val session = RiderSession()

    /**
     * Runs after every test, failing ones included, so one test's session never leaks into the
     * next.
     */
    @After
    fun tearDown() = session.close()

    /**
     * Either kind of AlertDialog is accepted. Any other dialog, or none at all (null), fails the
     * test and names what was found.
     */
    private fun confirmLatestDialog() {
        // Only the most recently shown dialog is pressed, so this must run right after the popup
        // it means to confirm.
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
        // Read before logout so the same token can be replayed against the server once the session
        // is gone.
        val token = session.prefs.getString("ACCESS_TOKEN", "")
        // Logout only asks for confirmation here; nothing ends until the dialog is confirmed.
        landing.openFromDrawer(NavigationMenuUtil.NAV_LOGOUT_ID)
        // The result is discarded. The assertion below reads startedActivities again after the
        // dialog is confirmed.
        session.startedActivities()
        confirmLatestDialog()
        waitFor("the landing screen closed") { landing.isFinishing }
        assertTrue(DominoLoginActivity::class.java.name in session.startedActivities())
        // The session is cleared off the main thread (flushData), and nothing waits for it.
        waitFor("the session cleared") { !session.prefs.getBoolean("USER_LOGIN_STATUS", false) }
        // A 401 for the old token shows the logout reached the server, not only the local
        // preferences.
        assertEquals(401, session.call("GET", "RiderApp/riderState", token = token).first)
    }

    @Test
    fun aRiderWhoAskedToBeRememberedFindsTheLoginFilledAfterLogout() {
        val login = Robolectric.buildActivity(DominoLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_employee_id).setText("rider100")
        login.findViewById<EditText>(R.id.et_password).setText("secret100")
        // This checkbox is what makes logout keep the employee id and password.
        login.findViewById<CheckBox>(R.id.cb_remember_password).isChecked = true
        login.findViewById<View>(R.id.bt_login).performClick()
        // The login screen finishes itself only after a successful login.
        waitFor("login") { login.isFinishing }
        session.openLanding().openFromDrawer(NavigationMenuUtil.NAV_LOGOUT_ID)
        confirmLatestDialog()
        // The session is cleared, then what logout keeps is put back, the server's address last.
        waitFor("the session cleared") { !session.prefs.getBoolean("USER_LOGIN_STATUS", false) &&
            session.prefs.contains(NetworkingInstance.FETCHED_PRODUCTION_BASE_URL) }

        // A fresh login screen reads the kept values when it is created, and all three fields must
        // come back.
        val again = Robolectric.buildActivity(DominoLoginActivity::class.java).setup().get()
        assertEquals("rider100", again.findViewById<EditText>(R.id.et_employee_id).text.toString())
        assertEquals("secret100", again.findViewById<EditText>(R.id.et_password).text.toString())
        assertTrue(again.findViewById<CheckBox>(R.id.cb_remember_password).isChecked)
    }

    @Test
    fun aSessionEndedByTheServerForcesLogoutToTheOrganisationScreen() {
        val landing = session.openLanding()
        // The session ends elsewhere; the next call the screens make is refused.
        assertEquals(200, session.call("POST", "RiderApp/logout", "{}").first)
        // Opening the notifications screen makes the call that the server now refuses.
        landing.openFromDrawer(NavigationMenuUtil.NAV_NOTIFICATIONS)
        // The exact text singles out the forced-logout popup from any other dialog.
        val message = session.app.getString(R.string.forced_logout_session)
        waitFor("the forced logout popup") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { d -> d.isShowing && d.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == message } == true
        }
        // Discarded, as in the logout test; the check below reads the list after confirming.
        session.startedActivities()
        confirmLatestDialog()
        waitFor("the landing screen closed") { landing.isFinishing }
        // A forced logout leads to the organisation screen, not to the login screen.
        assertTrue(OrganisationActivity::class.java.name in session.startedActivities())
    }

    @Test
    fun aLanguageChosenAfterLoginIsTheLanguageOfTheLandingScreen() {
        // The language is set and must report success before the landing screen is opened.
        assertTrue(LanguageHelper().updateLanguageUseCase(UpdateLanguageUseCase.Input("hi")))
        // locales[0] is the primary locale of the landing screen's resources.
        assertEquals("hi", session.openLanding().resources.configuration.locales[0].language)
    }
}
