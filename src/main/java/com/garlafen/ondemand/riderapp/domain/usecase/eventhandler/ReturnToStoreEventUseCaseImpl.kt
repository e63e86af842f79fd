/*
 * Records a rider's return to the hub in two steps: a suspicious-location check against the hub,
 * which may ask the caller whether to proceed, then a RETURN_TO_HUB event built from the saved
 * location and passed to event sync. invoke stores its input in a field before the check, because
 * geofenceCheck reads the error handler from that field. A failed or declined check returns a
 * snackbar failure, and no event is sent.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReturnToStoreEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ReturnToStoreEventUseCaseImpl(
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase,
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase
) : ReturnToStoreEventUseCase {

    /**
     * Overwritten on every invoke and read only by geofenceCheck; reading it before the first
     * invoke throws.
     */
    private lateinit var input: ReturnToStoreEventUseCase.Input

    override suspend fun invoke(input: ReturnToStoreEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        this.input = input
        if (geofenceCheck()) {
            return markBackToStore(input)
        }
        return UseCaseResult.failure(ErrorData.GeneralError(false, DisplayType.SnackBar("geofence check failed")))
    }

    // Suspends until the caller's geofence error handler reports whether to proceed;
    // without a handler the check fails.
    private suspend fun geofenceCheck(): Boolean {
        // The check runs with hub as the origin, so the rider's position is judged against the
        // hub.
        val suspiciousCheckOutput = suspiciousCheckUseCase(SuspiciousCheckUseCase.Input("backtostore", SuspiciousCheckUseCase.LocationCheckFrom.Hub))
        if (suspiciousCheckOutput.showWarning) {
            val handleGeofenceError = input.handleGeofenceError
            // The coroutine resumes only when the handler's callback fires; the handler must call
            // it exactly once, since a second resume throws and none leaves invoke suspended.
            return suspendCoroutine { continuation ->
                if (handleGeofenceError != null) {
                    // blockOrderProcessing is passed on so the caller can decide whether the rider
                    // may override the warning.
                    handleGeofenceError.invoke(
                        suspiciousCheckOutput.blockOrderProcessing,
                        {
                            continuation.resume(it)
                        }
                    )
                } else {
                    continuation.resume(false)
                }
            }
        }
        // With no warning, the event proceeds without asking the caller.
        return true
    }

    private suspend fun markBackToStore(input: ReturnToStoreEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val location = fetchSavedLocation()
        // Each event gets the current time and a fresh transaction id.
        val riderEvent = RiderEvent(
            type = "RETURN_TO_HUB",
            reference_number_array = input.referenceNumbers,
            lat = location.lat,
            lng = location.lng,
            timestamp = DateTime.currentTimeMillis(),
            transaction_id = Uuid().generateUuid(),
            auto_swipe = input.autoSwipe
        )
        return eventSyncUseCase(EventSyncUseCase.Input(input.syncType, riderEvent))
    }
}
