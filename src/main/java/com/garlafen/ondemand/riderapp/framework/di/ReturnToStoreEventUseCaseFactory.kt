/*
 * Wires ReturnToStoreEventUseCaseImpl for Koin with SuspiciousCheckUseCase, FetchSavedLocation and
 * EventSyncUseCase taken from the scope. The undelivered and picking-started factories pass these
 * same three types first and in the same order, so those constructors share a leading parameter
 * layout.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.ReturnToStoreEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.ReturnToStoreEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReturnToStoreEventUseCaseFactory : Function2<Scope, ParametersHolder, ReturnToStoreEventUseCase> {
    /**
     * The scope resolves the dependencies in argument order, and the new implementation object is
     * returned directly as the interface type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReturnToStoreEventUseCase =
        ReturnToStoreEventUseCaseImpl(
            scope.get<SuspiciousCheckUseCase>(),
            scope.get<FetchSavedLocation>(),
            scope.get<EventSyncUseCase>()
        )
}
