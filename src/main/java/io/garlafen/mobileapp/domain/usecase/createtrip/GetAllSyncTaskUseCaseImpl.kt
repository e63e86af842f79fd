/*
 * Loads the stored batch-sync tasks from the task repository and drops null entries, so callers
 * always receive a non-null list, empty if every entry was null.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetAllSyncTaskUseCase

class GetAllSyncTaskUseCaseImpl(
    private val taskRepository: TaskRepository,
) : GetAllSyncTaskUseCase {

    override suspend fun invoke(): List<BatchSyncTask> {
        return taskRepository.getAllSyncTasks().filterNotNull()
    }
}
