/*
 * Reports whether road routes should be shown by reading a boolean flag from the local store, with
 * false supplied as the default.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.ShowRoadRoutesUseCase

class ShowRoadRoutesUseCaseImpl(private val localStore: LocalStore) : ShowRoadRoutesUseCase {
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_SHOW_ROAD_ROUTES", false)
    }
}
