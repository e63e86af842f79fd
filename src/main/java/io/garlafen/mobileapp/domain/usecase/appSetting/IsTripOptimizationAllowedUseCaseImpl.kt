/*
 * Reports whether trip optimization is allowed by reading a boolean flag from the local store,
 * with false supplied as the default.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.IsTripOptimizationAllowedUseCase

class IsTripOptimizationAllowedUseCaseImpl(private val localStore: LocalStore) : IsTripOptimizationAllowedUseCase{
    override fun invoke(): Boolean {
        return localStore.getValue("SHARED_PREF_SHOW_ROUTE_OPTIMIZATION", false)
    }
}
