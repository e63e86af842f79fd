/*
 * Asks the repository for the total Cn count over sync tasks matching the input's sync status and
 * retry flag, returning its nullable result without change.
 */
package io.garlafen.mobileapp.domain.usecase.createtrip

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.createtrip.GetTotalCnCountBySyncStatusUseCase

class GetTotalCnCountBySyncStatusUseCaseImpl(
    private val taskRepository: TaskRepository,
) : GetTotalCnCountBySyncStatusUseCase {

    override suspend fun invoke(input: GetTotalCnCountBySyncStatusUseCase.Input): Int? {
        return taskRepository.getTotalCnCountBySyncStatus(input.syncStatus, input.shouldRetry)
    }
}
