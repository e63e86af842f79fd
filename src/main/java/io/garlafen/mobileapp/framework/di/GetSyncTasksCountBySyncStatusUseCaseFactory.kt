/*
 * Supplies Koin with a GetSyncTasksCountBySyncStatusUseCase built on the scope's TaskRepository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.GetSyncTasksCountBySyncStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetSyncTasksCountBySyncStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object exposes the interface type because SyncBatchTaskUseCaseFactory in this package looks
 * this use case up by its interface and not by GetSyncTasksCountBySyncStatusUseCaseImpl.
 */
internal object GetSyncTasksCountBySyncStatusUseCaseFactory : Function2<Scope, ParametersHolder, GetSyncTasksCountBySyncStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSyncTasksCountBySyncStatusUseCase {
        return GetSyncTasksCountBySyncStatusUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
