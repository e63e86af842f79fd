/*
 * Returns the repository's count of sync tasks for the sync status and retry flag taken unchanged
 * from the input. A null count from the repository is passed straight through.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetSyncTasksCountBySyncStatusUseCase

class GetSyncTasksCountBySyncStatusUseCaseImpl(
    private val taskRepository: TaskRepository,
) : GetSyncTasksCountBySyncStatusUseCase {

    override suspend fun invoke(input: GetSyncTasksCountBySyncStatusUseCase.Input): Int? {
        return taskRepository.getSyncTasksCountBySyncStatus(input.syncStatus, input.shouldRetry)
    }
}
