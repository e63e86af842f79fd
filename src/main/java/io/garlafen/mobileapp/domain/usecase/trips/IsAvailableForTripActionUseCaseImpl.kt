/*
 * Reads the flag stored under the trip-action availability key, with false as the default;
 * ShouldShowStartTripButtonUseCaseImpl checks it first.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.IsAvailableForTripActionUseCase

class IsAvailableForTripActionUseCaseImpl(
    private val localStore: LocalStore,
): IsAvailableForTripActionUseCase {

    override fun invoke(): Boolean {
        return localStore.getValue("AVAILABLE_FOR_TRIP_ACTION", false) as Boolean
    }
}
