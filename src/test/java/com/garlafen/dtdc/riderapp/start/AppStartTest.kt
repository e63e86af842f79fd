package com.garlafen.dtdc.riderapp.start

import android.app.Activity
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.ui.activities.DominoLoginActivity
import com.garlafen.dtdc.riderapp.ui.activities.OrganisationActivity
import com.garlafen.dtdc.riderapp.ui.activities.SplashActivity
import com.garlafen.dtdc.riderapp.ui.activities.TNCActivity
import com.garlafen.dtdc.riderapp.utils.RiderUtils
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The app starts from its manifest: RiderApplication, then the launcher SplashActivity routes by saved state.
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun nextScreenAfterSplash(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartOpensOrganisationScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is RiderApplication)
        assertEquals(OrganisationActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun savedOrganisationOpensLogin() {
        RiderUtils.getSharedPrefEditor(RuntimeEnvironment.getApplication()).putString("USER_LOGIN_ORG_ID", "org-demo").apply()
        assertEquals(DominoLoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun loggedInRiderWithNewTermsOpensTerms() {
        RiderUtils.getSharedPrefEditor(RuntimeEnvironment.getApplication())
            .putBoolean("USER_LOGIN_STATUS", true).putBoolean("SHARED_PREF_SHOW_TNC", true).apply()
        assertEquals(TNCActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun forcedLogoutWipesTheSessionAndOpensOrganisation() {
        RiderUtils.getSharedPrefEditor(RuntimeEnvironment.getApplication())
            .putBoolean("USER_LOGIN_STATUS", true).putString("USER_LOGIN_ORG_ID", "org-demo")
            .putBoolean("APP_ERROR_FORCED_LOGOUT", true).apply()
        assertEquals(OrganisationActivity::class.java.name, nextScreenAfterSplash())
        assertTrue(!RiderUtils.getSharedPrefs(RuntimeEnvironment.getApplication()).getBoolean("USER_LOGIN_STATUS", true))
    }
}
