/*
 * Reports that the rider is going for pickup by building a GOING_FOR_PICKUP RiderEvent from the
 * saved location, a fresh transaction id and the current time. It sends the event through
 * EventSyncUseCase with the caller's sync type and returns the resulting rider state.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GoingForPickupEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

class GoingForPickupEventUseCaseImpl(
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase
): GoingForPickupEventUseCase {
    override suspend fun invoke(input: GoingForPickupEventUseCase.Input) = markGoingForPickup(input)

    private suspend fun markGoingForPickup(input: GoingForPickupEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val location = fetchSavedLocation.invoke()
        // Only the single input reference number is sent, wrapped in a one-element list;
        // auto_swipe is passed through from the input rather than fixed, unlike the order-accepted
        // event.
        val event = RiderEvent(
            type = "GOING_FOR_PICKUP",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = location.lat,
            lng = location.lng,
            auto_swipe = input.autoSwipe
        )
        return eventSyncUseCase.invoke(EventSyncUseCase.Input(input.syncType, event))
    }

}
