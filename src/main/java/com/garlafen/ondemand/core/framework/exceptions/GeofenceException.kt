package com.garlafen.ondemand.core.framework.exceptions

/**
 * Thrown when the rider's location is outside the geofence of the expected point.
 */
class GeofenceException(message: String) : Exception(message)
