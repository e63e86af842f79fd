/*
 * Hands one batch-sync task unchanged to the repository's insert for batch-wise syncing, in a
 * suspending call that returns nothing and adds no validation of its own.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.model.createTrip.BatchSyncTask
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.SaveTaskForBatchSyncUseCase

class SaveTaskForBatchSyncUseCaseImpl(
    private val taskRepository: TaskRepository
) : SaveTaskForBatchSyncUseCase {

    override suspend fun invoke(input: BatchSyncTask) {
        taskRepository.insertTaskForBatchwiseSyncing(input)
    }
}
