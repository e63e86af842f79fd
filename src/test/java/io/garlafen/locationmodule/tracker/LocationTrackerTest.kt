/*
 * Pushes a simulated fix through Robolectric's LocationManager shadow and reads it back as the
 * first value of the tracker's location flow. It then checks that the flow fails when no provider
 * exists at all.
 */
package io.garlafen.locationmodule.tracker

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationTrackerTest {
    private val locationManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun gpsFixComesOutOfTheFlowAsLocationData() = runBlocking {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Undispatched start runs the collector at once on this thread up to its first suspension,
        // so collecting has begun before the fix is simulated.
        val firstFix = async(start = CoroutineStart.UNDISPATCHED) {
            LocationProviderGod.getLocationUpdates(locationManager, 1L, 0f) { _, _ -> }.first()
        }
        // Lets the tracker register its listener before the fix arrives.
        repeat(3) { yield() }
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 28.61; longitude = 77.2; time = 1_700_000_000_000L
        })
        // Drains the main looper so a listener callback queued there reaches the flow.
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout turns a fix that never arrives into a failure instead of a hang.
        val data = withTimeout(5_000) { firstFix.await() }
        assertEquals(28.61, data.lt, 1e-9)
        assertEquals(1_700_000_000_000L, data.last_location_captured_at)
        assertEquals(LocationManager.GPS_PROVIDER, data.lp)
    }

    @Test
    fun withoutAnyProviderTheFlowFails() = runBlocking {
        shadowOf(locationManager).removeProvider(LocationManager.GPS_PROVIDER)
        shadowOf(locationManager).removeProvider(LocationManager.NETWORK_PROVIDER)
        // With GPS and network both removed, collecting the first value is expected to throw
        // IllegalStateException, which runCatching keeps for the check.
        val failure = runCatching { LocationTracker().getLocationUpdates(locationManager, 1L, 0f) { _, _ -> }.first() }
        assertTrue(failure.exceptionOrNull() is IllegalStateException)
    }
}
