/*
 * Reports that the rider accepted an order by wrapping the saved location in an ORDER_ACCEPTED
 * RiderEvent for the one given reference number. It hands that event to EventSyncUseCase with the
 * caller's sync type and returns the rider state result it produces.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.eventhandler

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.model.login.RiderStateResponse
import com.garlafen.ondemand.riderapp.framework.network.model.riderevent.RiderEvent
import com.garlafen.ondemand.riderapp.framework.uuid.Uuid
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.AcceptOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

class AcceptOrderEventUseCaseImpl(
    private val fetchSavedLocation: FetchSavedLocation,
    private val eventSyncUseCase: EventSyncUseCase
): AcceptOrderEventUseCase {
    override suspend fun invoke(input: AcceptOrderEventUseCase.Input) = acceptOrder(input)

    private suspend fun acceptOrder(input: AcceptOrderEventUseCase.Input): UseCaseResult<RiderStateResponse> {
        val location = fetchSavedLocation.invoke()

        // Each call gets a new transaction id and the current time; auto_swipe is always false
        // here, unlike the going-for-pickup event, which takes it from the input.
        val event = RiderEvent(
            type = "ORDER_ACCEPTED",
            reference_number_array = listOf(input.referenceNumber),
            transaction_id = Uuid().generateUuid(),
            timestamp = DateTime.currentTimeMillis(),
            lat = location.lat,
            lng = location.lng,
            auto_swipe  = false
        )

        return eventSyncUseCase.invoke(EventSyncUseCase.Input(input.syncType, event))
    }

}
