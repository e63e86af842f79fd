/*
 * Reads the planned trip distance as text; SaveTripDataUseCaseImpl writes "0" under this key when
 * the trip has none.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.GetTripPlannedDistanceUseCase

class GetTripPlannedDistanceUseCaseImpl(
    private val localStore: LocalStore,
): GetTripPlannedDistanceUseCase {
    override fun invoke(): String {
        return localStore.getValue("SHARED_PREF_TRIP_PLANNED_DISTANCE","")
    }
}
