/*
 * Supplies Koin with an InsertDRSTaskUseCaseImpl whose only dependency, the DRS task repository,
 * comes from the resolving scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.InsertDRSTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.task.InsertDRSTaskUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InsertDRSTaskUseCaseFactory : (Scope, ParametersHolder) -> InsertDRSTaskUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): InsertDRSTaskUseCase {
        // No local store is requested, unlike the fetch factories.
        return InsertDRSTaskUseCaseImpl(
            drsTaskRepository = scope.get(),
        )
    }
}
