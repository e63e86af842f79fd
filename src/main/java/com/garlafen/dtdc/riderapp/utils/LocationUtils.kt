/*
 * Computes the great-circle distance in metres between two coordinates with the haversine formula,
 * giving zero when the start point is unknown.
 */
package com.garlafen.dtdc.riderapp.utils

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun calculateDistanceBetweenLocations(startLat: Double?, startLon: Double?, endLat: Double, endLon: Double): Double {

    var distance = 0.0

    // A null start coordinate short-circuits to 0.0 rather than failing.
    if (startLat == null || startLon == null) {
        return distance
    }

    try {
        // Mean Earth radius; with it one degree of latitude comes out as about 111,195 metres.
        val R = 6371000; // metres
        val latDiff = Math.toRadians(endLat - startLat);
        val lonDiff = Math.toRadians(endLon - startLon);
        val a = sin(latDiff / 2) * sin(latDiff / 2) +
                cos(Math.toRadians(startLat)) * cos(Math.toRadians(endLat)) *
                sin(lonDiff / 2) * sin(lonDiff / 2);
        val c = 2 * atan2(sqrt(a), sqrt(1 - a));
        distance = R * c
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return distance
}
