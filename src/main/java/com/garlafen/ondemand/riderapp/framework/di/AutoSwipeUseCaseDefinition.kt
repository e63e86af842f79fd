/*
 * Builds AutoSwipeUseCaseImpl for Koin by resolving eleven collaborators from the scope and
 * passing them to its constructor. Because the object is a Function2 of Scope and
 * ParametersHolder, it can be used wherever Koin expects a definition lambda. The parameters
 * holder is never read, so callers cannot pass runtime values. One dependency,
 * CheckGoingForPickupAutoSwipe, has its own definition object in this package and must also be
 * resolvable from the same scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.autoswipe.AutoSwipeUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.AutoSwipeUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.autoswipe.CheckGoingForPickupAutoSwipe
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GetGeoConfigUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GoingForPickupEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReachGateEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReturnToStoreEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.StartBikeEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.CalculateDistanceBetweenLocationUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.IsRiderCheckedIn
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless object, so one instance can serve as the definition. Each invocation still
 * constructs a fresh implementation.
 */
object AutoSwipeUseCaseDefinition : Function2<Scope, ParametersHolder, AutoSwipeUseCase> {
    override fun invoke(scope: Scope, p2: ParametersHolder): AutoSwipeUseCase {
        // Arguments are positional, so their order must match the AutoSwipeUseCaseImpl
        // constructor. Every lookup passes a null qualifier and null parameters, so the unnamed
        // binding of each type is used, and a missing binding makes the lookup throw when this
        // definition runs.
        return AutoSwipeUseCaseImpl(
            scope.get(LocalStore::class, null, null),
            scope.get(IsRiderCheckedIn::class, null, null),
            scope.get(Database::class, null, null),
            scope.get(GetGeoConfigUseCase::class, null, null),
            scope.get(CalculateDistanceBetweenLocationUseCase::class, null, null),
            scope.get(ReturnToStoreEventUseCase::class, null, null),
            scope.get(PickingProcessStartedEventUseCase::class, null, null),
            scope.get(StartBikeEventUseCase::class, null, null),
            scope.get(ReachGateEventUseCase::class, null, null),
            scope.get(CheckGoingForPickupAutoSwipe::class, null, null),
            scope.get(GoingForPickupEventUseCase::class, null, null)
        )
    }
}
