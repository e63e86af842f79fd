/*
 * Builds a Hub from the hub code and the coordinates read from the local store, which are the same
 * keys the check-in distance test reads. The code defaults to empty and each coordinate to 0.0.
 */
package com.garlafen.ondemand.riderapp.domain.usecase

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.framework.network.model.login.Hub
import com.garlafen.ondemand.riderapp.interactor.usecase.FetchHubDetailUseCase

class FetchHubDetailUseCaseImpl(
    private val localStore: LocalStore
) : FetchHubDetailUseCase {
    override fun invoke(): Hub {
        return Hub(
            code = localStore.getValue("HUB_CODE", ""),
            lat = localStore.getValue("SHARED_PREF_HUB_LAT", 0.0),
            lng = localStore.getValue("SHARED_PREF_HUB_LNG", 0.0)
        )
    }
}
