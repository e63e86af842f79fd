/*
 * Reports an ORDER_REJECTED event for one order. It reads the rider's saved location, builds a
 * RiderEvent carrying the order's reference number, and returns whatever EventSyncUseCase returns
 * for that event.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RejectOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

internal class RejectOrderEventUseCaseImpl(private val fetchSavedLocation: FetchSavedLocation, private val eventSyncUseCase: EventSyncUseCase): RejectOrderEventUseCase {

    override suspend fun invoke(input: RejectOrderEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        return rejectOrder(input)
    }

    /**
     * Every call builds a new event with a freshly generated transaction id and the current time.
     * auto_swipe is fixed to false, and the single reference number becomes a one-element list.
     */
    private suspend fun rejectOrder(input: RejectOrderEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val savedLocation = fetchSavedLocation.invoke()
        val rejectOrder = RiderEvent(
            type = "ORDER_REJECTED",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = savedLocation.lat,
            lng = savedLocation.lng,
            auto_swipe = false
        )

        // The input's sync type is forwarded unchanged along with the event.
        return eventSyncUseCase.invoke(EventSyncUseCase.Input(input.syncType, rejectOrder))
    }
}
