/*
 * Reads the stored flag that permits closing a trip while tasks are still pending, and gives false
 * when the key has never been saved.
 */
package io.garlafen.mobileapp.domain.usecase.trips

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.trips.AllowTripCloseWithPendingTaskUseCase

class AllowTripCloseWithPendingTaskUseCaseImpl constructor(
    private val localStore: LocalStore
) : AllowTripCloseWithPendingTaskUseCase {
    override fun invoke(): Boolean? {
        return localStore.getValue("ALLOW_TRIP_CLOSE_WITH_PENDING_TASK", false)
    }
}
