@file:JvmName("LocationProviderGodKt")

package io.garlafen.locationmodule.tracker

import android.location.Location
import android.location.LocationManager
import android.os.Build
import io.garlafen.locationmodule.data.LocationData
import java.util.UUID

fun Location.toLocationData(lm: LocationManager): LocationData {
    // isMock exists only from API 31 (S); older devices use isFromMockProvider.
    val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        isMock
    } else {
        isFromMockProvider
    }

    // Each call makes a new random id, and gE reflects the GPS provider now, not when the fix was
    // taken. Battery, speed from distance, hub code and the ping times are filled in by
    // LocationModule when the fix is stored.
    return LocationData(
        id = UUID.randomUUID().toString(),
        lt = latitude,
        ln = longitude,
        speed = speed.toDouble(),
        calculated_speed = -1.0,
        b = -1.0,
        firebase_ping_time = 0L,
        last_location_captured_at = time,
        accuracy = accuracy.toDouble(),
        hubCode = "",
        lp = provider ?: "np",
        isMockLocation = isMocked,
        lVST = 0L,
        gE = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    )
}
