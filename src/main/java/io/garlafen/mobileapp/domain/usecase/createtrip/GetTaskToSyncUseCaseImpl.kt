/*
 * Fetches the tasks the repository selects for syncing and returns that list unchanged; unlike the
 * all-tasks use case, no null filtering happens here.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTaskToSyncUseCase

class GetTaskToSyncUseCaseImpl(
    private val taskRepository: TaskRepository,
) : GetTaskToSyncUseCase {

    override suspend fun invoke(): List<BatchSyncTask> {
        return taskRepository.getTasksToSync()
    }
}
