/*
 * Reads the stored trip reference number, with an empty string as the fallback.
 * FetchRiderStateFromLocalImpl reads the same key.
 */
package com.garlafen.ondemand.riderapp.domain.usecase.riderstate

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchTripReferenceNumberUseCase

class FetchTripReferenceNumberUseCaseImpl(private val localStore: LocalStore) :
    FetchTripReferenceNumberUseCase {
    override fun invoke(): String {
        return localStore.getValue("RIDER_STATE_RESPONSE_TRIP_REFERENCE_ID", "")

    }

}
