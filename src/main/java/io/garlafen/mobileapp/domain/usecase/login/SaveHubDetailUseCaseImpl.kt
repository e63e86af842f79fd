/*
 * Persists a hub's code, latitude and longitude into the local store under three fixed keys, then
 * reports success.
 */
package io.garlafen.mobileapp.domain.usecase.login

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.domain.model.Hub
import io.garlafen.mobileapp.interactor.usecase.login.SaveHubDetailUseCase

internal class SaveHubDetailUseCaseImpl(
    private val localStore: LocalStore
) : SaveHubDetailUseCase {

    override fun invoke(input: Hub): Boolean {
        println("SaveHubDetailUseCaseImpl: $input")
        localStore.putValue("HUB_CODE", input.code)
        localStore.putValue("SHARED_PREF_HUB_LAT", input.lat)
        localStore.putValue("SHARED_PREF_HUB_LNG", input.lng)
        // The result is true whenever the writes return; a failing putValue surfaces as an
        // exception instead of false.
        return true
    }
}
