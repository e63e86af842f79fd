/*
 * Supplies Koin with a GetTaskToSyncUseCase implemented by GetTaskToSyncUseCaseImpl over the
 * scope's TaskRepository.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.GetTaskToSyncUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTaskToSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTaskToSyncUseCaseFactory : Function2<Scope, ParametersHolder, GetTaskToSyncUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTaskToSyncUseCase {
        // SyncBatchTaskUseCaseFactory requests this use case by its interface, so it goes through
        // this factory once it is registered.
        return GetTaskToSyncUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
