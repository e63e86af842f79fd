/*
 * Sends a start-bike rider event once a location check allows it. invoke stores its input in a
 * field, then asks the suspicious-check use case about "startbike" against the hub. If that check
 * raises a warning, the caller's geofence callback decides whether to go on. When the check
 * passes, the last saved location is read and a START_BIKE event is built and handed to event
 * sync, whose result is returned unchanged.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class StartBikeEventUseCaseImpl(
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase,
    private val fetchSavedLocation: FetchSavedLocation,
    private  val eventSyncUseCase: EventSyncUseCase,
) : StartBikeEventUseCase {

    /**
     * Overwritten on every invoke and read later by geofenceCheck, so it must be set first;
     * reading this lateinit field before that throws.
     */
    private lateinit var input: StartBikeEventUseCase.Input

    override suspend fun invoke(input: StartBikeEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        this.input = input

        // A failed check returns a SnackBar error without fetching a location or sending any
        // event.
        if (!geofenceCheck()) {
            return UseCaseResult.failure(
                ErrorData.GeneralError(
                    false,
                    DisplayType.SnackBar(
                        error = "geofence check failed"
                    )
                )
            )
        }

        return markStartBike(input)
    }

    private suspend fun geofenceCheck(): Boolean {
        val output = suspiciousCheckUseCase(
            SuspiciousCheckUseCase.Input(
                "startbike",
                SuspiciousCheckUseCase.LocationCheckFrom.Hub
            )
        )
        // When showWarning is false the check passes at once and the handler is never consulted.
        if (!output.showWarning) return true

        // Lets the caller's geofence error handler decide; without a handler the check fails.
        return suspendCoroutine { continuation ->
            input.handleGeofenceError?.invoke(output.blockOrderProcessing) {
                // The handler's callback must be called exactly once, since invoke stays suspended
                // until then and a second resume throws.
                continuation.resume(it)
            } ?: run {
                continuation.resume(false)
            }
        }
    }

    private suspend fun markStartBike(input: StartBikeEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // Uses the stored location rather than a new fix, so lat and lng are only as fresh as the
        // last save.
        val data = fetchSavedLocation()
        val event = RiderEvent(
            type = "START_BIKE",
            reference_number_array = input.referenceNumbers,
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = data.lat,
            lng = data.lng,
            auto_swipe = input.autoSwipe
        )
        // Passes the caller's syncType through with the event.
        return  eventSyncUseCase(input=EventSyncUseCase.Input(syncType = input.syncType, riderEvent = event))
    }

}
