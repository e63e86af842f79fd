/*
 * Persists a trip's fields under separate local store keys, which the getter use cases in this
 * package read back, and stores the whole trip as JSON. invoke fills in a default status first and
 * calls saveTripInformation last, so the stored JSON also carries the defaulted status.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.domain.model.TripStatusData
import io.garlafen.mobileapp.interactor.usecase.trips.SaveTripDataUseCase

import kotlinx.serialization.json.Json

class SaveTripDataUseCaseImpl(
    private val localStore: LocalStore,
): SaveTripDataUseCase{
    override fun invoke(input: TripStatusData): Boolean {
        // Prints the full input to standard output using the default Json instance, not the
        // JsonHelper one used for storage.
        println("SaveTripDataUseCaseImpl: invoke: input: ${Json.encodeToString(
            TripStatusData.serializer(),input)}")
        localStore.putValue("trip_id", input.tripId)
        if (input.status.isNullOrEmpty()) {
            // This mutates the caller's object, so its status reads ASSIGNED afterwards.
            input.status = TripStatus.ASSIGNED.status
        }
        localStore.putValue("trip_status", input.status)
        localStore.putValue("HUB_ID", input.hubId)
        localStore.putValue("last_trip_start_reading", input.startKmReading.toString())
        // A missing reference number or creation time becomes an empty string, but a missing
        // planned distance becomes "0".
        localStore.putValue("SHARED_PREF_TRIP_REFERENCE_NUMBER",input.tripReferenceNumber ?: "")
        localStore.putValue("SHARED_PREF_TRIP_CREATED_AT",input.tripCreatedAt ?: "")
        localStore.putValue("SHARED_PREF_TRIP_PLANNED_DISTANCE",input.tripPlannedDistance ?: "0")
        saveTripInformation(input)
        // Returns true on every path that does not throw.
        return true
    }

    /**
     * A null trip writes nothing and leaves any earlier "trip" value untouched.
     */
    fun saveTripInformation(tripData: TripStatusData?) {
        if (tripData != null) {
            localStore.putValue(
                "trip", JsonHelper.json.encodeToString(
                    TripStatusData.serializer(), tripData
                )
            )
        }
    }
}
