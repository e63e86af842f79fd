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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The rider's session on the landing screen: logout, a logout forced by the server, and the language the screens use. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val landing = RiderLanding()

    @After
    fun tearDown() = landing.stop()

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
        landing.start()
        val token = landing.prefs.getString("ACCESS_TOKEN", "")
        landing.openFromDrawer(NavigationMenuUtil.NAV_LOGOUT_ID)
        landing.startedActivities()
        confirmLatestDialog()
        landing.waitFor("the landing screen closed") { landing.activity.isFinishing }
        assertTrue(DominoLoginActivity::class.java.name in landing.startedActivities())
        assertFalse(landing.prefs.getBoolean("USER_LOGIN_STATUS", false))
        assertEquals(401, landing.call("GET", "RiderApp/riderState", token = token).first)
    }

    @Test
    fun aSessionEndedByTheServerForcesLogoutToTheOrganisationScreen() {
        landing.start()
        // The session ends elsewhere; the next call the screens make is refused.
        assertEquals(200, landing.call("POST", "RiderApp/logout", "{}").first)
        landing.openFromDrawer(NavigationMenuUtil.NAV_NOTIFICATIONS)
        val message = landing.app.getString(R.string.forced_logout_session)
        landing.waitFor("the forced logout popup") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { d -> d.isShowing && d.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == message } == true
        }
        landing.startedActivities()
        confirmLatestDialog()
        landing.waitFor("the landing screen closed") { landing.activity.isFinishing }
        assertTrue(OrganisationActivity::class.java.name in landing.startedActivities())
    }

    @Test
    fun aLanguageChosenAfterLoginIsTheLanguageOfTheLandingScreen() {
        landing.start(beforeLanding = { assertTrue(LanguageHelper().updateLanguageUseCase(UpdateLanguageUseCase.Input("hi"))) })
        assertEquals("hi", landing.activity.resources.configuration.locales[0].language)
    }
}
