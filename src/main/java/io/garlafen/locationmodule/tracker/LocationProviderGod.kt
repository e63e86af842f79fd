/*
 * Turns location updates from a LocationTracker into LocationData, either as one fix bounded by a
 * timeout or as a continuing stream. Both paths create a new tracker per call, pass the provider
 * status callback through unchanged and convert each Location with toLocationData using the same
 * LocationManager.
 */
package io.garlafen.locationmodule.tracker

import android.location.LocationManager
import io.garlafen.locationmodule.LocationProviderType
import io.garlafen.locationmodule.data.LocationData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

object LocationProviderGod {

    suspend fun getCurrentLocation(
        locationManager: LocationManager,
        timeOut: Long,
        locationProviderStatusChange: (LocationProviderType, Boolean) -> Unit
    ): LocationData {
        // If no fix arrives within timeOut milliseconds, withTimeout cancels the wait and throws
        // TimeoutCancellationException to the caller.
        return withTimeout(timeOut) {
            return@withTimeout suspendCancellableCoroutine { cancellableContinuation ->
                launch {
                    // This job runs in the withTimeout scope, so a timeout also cancels the
                    // collection; updates are requested with a 1 ms and 1.0 m minimum.
                    val locationTracker = LocationTracker()
                    locationTracker.getLocationUpdates(
                        locationManager,
                        1L,
                        1.0F,
                        locationProviderStatusChange
                    ).collect { location ->
                        println("testerworkinggpspings --> ping $location")
                        cancellableContinuation.resume(location.toLocationData(locationManager))
                        // The first fix is enough; stop listening for further updates
                        cancel()
                    }
                }
            }
        }
    }

    suspend fun getLocationUpdates(
        locationManager: LocationManager,
        minimumTime: Long,
        minimumDistance: Float,
        locationProviderStatusChange: (LocationProviderType, Boolean) -> Unit
    ): Flow<LocationData>
            = flow {
        // The flow is cold, so each collection creates its own tracker and request for updates.
        val locationTracker = LocationTracker()
        locationTracker.getLocationUpdates(
            locationManager,
            minimumTime,
            minimumDistance,
            locationProviderStatusChange
        ).collect { location ->
            emit(location.toLocationData(locationManager))
        }
    }
}
