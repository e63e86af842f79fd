/*
 * Builds the going-for-pickup event handler for Koin from the same two collaborators the accept
 * and reject handlers take: a saved-location reader and an event-sync use case.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.GoingForPickupEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.GoingForPickupEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoingForPickupEventUseCaseDefinition : Function2<Scope, ParametersHolder, GoingForPickupEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GoingForPickupEventUseCase {
        // Arguments are resolved left to right in constructor order, each without qualifier or
        // parameters, so a missing definition of either type makes creation fail.
        return GoingForPickupEventUseCaseImpl(scope.get(FetchSavedLocation::class, null, null), scope.get(EventSyncUseCase::class, null, null))
    }
}
