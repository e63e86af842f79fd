/*
 * Fetches the current trip status from the trip data repository and saves it through
 * SaveTripDataUseCase when one is returned. The same value, null included, is then handed back to
 * the caller.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.domain.model.TripStatusData
import io.garlafen.mobileapp.interactor.repository.task.TripDataRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchTripDataUseCase
import io.garlafen.mobileapp.interactor.usecase.trips.SaveTripDataUseCase

class FetchTripDataUseCaseImpl(
    private val tripDataRepository: TripDataRepository,
    private val saveTripDataUseCase: SaveTripDataUseCase
) : FetchTripDataUseCase {

    override suspend fun invoke(): TripStatusData? {
        val tripStatusData = tripDataRepository.fetchTripInformation()
        println("FetchTripDataUseCaseImpl: tripStatusData = $tripStatusData")
        // A null result skips the save step but is still returned.
        if (tripStatusData != null)
            saveTripDataUseCase.invoke(tripStatusData)

        return tripStatusData
    }
}
