/*
 * Returns the odometer reading saved at the last trip start, or the empty default when none is
 * stored.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.FetchStartKilometerReadingUseCase

class FetchStartKilometerReadingUseCaseImpl(
    private val localStore: LocalStore
) : FetchStartKilometerReadingUseCase {
    override fun invoke(): String? {
        return localStore.getValue("last_trip_start_reading", "")
    }
}
