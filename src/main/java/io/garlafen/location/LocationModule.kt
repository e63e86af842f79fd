package io.garlafen.location

import android.Manifest
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationListener

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.common.api.ResolvableApiException

import io.garlafen.location.db.LocationDatabase
import io.garlafen.location.db.LocationDetail
import io.garlafen.location.util.LocationAccuracy
import io.garlafen.location.util.LocationCache
import io.garlafen.location.util.LocationHelper
import io.garlafen.location.util.LocationListenerService
import io.garlafen.location.util.isPlayServicesAvailable
import io.garlafen.location.util.redirectToPlayServices
import io.garlafen.location.util.showGooglePlayServicesPopUp

import java.lang.ref.WeakReference

/**
 * Every call here forwards to LocationHelper.Builder, LocationCache or LocationListenerService, so
 * this object holds no location state of its own apart from the constants.
 */
object LocationModule {
    val locationPermission = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    val backgroundLocationPermission = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    /**
     * Request code given to startResolutionForResult; the host activity must match this value in
     * its result handler to learn whether the user changed the location settings.
     */
    const val REQUEST_CHECK_SETTINGS = 11111

    /**
     *
     * It  will provide the Location Update after every interval
     * @param context:Context
     * @param locationListener: LocationListener (Call back has location detail)
     * @param fetchTime:Long interval for new location update.
     *
     **/
    fun getLocationUpdate(
        context: Context,
        locationListener: LocationListener,
        fetchTime: Long,
        minimumTime: Float,
        accuracy: LocationAccuracy,
        saveLocation: Boolean = false,
        locationClientFailure: () -> Unit
    ) {
        // getDatabase is passed as a function rather than an opened database, so opening it is
        // left to the helper.
        LocationHelper
            .Builder
            .setContext(context)
            .setLocationRequest(fetchTime, minimumTime, accuracy)
            .enableLocationStoring(saveLocation, ::getDatabase)
            .setLocationClientFailureListener(locationClientFailure)
            .setLocationListener(locationListener)
            .startLocationUpdates()
    }

    private fun getDatabase(context: Context): LocationDatabase {
        return LocationDatabase.getInstance(context)
    }

    /**
     * It will stop the Location present callbacks
     */
    fun stopLocationCallbacks() {
        LocationHelper.Builder.removeLocationListener()
    }

    /**
     * It will provide saved location details from room.
     * Top location would be the most recent
     *
     **/
    suspend fun getSavedLocations(limit: Int): List<LocationDetail> {
        // The limit caps how many rows are returned.
        return LocationHelper.Builder.getSavedLocations(limit) ?: emptyList()
    }

    /**
     * It will fetch the last known cached location
     **/
    fun getCacheLocation(context: Context): Location {
        // The cache is handed the context only through a WeakReference.
        return LocationCache.getLastCacheLocation(WeakReference(context))
    }

    /**
     * Available last Location
     *
     **/
    fun getIsLocationAvailable(context: Context): Boolean {
        return LocationCache.isLocationAvailable(WeakReference(context))
    }

    /**
     * Delete saved location from room database
     *  @param locationId:List<Int> It will accept the list of id for which saved locations needs to removed
     *
     **/
    fun deleteLocationById(locationId: List<Int>) {
        LocationHelper.Builder.removeSavedLocation(locationId)
    }

    /**
     * Delete all the saved locations
     *
     **/
    fun deleteLocation() {
        LocationHelper.Builder.removeSavedLocation()
    }

    /**
     *
     * Start location service(foreground). Recommended to use this when working on backgroud
     * @param context:Context
     * @param locationService:Class<*>
     *
     **/
    fun startLocationTrackingService(context: AppCompatActivity, locationService: Class<*>) {
        // Without Play Services the service is never started; the user is shown a pop-up instead.
        if (isPlayServicesAvailable(context)) {
            startLocationService(context, locationService)
        } else {
            handlePlayServicePopUp(context)
        }
    }

    /**
     * It will store the provided Location detail in room database
     * @param locationDetail The location details whihc needs to save
     *
     **/
    fun saveLocationInDb(locationDetail: LocationDetail) {
        LocationHelper.Builder.saveLocation(locationDetail)
    }

    private fun handlePlayServicePopUp(context: Context) {
        // The first button sends the user to Play Services; the second only dismisses the dialog.
        context.showGooglePlayServicesPopUp({ _, _ ->
            context.redirectToPlayServices()
        }, { dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * Takes an AppCompatActivity because the settings resolution dialog must be launched from an
     * activity.
     */
    private fun startLocationService(context: AppCompatActivity, locationService: Class<*>) {
        // The service starts only in the success callback. When the settings need a change, the
        // resolution dialog is shown instead and the service is not started here.
        LocationHelper.Builder.checkLocationSettings(context, {
            try {
                val status: ResolvableApiException = it
                status.startResolutionForResult(context, REQUEST_CHECK_SETTINGS)
            } catch (e: IntentSender.SendIntentException) {
                // A failed dialog launch is only logged, and the service stays unstarted.
                e.printStackTrace()
            }
        }, { LocationListenerService.startLocationTrackingService(context, locationService) })
    }

    /**
     * It will provide the API for checking the User device location Settings are available or not
     * @param askForPermission It's a callback, it can be use to take update from the user if device settings are disbled for location
     * @param success This block will be executed if the location settings is already and device settings support for location
     *
     **/
    fun checkLocationSettings(
        context: Context,
        askForPermission: (ResolvableApiException) -> Unit,
        success: () -> Unit,
    ) {
        LocationHelper.Builder.checkLocationSettings(context, askForPermission, success)
    }
}
