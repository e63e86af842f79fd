/*
 * Reads the trip reference number that SaveTripDataUseCaseImpl stores, writing an empty string
 * when the trip has none.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.GetTripReferenceNumberUseCase

class GetTripReferenceNumberUseCaseImpl(
    private val localStore: LocalStore
): GetTripReferenceNumberUseCase {
    override fun invoke(): String {
        return localStore.getValue("SHARED_PREF_TRIP_REFERENCE_NUMBER","")
    }
}
