/*
 * Turns LocationManager callbacks into a cold flow. Each collection registers one listener, with
 * the given minimum time and distance, for whichever of the GPS and network providers the device
 * has, and removes it when the collection ends. Fixes from both providers arrive in the same flow
 * in the order they come. Provider enable and disable events skip the flow and go straight to the
 * callback.
 */
package io.garlafen.locationmodule.tracker

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import io.garlafen.locationmodule.LocationProviderType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Location updates from the device's LocationManager as a flow: GPS and network fixes while
 * collected, provider switches reported through locationProviderStatusChange. The flow fails with
 * IllegalStateException when the device has neither provider; the caller holds the permission.
 */
class LocationTracker {

    @SuppressLint("MissingPermission")
    fun getLocationUpdates(
        locationManager: LocationManager,
        minimumTime: Long,
        minimumDistance: Float,
        locationProviderStatusChange: (LocationProviderType, Boolean) -> Unit
    ): Flow<Location> = callbackFlow {
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // trySend does not suspend; when the flow's buffer is full, the fix is dropped.
                trySend(location)
            }

            override fun onProviderEnabled(provider: String) {
                // valueOf needs the provider string to match a constant name exactly, or it throws
                // IllegalArgumentException.
                locationProviderStatusChange(LocationProviderType.valueOf(provider), true)
            }

            override fun onProviderDisabled(provider: String) {
                locationProviderStatusChange(LocationProviderType.valueOf(provider), false)
            }
        }
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { it in locationManager.allProviders }
        // With no provider the flow closes with the exception at once, and the awaitClose block
        // still runs.
        if (providers.isEmpty()) {
            close(IllegalStateException("No location provider on this device"))
        } else {
            providers.forEach {
                // The same listener is registered for each provider. Its callbacks run on the main
                // looper, whatever thread collects the flow.
                locationManager.requestLocationUpdates(it, minimumTime, minimumDistance, listener, Looper.getMainLooper())
            }
        }
        // Suspends until the collector cancels or the flow closes, then removes the listener from
        // all providers in one call.
        awaitClose { locationManager.removeUpdates(listener) }
    }
}
