/*
 * Supplies Koin with an InsertPRSTaskUseCaseImpl whose single dependency, the PRS task repository,
 * is taken from the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.InsertPRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.InsertPRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InsertPRSTaskUseCaseFactory : (Scope, ParametersHolder) -> InsertPRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): InsertPRSTaskUseCase {
        // The repository type is inferred from the named parameter.
        return InsertPRSTaskUseCaseImpl(
            prsTaskRepository = scope.get(),
        )
    }
}
