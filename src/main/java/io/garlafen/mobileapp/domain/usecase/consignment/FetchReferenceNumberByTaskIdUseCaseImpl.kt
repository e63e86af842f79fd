/*
 * Returns the reference numbers the task repository holds for the given task ids.
 */
package io.garlafen.mobileapp.domain.usecase.consignment

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.consignment.FetchReferenceNumberByTaskIdUseCase

class FetchReferenceNumberByTaskIdUseCaseImpl(
    val deliveryTaskRepository: TaskRepository,
) : FetchReferenceNumberByTaskIdUseCase {
    override suspend fun invoke(input: FetchReferenceNumberByTaskIdUseCase.Input): FetchReferenceNumberByTaskIdUseCase.Output {
        return deliveryTaskRepository.getReferenceNumbersByIds(ids = input.taskIds).let {
            // Nulls are dropped, so the list can be shorter than taskIds and cannot be matched to
            // ids by position.
            FetchReferenceNumberByTaskIdUseCase.Output(
                referenceNumbers = it.filterNotNull()
            )
        }
    }
}
