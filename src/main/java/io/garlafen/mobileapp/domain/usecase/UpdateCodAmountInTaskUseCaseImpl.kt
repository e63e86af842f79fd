/*
 * Passes the input's reference number and COD amount straight to the task repository's
 * updateCODAmount, and suspends until that call returns.
 */
package io.garlafen.mobileapp.domain.usecase

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.UpdateCodAmountInTaskUseCase

class UpdateCodAmountInTaskUseCaseImpl(val deliveryTaskRepository: TaskRepository) :
    UpdateCodAmountInTaskUseCase {
    override suspend fun invoke(input: UpdateCodAmountInTaskUseCase.Input) {
        deliveryTaskRepository.updateCODAmount(input.referenceNumber, input.codAmount)
    }
}
