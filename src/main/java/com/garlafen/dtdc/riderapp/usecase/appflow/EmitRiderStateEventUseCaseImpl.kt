/*
 * Records a rider state event either locally for later syncing or by posting it to the server.
 * When the input asks for it, the event is first checked against a configured distance from the
 * expected point. invoke reads the cached device location once and passes it to onCheckPass,
 * wrapping that call in withGeoFenceCheck when checkGeofence is set. onCheckPass builds the event
 * and picks a path: the offline path updates stored state and returns null, while the online path
 * sends every stored event plus the new one and returns the server's response. Exceptions thrown
 * during this work are caught in invoke and turned into an error result.
 */
package com.garlafen.dtdc.riderapp.usecase.appflow

import android.content.Context
import android.location.Location

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.functional.NotificationSoundHelper
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.models.RiderStateEvent
import com.garlafen.dtdc.riderapp.models.RiderStateRequest
import com.garlafen.dtdc.riderapp.models.RiderStateResponse
import com.garlafen.dtdc.riderapp.network.NetworkResponse
import com.garlafen.dtdc.riderapp.root.repo.RiderStateRepository
import com.garlafen.dtdc.riderapp.usecase.interactor.ConsignmentStatusTypeUseCase
import com.garlafen.dtdc.riderapp.usecase.interactor.GetRiderWorkerStatusUseCase
import com.garlafen.dtdc.riderapp.utils.calculateDistanceBetweenLocations
import com.garlafen.dtdc.riderapp.utils.generateLatestRiderResponse
import com.garlafen.dtdc.riderapp.utils.getRiderStateEvents
import com.garlafen.dtdc.riderapp.utils.updateOrderStatus
import com.garlafen.dtdc.riderapp.utils.updateRiderStateEvent
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import com.garlafen.ondemand.core.framework.exceptions.GeofenceException
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase

import io.garlafen.appflow.interactor.steps.ondemand.EmitRiderStateEventUseCase
import io.garlafen.location.LocationModule

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmitRiderStateEventUseCaseImpl(
    val riderStateRepository: RiderStateRepository,
    val context: Context,
    val appDatabase: AppDatabase,
    val riderStateHandler: RiderStateHandler,
    val localStore: LocalStore,
    val getRiderWorkerStatusUseCase: GetRiderWorkerStatusUseCase,
    val consignmentStatusTypeUseCase: ConsignmentStatusTypeUseCase,
    private val getGeoConfigUseCase: GetGeoConfigUseCase
) : EmitRiderStateEventUseCase {

    /**
     * Hub coordinates are stored as strings in the local store; a missing or non-numeric value
     * yields null rather than throwing, and that null is passed as is to
     * calculateDistanceBetweenLocations.
     */
    private fun getHubLat() =
        localStore.getValue("SHARED_PREF_HUB_LAT", "").toDoubleOrNull()

    private fun getHubLng() =
        localStore.getValue("SHARED_PREF_HUB_LNG", "").toDoubleOrNull()

    /**
     * Returns a success wrapping the server response, or Unit when the event was handled offline
     * and onCheckPass returned null; failures come back from extractError rather than being
     * thrown.
     */
    override suspend fun invoke(input: EmitRiderStateEventUseCase.Input): UseCaseResult<*> {
        NotificationSoundHelper.stopNotificationSound()
        // This location is captured before the geofence check runs, so the stored event uses it
        // even though withGeoFenceCheck reads the cache again for its own distance test.
        val location = LocationModule.getCacheLocation(context)

        try {
            val response = if (input.checkGeofence)
                withGeoFenceCheck(input) {
                    onCheckPass(input, location)
                }
            else onCheckPass(input, location)
            return UseCaseResult.success(response ?: Unit)
        } catch (exception: Exception) {
            Logger.e("UseCaseResultError", "error -> $exception")
            exception.printStackTrace()
            return extractError<Any>(exception)
        }
    }

    private suspend fun onCheckPass(
        input: EmitRiderStateEventUseCase.Input,
        location: Location,
    ): RiderStateResponse? {
        // Events already stored in the database, or an empty list when none decode; on the online
        // path all of them are resent together with the new event.
        val currentEvent =
            getRiderStateEvents(appDatabase.riderStateEventDAO().getRiderStateEventDataItems())
                ?: emptyList()
        // Each event gets a fresh transaction id and the current time in milliseconds; checklist
        // entries arrive as JSON strings and are parsed into objects, so a malformed entry throws
        // and ends in invoke's error result.
        val newEvent = RiderStateEvent(
            input.event,
            input.referenceNumbers,
            RiderUtils.generateTransactionId()!!,
            Calendar.getInstance().timeInMillis,
            location.latitude,
            location.longitude,
            null,
            input.isAutoSwipe,
            null,
            null,
            null,
            location.accuracy.toDouble(),
            input.checkListData?.map { checkListItem ->
                Gson().fromJson(
                    checkListItem,
                    JsonObject::class.java
                )
            },
        )
        // The offline path is taken only when the event type is not an online event and the input
        // does not force online behaviour; if either holds, the event goes to the server.
        return if (!RiderUtils.isOnlineEvent(context, input.event) && !input.isDefaultBehaviourOnline) {
            updateRiderStateEvent(context, newEvent)
            // Every reference number on the event is given the same consignment status; a null
            // status leaves the orders unchanged.
            consignmentStatusTypeUseCase.invoke(input.event)?.let { statusOfConsignment ->
                input.referenceNumbers.forEach { ref ->
                    updateOrderStatus(statusOfConsignment, context, ref)
                }
            }
            getRiderWorkerStatusUseCase.invoke(input.event)?.let {
                // Worker status is stored only when the event maps to one; otherwise the previous
                // value stays.
                localStore.putValue("RIDER_STATE_RESPONSE_WORKER_STATUS", it)
            }
            // The rider state shown to the app is rebuilt from local data and pushed to the
            // handler, then a sync of stored events is requested; returning null makes invoke
            // report Unit.
            val riderStateResponse = generateLatestRiderResponse(context)
            riderStateHandler.updateRiderState(riderStateResponse, input.updateUI)
            riderStateHandler.syncRiderEvents()
            null
        } else {
            FirebaseEventHandler.logRiderStateEvent(
                newEvent.type,
                newEvent.referenceNumberArray
            )
            // The request carries the stored events followed by the new one, in that order; the
            // new event is not written to the database on this path.
            val riderStateRequest = RiderStateRequest(
                false,
                ArrayList(currentEvent + newEvent)
            )

            // The network call runs on the IO dispatcher; only a SUCCESS result is accepted, and
            // it is applied with hardUpdateState before being returned.
            return when (val networkResponse = withContext(Dispatchers.IO) {
                riderStateRepository.riderStateUpdateWithResponse(riderStateRequest)
            }) {
                is NetworkResponse.SUCCESS -> {
                    val res = networkResponse.result as RiderStateResponse
                    riderStateHandler.hardUpdateState(res)
                    return res
                }
                else -> {
                    // Any non-success response becomes an exception whose message is the failure's
                    // nested error message, or a fixed fallback when that message is absent or the
                    // response is not a FAILURE.
                    val errorMessage =
                        (networkResponse as? NetworkResponse.FAILURE)?.error?.error?.message
                            ?: "Something Went Wrong"
                    throw Exception(errorMessage)
                }
            }
        }
    }

    /**
     * Runs function only when the configured geofence allows it and throws GeofenceException
     * otherwise; the config is looked up by the event name in lower case.
     */
    @Throws(GeofenceException::class)
    private suspend fun withGeoFenceCheck(input: EmitRiderStateEventUseCase.Input, function: suspend () -> Any?): Any? {
        val useCaseResult =
            getGeoConfigUseCase(GetGeoConfigUseCase.Input(input.event.lowercase(Locale.ROOT)))

        if (useCaseResult.geoConfigModel.geofence) {
            val geofenceDistance = useCaseResult.geoConfigModel.geofence_distance
            // A null or zero configured distance turns the check off.
            if (geofenceDistance != null && geofenceDistance != 0L) {
                val location = LocationModule.getCacheLocation(context)

                // A latitude or longitude of exactly 0.0 is treated as no usable fix, so the
                // action proceeds unchecked.
                if (location.latitude == 0.0 || location.longitude == 0.0) {
                    return function()
                } else {
                    // For events other than PICKUP_COMPLETED this is 0.0, so with a limit of 500
                    // the check passes; for a pickup 620 away it throws, and at 480 away it
                    // proceeds.
                    val distanceToShipmentLocation = getDistanceByEvent(location, input.event)

                    return if (distanceToShipmentLocation != null) {
                        if (distanceToShipmentLocation > geofenceDistance) {
                            throw GeofenceException("The location of expected point and your current location are not matching. This might be due to incorrect address resolution or you are far away from expected location. Do you want to continue?")
                        } else {
                            function()
                        }
                    } else {
                        // A null distance also lets the action proceed without a check.
                        function()
                    }
                }
            } else {
                return function()
            }
        } else {
            return function()
        }
    }

    // Only pickup completion is measured against the hub; other events report no distance
    private fun getDistanceByEvent(
        location: Location, event: String,
    ) = when (event) {
        "PICKUP_COMPLETED" -> calculateDistanceBetweenLocations(
            getHubLat(),
            getHubLng(),
            location.latitude,
            location.longitude
        )
        else -> 0.0
    }

}
