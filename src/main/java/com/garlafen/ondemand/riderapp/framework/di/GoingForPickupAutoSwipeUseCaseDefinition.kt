/*
 * Koin definition that assembles GoingForPickupAutoSwipeUseCaseImpl from LocalStore,
 * GetGeoConfigUseCase and FetchSavedLocation. GetGeoConfigUseCase is resolved from the same scope
 * that the two other auto-swipe definitions use.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.autoswipe.GoingForPickupAutoSwipeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.GoingForPickupAutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoingForPickupAutoSwipeUseCaseDefinition :
    Function2<Scope, ParametersHolder, GoingForPickupAutoSwipeUseCase> {
    /**
     * The parameters holder is ignored, so all inputs come from bindings. If any of the three
     * types has no unnamed binding, this invocation throws.
     */
    override fun invoke(
        scope: Scope,
        p2: ParametersHolder
    ) = GoingForPickupAutoSwipeUseCaseImpl(
        scope.get(LocalStore::class, null, null),
        scope.get(GetGeoConfigUseCase::class, null, null),
        scope.get(FetchSavedLocation::class, null, null)
    )
}
