/*
 * Koin definition that builds UpdateRiderStatusUseCaseImpl from LocalStore and
 * ShouldUpdateRiderStateUseCase. Both are resolved by type with no qualifier, so
 * ShouldUpdateRiderStateUseCase needs its own binding in a reachable scope.
 */
package com.garlafen.ondemand.riderapp.framework.di

import com.garlafen.ondemand.core.interactor.LocalStore
import com.garlafen.ondemand.riderapp.domain.usecase.UpdateRiderStatusUseCaseImpl
import com.garlafen.ondemand.riderapp.interactor.usecase.ShouldUpdateRiderStateUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.UpdateRiderStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateRiderStatusUseCaseDefinition :
    Function2<Scope, ParametersHolder, UpdateRiderStatusUseCase> {
    /**
     * Arguments follow the constructor order. The parameters holder is accepted only to satisfy
     * the Function2 signature and is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateRiderStatusUseCase {
        return UpdateRiderStatusUseCaseImpl(
            scope.get(LocalStore::class, null, null),
            scope.get(ShouldUpdateRiderStateUseCase::class, null, null)
        )
    }
}
