/*
 * Declares suspending trip calls that read the current trip status and start or end a trip. Start
 * and end share one request model and one response type, and all three results are nullable.
 */
package io.garlafen.mobileapp.interactor.repository.task

import io.garlafen.mobileapp.domain.model.TripStatusData
import io.garlafen.mobileapp.interactor.model.trips.TripStartRequestModel
import io.garlafen.mobileapp.interactor.model.trips.TripStartResponseModel

interface TripDataRepository {
    suspend fun fetchTripInformation() : TripStatusData?

    suspend fun startTrip(body: TripStartRequestModel) : TripStartResponseModel?

    suspend fun endTrip(body: TripStartRequestModel) : TripStartResponseModel?

}
