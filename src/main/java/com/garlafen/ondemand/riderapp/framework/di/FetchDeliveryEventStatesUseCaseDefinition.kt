/*
 * Supplies FetchDeliveryEventStatesUseCaseImpl to Koin, backed by the LocalStore from the
 * resolving scope and exposed as FetchDeliveryEventStatesUseCase.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.orderhistory.FetchDeliveryEventStatesUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.orderhistory.FetchDeliveryEventStatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchDeliveryEventStatesUseCaseDefinition
    : (Scope, ParametersHolder) -> FetchDeliveryEventStatesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchDeliveryEventStatesUseCase {
        // A missing LocalStore binding shows up here as a Koin resolution exception, when this use
        // case is first requested.
        return FetchDeliveryEventStatesUseCaseImpl(scope.get<LocalStore>())
    }

}
