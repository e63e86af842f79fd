/*
 * Asks the task repository to delete its sync task entries in one suspending call, with no
 * sync-status filter applied here.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.DeleteAllSyncTaskEntriesUseCase

class DeleteAllSyncTaskEntriesUseCaseImpl(
    private val taskRepository: TaskRepository,
) : DeleteAllSyncTaskEntriesUseCase {

    override suspend fun invoke() {
        taskRepository.deleteAllSyncTaskEntries()
    }
}
