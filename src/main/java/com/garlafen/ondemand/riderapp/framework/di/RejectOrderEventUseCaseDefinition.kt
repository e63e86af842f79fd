/*
 * Builds the reject-order event handler for Koin by resolving a saved-location reader and an
 * event-sync use case from the calling scope, the same pair the accept handler uses.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.RejectOrderEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RejectOrderEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RejectOrderEventUseCaseDefinition : Function2<Scope, ParametersHolder, RejectOrderEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RejectOrderEventUseCase {
        // Both lookups pass no qualifier and no parameters, so unqualified definitions of each
        // type must exist; the incoming params are ignored.
        return RejectOrderEventUseCaseImpl(scope.get(FetchSavedLocation::class, null, null), scope.get(EventSyncUseCase::class, null, null))
    }
}
