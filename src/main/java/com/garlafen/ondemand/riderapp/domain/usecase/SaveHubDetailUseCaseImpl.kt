/*
 * Persists a hub's code and coordinates into the local store under three fixed keys, then reports
 * success with true.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.Hub
import com.garlafen.ondemand.riderapp.interactor.usecase.SaveHubDetailUseCase

class SaveHubDetailUseCaseImpl(
    private val localStore: LocalStore
) : SaveHubDetailUseCase {

    override fun invoke(input: Hub): Boolean {
        println("SaveHubDetailUseCaseImpl: $input")
        localStore.putValue("HUB_CODE", input.code)
        localStore.putValue("SHARED_PREF_HUB_LAT", input.lat)
        localStore.putValue("SHARED_PREF_HUB_LNG", input.lng)

        // There is no failure path, so true is returned once all three writes have been called.
        return true
    }
}
