/*
 * Produces a PickingProcessStartedEventUseCase by pulling SuspiciousCheckUseCase,
 * FetchSavedLocation, EventSyncUseCase and FetchReferenceNumbersByOrderNumberUseCase from the Koin
 * scope. Its first three lookups repeat those of the undelivered and return-to-store factories,
 * and it adds only the reference-number lookup. Through EventSyncUseCase it depends on the whole
 * local event-handling chain.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.PickingProcessStartedEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.PickingProcessStartedEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.SuspiciousCheckUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail.FetchReferenceNumbersByOrderNumberUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PickingProcessStartedEventUseCaseFactory : Function2<Scope, ParametersHolder, PickingProcessStartedEventUseCase> {
    /**
     * Only the fourth argument differs from ReturnToStoreEventUseCaseFactory's argument list.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PickingProcessStartedEventUseCase =
        PickingProcessStartedEventUseCaseImpl(
            scope.get<SuspiciousCheckUseCase>(),
            scope.get<FetchSavedLocation>(),
            scope.get<EventSyncUseCase>(),
            scope.get<FetchReferenceNumbersByOrderNumberUseCase>()
        )
}
