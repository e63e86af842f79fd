@file:JvmName("LocationProviderGodKt")

package io.garlafen.locationmodule.tracker

import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.garlafen.ondemand.core.framework.datetime.DateTime
import io.garlafen.locationmodule.data.LocationData
import java.util.UUID

fun Location.toLocationData(lm: LocationManager): LocationData {
    // isMock exists only from API 31 (S); older devices use isFromMockProvider.
    val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        isMock
    } else {
        isFromMockProvider
    }

    // Each call makes a new random id, and isGpsEnabled reflects the provider now, not when the
    // fix was taken.
    return LocationData(
        id = UUID.randomUUID().toString(),
        latitude = latitude,
        longitude = longitude,
        speed = speed.toDouble(),
        speedAccuracyMetersPerSecond = -1.0,
        bearingDegrees = -1.0,
        elapsedRealTimeNanos = DateTime.currentTimeMillis(),
        elapsedRealTimeUncertaintyNanos = time,
        accuracy = accuracy.toDouble(),
        batteryPercentage = "",
        osProvider = provider ?: "np",
        isMocked = isMocked,
        batchId = -1L,
        isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    )
}
