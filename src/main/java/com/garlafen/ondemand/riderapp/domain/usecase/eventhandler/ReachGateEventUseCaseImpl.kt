/*
 * Marks one or more orders as having reached the gate, after a geofence check for each order.
 * invoke stores its input in a field so that geofenceCheck can reach the caller's
 * handleGeofenceError callback. Each check asks SuspiciousCheckUseCase about the order's location.
 * If a warning comes back and a callback exists, the check suspends until the callback reports
 * whether the order may proceed. Orders that pass go to markReachGate, which records a reach-gate
 * time for each order and then sends one REACHED_GATE event through EventSyncUseCase. The stored
 * input is shared instance state, so an overlapping second call replaces it.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import com.garlafen.ondemand.riderapp.framework.network.ErrorData
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReachGateEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.RecordReachGateTimeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ReachGateEventUseCaseImpl(
    private val suspiciousCheckUseCase: SuspiciousCheckUseCase,
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase,
    private val recordReachGateTimeUseCase: RecordReachGateTimeUseCase
) : ReachGateEventUseCase {

    /**
     * Set at the start of every invoke, before any geofenceCheck runs. geofenceCheck reads the
     * callback from here, and reading it before it is first set throws.
     */
    private lateinit var input: ReachGateEventUseCase.Input

    override suspend fun invoke(input: ReachGateEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        println("ReachGateEventUseCaseImpl")
        this.input = input
        // Manual swipe is all or nothing. The first order that fails the check returns the
        // geofence error, and no later order is checked, recorded or synced. For example, with
        // orders A, B and C where B fails, the result is a failure and C is never checked.
        if (input.autoSwipe.not()) {
                input.referenceNumbers.forEach { referenceNumber ->
                    if (geofenceCheck(referenceNumber).not()) return geoFenceError()
                }
            return markReachGate(input)
            } else {
                // With auto swipe, every order is checked and only the passing ones are kept. For
                // example, A and C survive from A, B and C. The input copy carries this reduced
                // list into markReachGate.
                val geofenceVerifiedReferenceNumbers =
                    input.referenceNumbers.mapNotNull { referenceNumber -> referenceNumber.takeIf { geofenceCheck(referenceNumber) } }
                // If no order passes, the same geofence error is returned.
                if (geofenceVerifiedReferenceNumbers.isEmpty()) return geoFenceError()
                return markReachGate(
                    input.copy(
                        referenceNumbers = geofenceVerifiedReferenceNumbers
                    )
                )
            }
        }

    private fun geoFenceError(): UseCaseResult<RiderStateResponse> = UseCaseResult.failure(
        ErrorData.GeneralError(
            false,
            DisplayType.SnackBar("geofence check failed")
        )
    )

    /**
     * Returns true when no warning is raised, or when a warning is raised but handleGeofenceError
     * is null. A warned order therefore still passes if the caller supplies no callback.
     */
    private suspend fun geofenceCheck(
        referenceNumber: String
    ): Boolean {
        val suspiciousCheckUseCaseResponse = suspiciousCheckUseCase.invoke(
            SuspiciousCheckUseCase.Input(
                eventType = "reachedgate",
                checkWith = SuspiciousCheckUseCase.LocationCheckFrom.Order(
                    referenceNumber = referenceNumber
                )
            )
        )
        if (suspiciousCheckUseCaseResponse.showWarning) {
            // The blockOrderProcessing flag is handed to the callback. The coroutine stays
            // suspended until the callback invokes its lambda, and the Boolean it receives becomes
            // the check result.
            if (input.handleGeofenceError != null) {
                // wait until the caller decides whether the order may proceed
                return suspendCoroutine { continuation ->
                    input.handleGeofenceError?.invoke(suspiciousCheckUseCaseResponse.blockOrderProcessing) { passed ->
                        continuation.resume(passed)
                    }
                }
            }
        }
        return true
    }

    private suspend fun markReachGate(input: ReachGateEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        // Reach-gate times are recorded before the location fetch and the sync. They are not
        // undone if the sync later fails.
        recordTime(input)
        val savedLocation = fetchSavedLocation.invoke()
        val markPickedAt = RiderEvent(
            type = "REACHED_GATE",
            reference_number_array = input.referenceNumbers,
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = savedLocation.lat,
            lng = savedLocation.lng,
            auto_swipe = input.autoSwipe
        )
        // auto_swipe mirrors the input flag, and the sync type is passed through unchanged.
        return eventSyncUseCase.invoke(EventSyncUseCase.Input(input.syncType, markPickedAt))
    }

    private fun recordTime(input: ReachGateEventUseCase.Input) {
        // Each order reads the current time separately, so the recorded times can differ slightly
        // from each other and from the event timestamp.
        input.referenceNumbers.forEach {
            recordReachGateTimeUseCase.invoke(
                RecordReachGateTimeUseCase.Input(
                    timestamp = DateTime.currentTimeMillis(),
                    referenceNumber = it
                )
            )
        }
    }
}
