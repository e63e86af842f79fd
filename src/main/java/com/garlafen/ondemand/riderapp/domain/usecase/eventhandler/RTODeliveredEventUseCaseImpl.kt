/*
 * Reports an RTO_DELIVERED event for one order. It reads the rider's saved location, packs it with
 * the order's reference number into a RiderEvent, and hands that event to EventSyncUseCase, whose
 * result is returned unchanged.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RTODeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

internal class RTODeliveredEventUseCaseImpl(private val fetchSavedLocation: FetchSavedLocation, private val eventSyncUseCase: EventSyncUseCase): RTODeliveredEventUseCase {

    override suspend fun invoke(input: RTODeliveredEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        return markPickingProcessStarted(input)
    }

    /**
     * The event gets a freshly generated transaction id and the current time, and auto_swipe is
     * always false. The single reference number is wrapped as a one-element list, because the
     * event carries an array of reference numbers.
     */
    private suspend fun markPickingProcessStarted(input: RTODeliveredEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val savedLocation = fetchSavedLocation.invoke()
        val markPicked = RiderEvent(
            type = "RTO_DELIVERED",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = savedLocation.lat,
            lng = savedLocation.lng,
            auto_swipe = false
        )

        // The sync type from the input is passed through unchanged, so the caller decides how the
        // event is synced.
        return eventSyncUseCase.invoke(EventSyncUseCase.Input(input.syncType, markPicked))
    }
}
