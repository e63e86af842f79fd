package io.garlafen.locationmodule

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import io.garlafen.locationmodule.data.LocationData
import io.garlafen.locationmodule.tracker.LocationProviderGod
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Context comes from Koin, so Koin must have a Context registered and be started before this
 * helper is created.
 */
class LocationHelper: KoinComponent {

    private val context: Context by inject()
    private val permissionList = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    /**
     * Resolved during construction, which reads the injected context, so context must stay
     * declared above this line.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The function `getCurrentLocation` is a suspending function that provides the current location
     * @param `timeOut`-> `Long` time out to fetch the currentLocation
     * @param `locationProviderStatusChange`-> `(LocationProviderType, Boolean) -> Unit`  you will get the status of location Provider
     * @return `LocationData`-> the current location
     */
    suspend fun getCurrentLocation(
        timeOut: Long,
        locationProviderStatusChange: (LocationProviderType, Boolean) -> Unit
    ): LocationData {
        // The provider callback may fire several times while the single fix is pending.
        return LocationProviderGod.getCurrentLocation(locationManager, timeOut, locationProviderStatusChange)
    }

    /**
     * The function `getLocationUpdates` is a suspending function that provides location updates
     * @param `minimumTime`-> minimum time between location updates
     * @param `minimumDistance`-> minimum distance between location updates
     * @param `locationProviderStatusChange`-> `(LocationProviderType, Boolean) -> Unit`  you will get the status of location Provider
     */
    suspend fun getLocationUpdates(
        minimumTime: Long,
        minimumDistance: Float,
        locationProviderStatusChange: (LocationProviderType, Boolean) -> Unit
    ): Flow<LocationData> {
        return LocationProviderGod.getLocationUpdates(locationManager, minimumTime, minimumDistance, locationProviderStatusChange)
    }

    fun requestPermission() {
        // Always throws; Android callers must request location permissions themselves.
        throw Exception("Not implemented. Don't use this function in android")
    }

    /**
     * True only when both fine and coarse are granted, so coarse alone returns false.
     */
    fun isPermissionGiven() = permissionList.all {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }   // check given all permission or not

    fun needToOpenSettings(): Boolean {
        // Always false in this implementation.
        return false
    }
}
