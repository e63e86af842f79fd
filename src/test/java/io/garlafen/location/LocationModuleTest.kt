/*
 * Checks that LocationModule's update request fails under the permission and provider state that
 * Robolectric's shadows set up. It also checks LocationCache's availability flag against one saved
 * in shared preferences. The failure callbacks only flip a local flag, and the tests expect it set
 * right after getLocationUpdate returns.
 */
package io.garlafen.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import io.garlafen.location.util.LocationAccuracy
import io.garlafen.location.util.LocationCache
import io.garlafen.location.util.SharedPrefName
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val received = mutableListOf<Location>()
    /**
     * Collects every delivered location, so a test can show that none arrived.
     */
    private val listener = LocationListener { received.add(it) }

    @After
    fun tearDown() {
        // Unregisters whatever a test started so it does not carry into the next test.
        LocationModule.stopLocationCallbacks()
    }

    @Test
    fun withoutPermissionTheFailureListenerIsCalled() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var failed = false
        LocationModule.getLocationUpdate(app, listener, 1000L, 0f, LocationAccuracy.MOST_ACCURATE) { failed = true }
        assertTrue(failed)
        assertTrue(received.isEmpty())
    }

    @Test
    fun withGpsProviderOffTheFailureListenerIsCalled() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        var failed = false
        LocationModule.getLocationUpdate(app, listener, 1000L, 0f, LocationAccuracy.MOST_ACCURATE) { failed = true }
        assertTrue(failed)
    }

    @Test
    fun gpsTurnedOffClearsTheAvailableFlagAnEarlierRunSaved() {
        // An earlier run saved location as available; this run starts with its in-memory flag unset.
        app.getSharedPreferences(SharedPrefName, Context.MODE_PRIVATE).edit().putBoolean("isGPSEnabled", true).commit()
        // Reflection resets the static in-memory flag, which would otherwise keep whatever an
        // earlier test left in it.
        LocationCache::class.java.getDeclaredField("isLocationAvailable").apply { isAccessible = true }.setBoolean(null, false)
        LocationCache.setLocationAvailable(false, WeakReference(app))
        // Expected false: reporting unavailable must override the saved true, even though the
        // in-memory flag already read false.
        assertFalse(LocationModule.getIsLocationAvailable(app))
    }
}
