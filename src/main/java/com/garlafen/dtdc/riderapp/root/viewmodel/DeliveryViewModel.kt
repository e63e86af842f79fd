/*
 * Decides whether a swipe should show a distance warning, and sends rider state changes to the
 * server. Both isSuspicious variants load remote thresholds for the swipe type and read the cached
 * device location. They restart the location service through checkForLocationStale when that fix
 * is old, measure the distance to a target point and log a Firebase event with every input. The
 * target is the order's drop location in one variant and the stored hub coordinates in the other.
 * updateRiderState collects the repository flow and routes loading, failure and success to the
 * loading LiveData, the base error handler and RiderStateHandler.
 */
package com.garlafen.dtdc.riderapp.root.viewmodel

import android.content.Context
import android.content.Intent
import android.location.Location

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.models.CurrentOrder
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.RiderStateRequest
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.service.FirebaseService
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.dtdc.riderapp.utils.LocationTrackingUtil
import com.garlafen.dtdc.riderapp.utils.calculateDistanceBetweenLocations
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.dtdc.riderapp.utils.SingleEventMutableLiveData

import io.garlafen.location.LocationModule

import kotlinx.coroutines.launch

open class DeliveryViewModel(
    private val localStore: UserSharedPref,
    private val riderStateRepository: RiderStateRepository,
    private val riderStateHandler: RiderStateHandler
) : BaseViewModel() {
    val riderStateUpdateListener = SingleEventMutableLiveData<RiderStateResponse>()

    /**
     * Returns (show warning, swipe-count flag). Only the first value is worked out here; the
     * second comes straight from the remote config for configType. A null order, or one whose
     * location fails isLocationValid, never warns.
     */
    fun isSuspicious(context: Context, configType: String, order: CurrentOrder?): Pair<Boolean, Boolean> {
        val (remoteDisplay, remoteNoumberOfSwipe, remoteMinDistance, remoteMinDimStamp, remoteMaxtmeStamp) =
            RiderUtils.findModelAccordingToKey(configType, context)

        // With no cached fix the location reads as (0,0) at time 0: stale, so tracking restarts.
        val location = LocationModule.getCacheLocation(context) ?: Location("")
        checkForLocationStale(context, location)
        var displayWarning = false
        val latitude = order?.location?.lat
        val longitude = order?.location?.lng
        //Check allowed distance from current location and dropoff location
        val distance = calculateDistanceBetweenLocations(latitude, longitude, location.latitude, location.longitude)
        // Every condition must hold: display is enabled, the order location is valid, a distance
        // was computed, the threshold is positive and the distance exceeds it. For example,
        // threshold 200 and distance 350 warns, while a threshold of 0 turns the check off.
        if (remoteDisplay && order?.location?.isLocationValid() == true && (distance != null && remoteMinDistance > 0 && distance > remoteMinDistance)) displayWarning = true
        //Below code added just for firebase event
        val orderLocation = "$latitude,$longitude"
        val riderLocation = "${location.latitude},${location.longitude}"
        // Logged on every call, warning or not; delay_in_location is the same age that
        // checkForLocationStale compares with 30 000.
        FirebaseEventHandler.logFunctionEvent("suspicious_check", bundleOf(
            "order_location" to orderLocation,
            "rider_location" to riderLocation,
            "location_time" to location.time,
            "location_accuracy" to location.accuracy,
            "battery" to FirebaseService.currentBatteryLevel,
            "swipe_time" to RiderUtils.getCurrentTimestampLong(),
            "delay_in_location" to (RiderUtils.getCurrentTimestampLong() - location.time),
            "displayWarning" to displayWarning,
            "swipe_type" to configType,
            "config" to "$remoteDisplay , $remoteNoumberOfSwipe , $remoteMinDistance , $remoteMinDimStamp , $remoteMaxtmeStamp",
            "distance" to distance
        ))
        return Pair(displayWarning, remoteNoumberOfSwipe)
    }

    /**
     * Same check as the order variant, but measured against the hub coordinates kept in local
     * storage.
     */
    fun isSuspicious(context: Context, configType: String, ): Pair<Boolean, Boolean> {
        val (remoteDisplay, remoteNoumberOfSwipe, remoteMinDistance, remoteMinDimStamp, remoteMaxtmeStamp) =
            RiderUtils.findModelAccordingToKey(configType, context)

        // With no cached fix the location reads as (0,0) at time 0: stale, so tracking restarts.
        val location = LocationModule.getCacheLocation(context) ?: Location("")
        checkForLocationStale(context, location)
        var displayWarning = false
        val latitude = localStore.getValue("SHARED_PREF_HUB_LAT", "0").toDouble()
        val longitude = localStore.getValue("SHARED_PREF_HUB_LNG", "0").toDouble()
        var endLocation = false
        // A zero in either coordinate counts as no hub set, so no warning is possible; for
        // example, lat 28.6 with lng 0.0 gives endLocation false.
        if (latitude != 0.0 && longitude != 0.0)
            endLocation = true
        //Check allowed distance from current location and hub location
        val distance = calculateDistanceBetweenLocations(latitude, longitude, location.latitude, location.longitude)
        if (remoteDisplay && endLocation && (distance != null && remoteMinDistance > 0 && distance > remoteMinDistance)) displayWarning = true
        //Below code added just for firebase event
        val orderLocation = "$latitude,$longitude"
        val riderLocation = "${location.latitude},${location.longitude}"
        FirebaseEventHandler.logFunctionEvent("suspicious_check", bundleOf(
            "order_location" to orderLocation,
            "rider_location" to riderLocation,
            "location_time" to location.time,
            "location_accuracy" to location.accuracy,
            "battery" to FirebaseService.currentBatteryLevel,
            "swipe_time" to RiderUtils.getCurrentTimestampLong(),
            "delay_in_location" to (RiderUtils.getCurrentTimestampLong() - location.time),
            "displayWarning" to displayWarning,
            "swipe_type" to configType,
            "config" to "$remoteDisplay , $remoteNoumberOfSwipe , $remoteMinDistance , $remoteMinDimStamp , $remoteMaxtmeStamp",
            "distance" to distance
        ))
        return Pair(displayWarning, remoteNoumberOfSwipe)
    }

    // Restarts location tracking when the cached location is older than 30 seconds
    private fun checkForLocationStale(context: Context, location: Location) {
        // For example, a fix taken 45 000 ms ago exceeds 30 000 and triggers the restart; a
        // missing fix with time 0 always does.
        if (RiderUtils.getCurrentTimestampLong() - location.time > 30 * 1000) {
            try {
                // The stop and start reasons are recorded before the service is stopped and
                // started again.
                LocationTrackingUtil.setStopBy(context, LocationTrackingUtil.StopBy.OLDER_LOCATION_SWIPE)
                LocationTrackingUtil.setStartServiceBy(context, LocationTrackingUtil.StartedBy.OLDER_LOCATION_SWIPE)
                context.stopService(Intent(context, FirebaseService::class.java))
                context.startService(Intent(context, FirebaseService::class.java))
            }catch (e: Exception){
                // Errors from stopping or starting the service are reported and swallowed, so the
                // suspicious check still returns its result.
                ErrorUtil.reportException(e)
            }

        }
    }

    /**
     * Wraps one event in a request with a single-element list and false as the first argument.
     */
    fun updateRiderState(event: RiderStateEvent) {
        updateRiderState(
            RiderStateRequest(
                false,
                arrayListOf(event)
            )
        )
    }

    fun updateRiderState(riderStateRequest: RiderStateRequest) {
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            riderStateRepository.updateRiderState(riderStateRequest).collect {
                when(it) {
                    is NetworkResponse.FAILURE -> {
                        handleNetworkError(it.error)
                    }
                    is NetworkResponse.LOADING -> {
                        // Each LOADING emission sets the shared loading state, which screens can
                        // observe to show progress.
                        _isLoading.postValue(it.isLoading)
                    }
                    is NetworkResponse.SUCCESS -> {
                        // The cast assumes SUCCESS from this repository call carries a
                        // RiderStateResponse; the result is handed to RiderStateHandler with true
                        // as its second argument.
                        val data = it.result as RiderStateResponse
                        riderStateHandler.updateRiderState(data, true)
                    }
                }
            }
        }
    }
}
