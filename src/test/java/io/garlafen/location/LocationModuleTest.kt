package io.garlafen.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import io.garlafen.location.db.LocationDatabase
import io.garlafen.location.util.LocationAccuracy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
    private val listener = LocationListener { received.add(it) }

    // The store outlives a test (its instance is static): fixes an earlier test's location service saved are cleared.
    @Before
    fun setUp() = runBlocking { LocationDatabase.getInstance(app).locationDao().deleteAll() }

    @After
    fun tearDown() {
        LocationModule.stopLocationCallbacks()
    }

    @Test
    fun gpsFixIsReportedCachedAndSavedForVitalStats() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        var failed = false

        LocationModule.getLocationUpdate(app, listener, 1000L, 0f, LocationAccuracy.MOST_ACCURATE, true) { failed = true }
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 12.97; longitude = 77.59; accuracy = 5f; time = System.currentTimeMillis()
        }
        shadowOf(locationManager).simulateLocation(fix)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf(12.97), received.map { it.latitude })
        assertEquals(77.59, LocationModule.getCacheLocation(app)!!.longitude, 1e-9)
        val saved = waitFor { runBlocking { LocationModule.getSavedLocations(10) }.takeIf { it.isNotEmpty() } }
        assertEquals(12.97, saved.single().lat, 1e-9)
        assertTrue(!failed)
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

    private fun <T : Any> waitFor(block: () -> T?): T {
        repeat(100) {
            block()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
