/*
 * Closed set of accuracy levels; LocationListenerService always passes MOST_ACCURATE to
 * LocationModule.
 */
package io.garlafen.location.util

sealed class LocationAccuracy {

    object CITY_BLOCK_LOCATION : LocationAccuracy()

    object MOST_ACCURATE : LocationAccuracy()

    object CITY_WIDE : LocationAccuracy()

    object LOCATION_WHENEVER_AVAILABLE : LocationAccuracy()

}
