/*
 * Wraps the three Android LocationManager provider name strings in singleton subtypes, so code can
 * move between a raw provider name and a typed value and match on it exhaustively.
 */
package io.garlafen.locationmodule

import android.location.LocationManager.GPS_PROVIDER
import android.location.LocationManager.NETWORK_PROVIDER
import android.location.LocationManager.PASSIVE_PROVIDER

sealed class LocationProviderType(val value: String) {
    object GPS : LocationProviderType(GPS_PROVIDER)
    object NETWORK : LocationProviderType(NETWORK_PROVIDER)
    object PASSIVE : LocationProviderType(PASSIVE_PROVIDER)

    companion object {
        /**
         * Compares the name exactly against each singleton's value; any provider name outside the
         * three throws IllegalArgumentException instead of returning null.
         */
        fun valueOf(provider: String): LocationProviderType {
            return when (provider) {
                GPS.value -> GPS
                NETWORK.value -> NETWORK
                PASSIVE.value -> PASSIVE
                else -> throw IllegalArgumentException("Invalid LocationProviderType")
            }
        }
    }
}
