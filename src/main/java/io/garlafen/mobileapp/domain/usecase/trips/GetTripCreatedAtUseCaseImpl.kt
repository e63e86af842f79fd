/*
 * Reads the trip creation time that SaveTripDataUseCaseImpl stores, passing an empty string as the
 * default.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.GetTripCreatedAtUseCase

class GetTripCreatedAtUseCaseImpl(
    private val localStore: LocalStore,
): GetTripCreatedAtUseCase {
    override fun invoke(): String {
        return localStore.getValue("SHARED_PREF_TRIP_CREATED_AT","")
    }
}
