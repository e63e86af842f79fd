/*
 * Supplies Koin with a DeleteAllSyncTaskEntriesUseCase by wrapping the TaskRepository resolved
 * from the requesting scope in DeleteAllSyncTaskEntriesUseCaseImpl.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.DeleteAllSyncTaskEntriesUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.DeleteAllSyncTaskEntriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteAllSyncTaskEntriesUseCaseFactory : Function2<Scope, ParametersHolder, DeleteAllSyncTaskEntriesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteAllSyncTaskEntriesUseCase {
        // Each call to invoke builds a new instance, and the lookup raises a Koin error if no
        // TaskRepository definition is reachable from this scope.
        return DeleteAllSyncTaskEntriesUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
