/*
 * setUp starts a stub whose seed asks the first rider for an OTP. It logs rider100 in with the
 * password and waits until the login screen starts OTPLoginActivity for a result; that intent is
 * kept in ask, and the OTP screen is built from it. Robolectric does not carry results between
 * activities built on their own, so the success test reads the OTP screen's result and hands it to
 * the login screen with receiveResult. enter fills the four one-digit boxes and taps verify.
 */
package com.garlafen.dtdc.riderapp.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.DominoMainLandingActivity
import com.garlafen.dtdc.riderapp.ui.activities.OTPLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.TNCActivity
import com.garlafen.dtdc.riderapp.ui.enterOrganisation
import com.garlafen.dtdc.riderapp.ui.waitFor
import com.garlafen.dtdc.riderapp.utils.RiderUtils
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

// Login by OTP: the server asks rider100 to confirm the password login with the OTP sent by SMS; the OTP screen verifies it and hands the login back to the login screen, which goes on to terms or the landing screen. A wrong OTP shows the server's message and keeps the rider on the OTP screen without a session.
@RunWith(RobolectricTestRunner::class)
class OtpLoginTest {
    private lateinit var backend: StubBackend
    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication
    private lateinit var login: DominoLoginActivity
    private lateinit var otpScreen: OTPLoginActivity
    /**
     * Kept so receiveResult can name the request the login screen made.
     */
    private lateinit var ask: android.content.Intent

    @Before
    fun setUp() {
        // The change runs on the parsed seed before the stub serves it: ask_otp is set to true on
        // the first entry of its riders array.
        val (stub, baseUrl) = RiderStub.start { seed -> seed.getAsJsonArray("riders")[0].asJsonObject.addProperty("ask_otp", true) }
        backend = stub
        RiderStub.pointAppAt(app, baseUrl)
        login = Robolectric.buildActivity(DominoLoginActivity::class.java, enterOrganisation()).setup().get()
        login.findViewById<EditText>(R.id.et_employee_id).setText("rider100")
        login.findViewById<EditText>(R.id.et_password).setText("secret100")
        login.findViewById<View>(R.id.bt_login).performClick()
        // peek leaves the request queued, so the next line can take it.
        waitFor("OTP screen") { shadowOf(login).peekNextStartedActivityForResult() != null }
        ask = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(OTPLoginActivity::class.java.name, ask.component?.className)
        // The same start is also recorded as a plain one; reading it here keeps it from being
        // mistaken for the login's next screen.
        shadowOf(login).nextStartedActivity
        // Built from the login screen's own intent, so it carries whatever extras the login screen
        // added.
        otpScreen = Robolectric.buildActivity(OTPLoginActivity::class.java, ask).setup().get()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun enter(otp: String) {
        // otp[i] runs for i from 0 to 3, so the code needs at least four characters, one per box;
        // for example, "5821" fills the boxes with 5, 8, 2 and 1.
        listOf(R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4).forEachIndexed { i, id ->
            otpScreen.findViewById<EditText>(id).setText(otp[i].toString())
        }
        otpScreen.findViewById<View>(R.id.bt_verify).performClick()
    }

    @Test
    fun theSmsCodeLogsTheRiderIn() {
        // otpFor gives the code the stub issued for rider100; !! fails the test if it issued none.
        enter(backend.otpFor("rider100")!!)
        waitFor("OTP verified") { otpScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).resultCode)
        // Hands the OTP screen's result intent to the login screen as the answer to ask.
        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, shadowOf(otpScreen).resultIntent)
        waitFor("login done") { login.isFinishing }
        val next = shadowOf(login).nextStartedActivity?.component?.className
        assertTrue(next, next == TNCActivity::class.java.name || next == DominoMainLandingActivity::class.java.name)
        assertFalse(RiderUtils.getSharedPrefs(app).getString("ACCESS_TOKEN", "").isNullOrEmpty())
    }

    @Test
    fun aWrongOtpShowsTheServersMessageOnTheOtpScreen() {
        val right = backend.otpFor("rider100")!!
        // The entered code always differs from the right one: "4321" when the right code is
        // "1234", otherwise "1234".
        enter(if (right == "1234") "4321" else "1234")
        // Re-reads the snackbar on each call and gives null while no snackbar is on the window.
        val snackbar = { otpScreen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor("the server's answer (${snackbar()})") { snackbar() == "Wrong OTP" }
        assertFalse(otpScreen.isFinishing)
        // A missing or empty token means no session was stored.
        assertTrue(RiderUtils.getSharedPrefs(app).getString("ACCESS_TOKEN", "").isNullOrEmpty())
    }
}
