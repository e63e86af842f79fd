/*
 * Starts a stub backend whose seed sets the app update's minimum supported version code. It
 * fetches the app settings through the app's own rider service, as the logged-in rider, and passes
 * the parsed update to RiderUtils.handleUpdate with a bare Activity as the landing screen. Each
 * call to serverUpdate starts and stops its own backend, so the two checks in the test read
 * separate servers. Koin is stopped after each test so no global context carries over into the
 * next one.
 */
package com.garlafen.dtdc.riderapp.utils

import android.app.Activity
import com.garlafen.dtdc.riderapp.RiderApplication
import com.garlafen.dtdc.riderapp.RiderStub
import com.garlafen.dtdc.riderapp.models.AppUpdate
import com.garlafen.dtdc.riderapp.network.HeaderGenerator
import com.garlafen.dtdc.riderapp.ui.activities.ForceUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update gate: the app settings' update from the server, handed to RiderUtils.handleUpdate as
 * the landing screen does, opens ForceUpdateActivity only while app version 149 is below the
 * server's minimum.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateGateTest {

    /**
     * The cast fails at first access if Robolectric runs the test under an application class other
     * than RiderApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RiderApplication

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun serverUpdate(minimum: Int): AppUpdate {
        // The seed is edited before the stub serves anything, so the settings it returns carry
        // exactly the minimum under test.
        val (backend, baseUrl) = RiderStub.start { seed ->
            seed.getAsJsonObject("app_settings").getAsJsonObject("app_update").addProperty("min_supported_version_code", minimum)
        }
        try {
            // The app is pointed at the stub and logged in before the settings request, because
            // that request is built from stored state: headers from HeaderGenerator and the rider
            // id under USER_LOGIN_RIDER_ID, with an empty string if nothing was stored.
            RiderStub.pointAppAt(app, baseUrl)
            RiderStub.login(app, baseUrl)
            val settings = RiderApplication.riderService.getAppConfigurations(HeaderGenerator.createHeaderMap(app),
                RiderUtils.getSharedPrefs(app).getString("USER_LOGIN_RIDER_ID", "")).execute().body()!!
            return settings.appConfigurationData.app_update
        } finally {
            // Runs even when the request or the non-null assertion on its body throws, so no stub
            // server is left bound after a failure.
            backend.stop()
        }
    }

    @Test
    fun theUpdateScreenOpensBelowTheServersMinimumAndNotAtIt() {
        val landing = Robolectric.buildActivity(Activity::class.java).setup().get()

        RiderUtils.handleUpdate(serverUpdate(150), landing)
        // nextStartedActivity takes the intent off the shadow's queue, so the null check after the
        // second call only sees what that call started.
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(landing).nextStartedActivity?.component?.className)

        RiderUtils.handleUpdate(serverUpdate(149), landing)
        assertNull(shadowOf(landing).nextStartedActivity)
    }
}
