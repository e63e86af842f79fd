/*
 * Supplies Koin with a FetchPRSTaskUseCaseImpl built from the PRS task repository and local store
 * in the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.FetchPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchPRSTaskUseCaseFactory : (Scope, ParametersHolder) -> FetchPRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): FetchPRSTaskUseCase {
        // Named arguments make the wiring independent of constructor parameter order.
        return FetchPRSTaskUseCaseImpl(
           prsTaskRepository = scope.get(),
           localStore = scope.get(),
        )
    }
}
