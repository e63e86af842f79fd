/*
 * Gives Koin a FetchADMTaskUseCase backed by the ADM task repository taken from the requesting
 * scope. The concrete class is FetchAdmTaskUseCaseImpl, whose name differs in case from the
 * interface.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.task.FetchAdmTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.ADMTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.FetchADMTaskUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchADMTaskUseCaseFactory : (Scope, ParametersHolder) -> FetchADMTaskUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchADMTaskUseCase {
        // Only the repository is resolved; any parameters supplied with the injection request are
        // discarded.
        return FetchAdmTaskUseCaseImpl(
            scope.get<ADMTaskRepository>(),
        )
    }
}
