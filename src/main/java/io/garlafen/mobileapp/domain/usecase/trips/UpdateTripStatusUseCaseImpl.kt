/*
 * Records a trip status in the local store and, for a finished or unknown trip, clears that trip's
 * stored details.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.usecase.trips.UpdateTripStatusUseCase

class UpdateTripStatusUseCaseImpl(private val localStore: LocalStore):UpdateTripStatusUseCase {
    override fun invoke(input: TripStatus) {
        localStore.putValue("trip_status", input.status)
        // The comparison ignores case, so "completed" or "COMPLETED" both blank the trip id,
        // creation time, planned distance and reference number.
        if (input.status.equals(TripStatus.COMPLETED.status, true) || input.status.equals(TripStatus.UNKNOWN.status, true)) {
            localStore.putValue("trip_id", "")
            localStore.putValue("SHARED_PREF_TRIP_CREATED_AT", "")
            localStore.putValue("SHARED_PREF_TRIP_PLANNED_DISTANCE", "")
            localStore.putValue("SHARED_PREF_TRIP_REFERENCE_NUMBER", "")
        }
    }
}
