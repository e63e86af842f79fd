/*
 * Handles a picking-process-started event by first running a suspicious-location check against the
 * hub. It reports the event only if that check passes or the caller's geofence handler approves.
 * The event carries reference numbers, the saved location, a new transaction id and the current
 * time, and it is handed to event sync. invoke stores its input in a field that the geofence check
 * reads, so that field must be set before the check runs. A rejected check returns a snackbar
 * failure and syncs nothing.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase.Input
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchReferenceNumbersByOrderNumberUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PickingProcessStartedEventUseCaseImpl(
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase,
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase,
    private val fetchReferenceNumbers: FetchReferenceNumbersByOrderNumberUseCase
) : PickingProcessStartedEventUseCase {

    /**
     * Set at the start of invoke and read by geofenceCheck; reading it before any invoke throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var input: Input

    override suspend fun invoke(input: Input): UseCaseResult<RiderStateResponse> {
        this.input = input
        val geoFenceCleared = geofenceCheck()
        if (geoFenceCleared) {
            return markPickingProcessStarted(input)
        }
        return UseCaseResult.failure(
            ErrorData.GeneralError(
                false,
                displayType = DisplayType.SnackBar(error = "geofence check failed")
            )
        )
    }

    private suspend fun geofenceCheck(): Boolean {
        val output = suspiciousCheckUseCase(
            SuspiciousCheckUseCase.Input(
                "pickingupstarted",
                SuspiciousCheckUseCase.LocationCheckFrom.Hub
            )
        )
        // With no warning, the check passes at once and the geofence handler is never consulted.
        if (output.showWarning.not()) return true
        // Wait for the caller's geofence error handler to decide; without a handler the check fails
        return suspendCoroutine<Boolean> { continuation ->
            if (input.handleGeofenceError != null) {
                // The handler gets the blockOrderProcessing flag and a callback, and the coroutine
                // stays suspended until that callback runs; its Boolean becomes the check result,
                // and calling it a second time throws IllegalStateException.
                input.handleGeofenceError?.invoke(output.blockOrderProcessing) {
                    continuation.resume(it)
                }
            } else {
                continuation.resume(false)
            }
        }
    }

    private suspend fun markPickingProcessStarted(input: Input): UseCaseResult<RiderStateResponse> {
        // Reference numbers given in the input win; only when they are null is orderNumber looked
        // up, and then a null orderNumber throws NullPointerException.
        val referenceNumbers =
            input.referenceNumbers ?: fetchReferenceNumbers.invoke(
                listOf(input.orderNumber!!)
            )
        val currentLocation = fetchSavedLocation()
        val eventData = RiderEvent(
            type = "PICKING_PROCESS_STARTED",
            reference_number_array = referenceNumbers,
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = currentLocation.lat,
            lng = currentLocation.lng,
            auto_swipe = input.autoSwipe,
        )
        // The sync result is returned unchanged as this use case's result.
        return eventSyncUseCase(
            EventSyncUseCase.Input(
                syncType = input.syncType,
                riderEvent = eventData
            )
        )
    }

}
