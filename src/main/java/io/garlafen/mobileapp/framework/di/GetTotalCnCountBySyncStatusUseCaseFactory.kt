/*
 * Supplies Koin with a GetTotalCnCountBySyncStatusUseCase backed by
 * GetTotalCnCountBySyncStatusUseCaseImpl over the TaskRepository resolved from the requesting
 * scope.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.GetTotalCnCountBySyncStatusUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTotalCnCountBySyncStatusUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTotalCnCountBySyncStatusUseCaseFactory : Function2<Scope, ParametersHolder, GetTotalCnCountBySyncStatusUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetTotalCnCountBySyncStatusUseCase {
        // SyncBatchTaskUseCaseFactory requests this use case by interface type, so this factory's
        // output feeds that implementation's constructor.
        return GetTotalCnCountBySyncStatusUseCaseImpl(
            scope.get<TaskRepository>()
        )
    }
}
