/*
 * Supplies Koin with a ChildValidationUseCase by taking the worker-id lookup and the task
 * repository from the calling scope and passing them, in constructor order, to
 * ChildValidationUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.appflow.interactor.steps.scanner.ChildValidationUseCase
import io.garlafen.mobileapp.domain.usecase.task.scanner.ChildValidationUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object  ChildValidationUseCaseFactory : (Scope, ParametersHolder) -> ChildValidationUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChildValidationUseCase {
        // Only the scope is consulted; extra injection parameters are dropped, and a missing
        // definition for either type makes scope.get throw.
        return ChildValidationUseCaseImpl(
            scope.get<FetchWorkerIdUseCase>(),
            scope.get<TaskRepository>()
        )
    }
}
