/*
 * Reports whether the stored trip status is STARTED, the status StartTripUseCaseImpl passes to
 * UpdateTripStatusUseCase after a start.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.const_.TripStatus
import io.garlafen.mobileapp.interactor.usecase.trips.IsTripStartedUseCase

class IsTripStartedUseCaseImpl(
    private val localStore: LocalStore,
) : IsTripStartedUseCase {

    override fun invoke(): Boolean {
        val statusString = localStore.getValue("trip_status", "")
        // Case is ignored, so a stored value that differs from the constant only in letter case
        // still counts as started.
        return TripStatus.STARTED.status.equals(statusString,ignoreCase = true)
    }
}
