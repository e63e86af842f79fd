/*
 * Decides from the locally stored trip status string whether a new trip may be started.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.usecase.trips.CanStartTripUseCase

class CanStartTripUseCaseImpl(private val localStore: LocalStore) : CanStartTripUseCase {
    override fun invoke(): Boolean? {
        val trip_status =
            localStore.getValue("trip_status", "")
        // Only the assigned, created or unknown status values return true; any other stored value
        // returns false.
        return trip_status == TripStatus.ASSIGNED.status || trip_status == TripStatus.CREATED.status || trip_status == TripStatus.UNKNOWN.status
    }
}
