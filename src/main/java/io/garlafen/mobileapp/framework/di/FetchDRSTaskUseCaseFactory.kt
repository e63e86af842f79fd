/*
 * Supplies Koin with a FetchDRSTaskUseCaseImpl wired to the local store and DRS task repository
 * found in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchDRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchDRSTaskUseCaseFactory : (Scope, ParametersHolder) -> FetchDRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchDRSTaskUseCase {
        // A new instance is built on every invoke call.
        return FetchDRSTaskUseCaseImpl(
           localStore = scope.get(),
           drsTaskRepository = scope.get(),
        )
    }
}
