/*
 * Defines seven lowercase, separator-free string keys that name geofencing config types; as const
 * vals they are inlined wherever they are referenced.
 */
package com.garlafen.dtdc.riderapp.models

/**
 * The different types of geofencing config
 */
object GeofenceConfigType {
    const val START_BIKE = "startbike"
    const val DELIVERED = "delivered"
    const val UNDELIVERED = "undelivered"
    const val PICKUP = "pickup"
    const val REACHED_GATE = "reachedgate"
    const val BACK_TO_STORE = "backtostore"
    const val CALLING = "calling"
}
