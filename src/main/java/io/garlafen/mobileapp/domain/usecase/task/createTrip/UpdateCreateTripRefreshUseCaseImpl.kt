/*
 * Saves the input's refresh flag in the local store under the key "isRefreshRequired" and returns
 * true once putValue returns.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.task.createTrip.UpdateCreateTripRefreshUseCase

class UpdateCreateTripRefreshUseCaseImpl(private val localStore: LocalStore) :
    UpdateCreateTripRefreshUseCase {
    override suspend fun invoke(input: UpdateCreateTripRefreshUseCase.Input): Boolean {
        localStore.putValue("isRefreshRequired", input.isRefreshRequired)
        return true
    }
}
