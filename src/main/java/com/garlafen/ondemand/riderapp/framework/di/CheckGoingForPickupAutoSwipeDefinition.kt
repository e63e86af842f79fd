/*
 * Supplies Koin with CheckGoingForPickupAutoSwipeImpl, built from the local store, the geo config
 * use case, the database and the distance calculator. AutoSwipeUseCaseDefinition resolves this
 * type, so it relies on this binding being present.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.autoswipe.CheckGoingForPickupAutoSwipeImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.CheckGoingForPickupAutoSwipe
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckGoingForPickupAutoSwipeDefinition :
    Function2<Scope, ParametersHolder, CheckGoingForPickupAutoSwipe> {
    /**
     * The expression body makes the inferred return type the implementation class. Kotlin accepts
     * this override because that class is a subtype of CheckGoingForPickupAutoSwipe. The
     * parameters holder is ignored.
     */
    override fun invoke(
        scope: Scope,
        p2: ParametersHolder
    ) = CheckGoingForPickupAutoSwipeImpl(
        scope.get(LocalStore::class, null, null),
        scope.get(GetGeoConfigUseCase::class, null, null),
        scope.get(Database::class, null, null),
        scope.get(CalculateDistanceBetweenLocationUseCase::class, null, null)
    )
}
