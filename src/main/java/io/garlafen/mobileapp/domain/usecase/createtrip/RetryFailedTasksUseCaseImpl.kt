/*
 * Prepares failed batch-sync tasks for another attempt in two suspending repository steps. It
 * first deletes entries with SUCCESS status and retry flag false, then sets failed tasks back to
 * pending.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.model.createTrip.SyncStatus
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.RetryFailedTasksUseCase

class RetryFailedTasksUseCaseImpl(
    private val taskRepository: TaskRepository
) : RetryFailedTasksUseCase {

    override suspend fun invoke() {
        taskRepository.deleteAllSyncTaskEntriesBySyncStatus(SyncStatus.SUCCESS, false)
        taskRepository.updateFailedTasksToPending()
    }
}
