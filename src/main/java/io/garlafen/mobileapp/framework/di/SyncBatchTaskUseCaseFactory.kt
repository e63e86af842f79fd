/*
 * Assembles the SyncBatchTaskUseCase for Koin from eight dependencies resolved from the requesting
 * scope. Four of them (threshold, task counts, CN totals and the next task to sync) come from the
 * factories in this package that share its createtrip package. The others are task invalidation,
 * task submission, worker id lookup and the TaskRepository itself.
 */
package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.usecase.createtrip.SyncBatchTaskUseCaseImpl
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetSyncTasksCountBySyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTaskToSyncUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetThresholdForBatchWiseSyncingUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTotalCnCountBySyncStatusUseCase
import io.garlafen.mobileapp.interactor.usecase.createtrip.SyncBatchTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.InvalidateSelectedTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.SubmitTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchWorkerIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncBatchTaskUseCaseFactory : Function2<Scope, ParametersHolder, SyncBatchTaskUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncBatchTaskUseCase {
        // The lookups run in this order each time invoke is called, so a single unregistered
        // dependency makes the whole construction fail. The arguments are passed by position, so
        // they must line up with the SyncBatchTaskUseCaseImpl constructor.
        return SyncBatchTaskUseCaseImpl(
            scope.get<GetThresholdForBatchWiseSyncingUseCase>(),
            scope.get<GetSyncTasksCountBySyncStatusUseCase>(),
            scope.get<GetTotalCnCountBySyncStatusUseCase>(),
            scope.get<InvalidateSelectedTaskUseCase>(),
            scope.get<GetTaskToSyncUseCase>(),
            scope.get<SubmitTaskUseCase>(),
            scope.get<FetchWorkerIdUseCase>(),
            scope.get<TaskRepository>()
        )
    }
}
