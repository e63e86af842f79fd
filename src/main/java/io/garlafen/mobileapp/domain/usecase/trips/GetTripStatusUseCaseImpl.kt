/*
 * Maps the stored trip status text back to a TripStatus constant.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.usecase.trips.GetTripStatusUseCase

class GetTripStatusUseCaseImpl(
    private val localStore: LocalStore,
) : GetTripStatusUseCase {

    override fun invoke(): TripStatus {
        val statusString = localStore.getValue("trip_status", "")
        // Matching is exact and case-sensitive, unlike IsTripStartedUseCaseImpl, and any text that
        // no constant carries gives UNKNOWN.
        return TripStatus.values().firstOrNull { it.status == statusString }
            ?: TripStatus.UNKNOWN
    }

}
