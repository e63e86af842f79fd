/*
 * Supplies Koin with a RetryFailedTasksUseCase backed by RetryFailedTasksUseCaseImpl over the
 * TaskRepository resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.RetryFailedTasksUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.RetryFailedTasksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetryFailedTasksUseCaseFactory : Function2<Scope, ParametersHolder, RetryFailedTasksUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RetryFailedTasksUseCase {
        // Each call to invoke constructs a new implementation around whatever TaskRepository
        // instance the scope hands back.
        return RetryFailedTasksUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
