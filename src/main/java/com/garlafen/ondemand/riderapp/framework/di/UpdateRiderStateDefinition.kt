/*
 * Builds the rider-state update use case for Koin by gathering four other use cases and a database
 * from the requesting scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.riderapp.domain.usecase.UpdateRiderStateUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStateUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateRiderStateDefinition : (Scope, ParametersHolder) -> UpdateRiderStateUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateRiderStateUseCase {
        // The five dependencies are resolved one after another in argument order, each by its
        // parameter type, and one lookup that fails aborts the whole construction.
        return UpdateRiderStateUseCaseImpl(
            updateCurrentOrdersUseCase = scope.get(),
            updateRiderStatusUseCase = scope.get(),
            updateUiRefreshNeeded = scope.get(),
            database = scope.get(),
            shouldFetchRiderStateUseCase = scope.get()
        )
    }
}
