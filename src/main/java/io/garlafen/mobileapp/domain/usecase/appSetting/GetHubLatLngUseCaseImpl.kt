/*
 * Returns the hub's coordinates from two stored doubles. If either one is missing, it comes back
 * as the 0.0 default passed here.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.appSetting.GetHubLatLngUseCase

class GetHubLatLngUseCaseImpl(private val localStore: LocalStore) : GetHubLatLngUseCase {

    override fun invoke(): GetHubLatLngUseCase.Output {
        return GetHubLatLngUseCase.Output(
            lat = localStore.getValue("SHARED_PREF_HUB_LAT",0.0),
            lng = localStore.getValue("SHARED_PREF_HUB_LNG",0.0)
        )
    }
}
