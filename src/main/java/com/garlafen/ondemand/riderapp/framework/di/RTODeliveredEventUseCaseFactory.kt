/*
 * Supplies the smallest event handler in this group: RTODeliveredEventUseCaseImpl receives only
 * FetchSavedLocation and EventSyncUseCase from the Koin scope. It makes no suspicious-check,
 * upload or order-detail lookups.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.eventhandler.RTODeliveredEventUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.eventhandler.RTODeliveredEventUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.location.FetchSavedLocation
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.EventSyncUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RTODeliveredEventUseCaseFactory : Function2<Scope, ParametersHolder, RTODeliveredEventUseCase> {
    /**
     * Both lookups run again each time Koin invokes this definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RTODeliveredEventUseCase =
        RTODeliveredEventUseCaseImpl(
            scope.get<FetchSavedLocation>(),
            scope.get<EventSyncUseCase>()
        )
}
