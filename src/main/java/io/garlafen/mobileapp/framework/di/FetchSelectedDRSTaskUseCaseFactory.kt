/*
 * Supplies Koin with a FetchSelectedDRSTaskUseCaseImpl that takes the same pair of dependencies as
 * the plain DRS fetch: the local store and the DRS task repository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchSelectedDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchSelectedDRSTaskUseCaseFactory : (Scope, ParametersHolder) -> FetchSelectedDRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchSelectedDRSTaskUseCase {
        // Resolution throws if either type has no Koin definition.
        return FetchSelectedDRSTaskUseCaseImpl(
            localStore = scope.get(),
            drsTaskRepository = scope.get(),
        )
    }
}
