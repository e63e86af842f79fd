/*
 * Tells callers whether a create-trip refresh is pending by reading the isRefreshRequired flag
 * from the local store, with false when the key is absent.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.CreateTripRefreshRequiredUseCase

class CreateTripRefreshRequiredUseCaseImpl(private val localStore: LocalStore): CreateTripRefreshRequiredUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("isRefreshRequired", false)
    }
}
