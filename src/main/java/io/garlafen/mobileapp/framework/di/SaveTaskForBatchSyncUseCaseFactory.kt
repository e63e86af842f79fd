/*
 * Supplies Koin with a SaveTaskForBatchSyncUseCase backed by SaveTaskForBatchSyncUseCaseImpl over
 * the TaskRepository resolved from the requesting scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.SaveTaskForBatchSyncUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.SaveTaskForBatchSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveTaskForBatchSyncUseCaseFactory : Function2<Scope, ParametersHolder, SaveTaskForBatchSyncUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveTaskForBatchSyncUseCase {
        // If no TaskRepository definition is reachable from this scope, Koin raises an error here
        // and no use case is returned.
        return SaveTaskForBatchSyncUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
