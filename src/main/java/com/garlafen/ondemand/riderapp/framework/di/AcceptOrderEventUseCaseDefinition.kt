/*
 * Builds the accept-order event handler for Koin by resolving a saved-location reader and an
 * event-sync use case from the calling scope and passing both to the implementation's constructor.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.AcceptOrderEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.AcceptOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AcceptOrderEventUseCaseDefinition : Function2<Scope, ParametersHolder, AcceptOrderEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): AcceptOrderEventUseCase {
        // Both lookups use no qualifier and no parameters, so the scope must hold unqualified
        // definitions of each type; the incoming params are not used.
        return AcceptOrderEventUseCaseImpl(scope.get(FetchSavedLocation::class, null, null), scope.get(EventSyncUseCase::class, null, null))
    }
}
