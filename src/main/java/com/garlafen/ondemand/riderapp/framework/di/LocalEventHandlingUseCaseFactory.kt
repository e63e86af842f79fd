/*
 * Assembles LocalEventHandlingUseCaseImpl for Koin from the Database, LocalStore,
 * FetchRiderStateFromLocal, UiRefreshNeeded and IsPudoFlowEnabledUseCase. It requests the same
 * Database and LocalStore types that FetchRiderStateFromLocalFactory uses. EventSyncUseCaseFactory
 * depends on it, so resolving an EventSyncUseCase reaches this code.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.cache.Database
import com.garlafen.ondemand.riderapp.domain.usecase.riderstate.LocalEventHandlingUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.helper.UiRefreshNeeded
import com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.IsPudoFlowEnabledUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.FetchRiderStateFromLocal
import com.garlafen.ondemand.riderapp.interactor.usecase.riderstate.LocalEventHandlingUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalEventHandlingUseCaseFactory : Function2<Scope, ParametersHolder, LocalEventHandlingUseCase> {
    /**
     * If UiRefreshNeeded or IsPudoFlowEnabledUseCase cannot be resolved, the whole construction
     * fails with the scope's resolution exception.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalEventHandlingUseCase =
        LocalEventHandlingUseCaseImpl(
            scope.get<Database>(),
            scope.get<LocalStore>(),
            scope.get<FetchRiderStateFromLocal>(),
            scope.get<UiRefreshNeeded>(),
            scope.get<IsPudoFlowEnabledUseCase>()
        )
}
