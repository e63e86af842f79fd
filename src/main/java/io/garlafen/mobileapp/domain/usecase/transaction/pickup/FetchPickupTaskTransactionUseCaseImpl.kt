/*
 * Finds the stored upload data for a task's pickup transaction. The repository returns a pair:
 * whether a transaction of kind "pickup" exists for the task id, and the transaction record. That
 * record's foreignId is the key used to load the upload data, with "pickup" matching the kind
 * CreatePickupTaskTransactionUseCaseImpl writes.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.pickup

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.FetchPickupTaskTransactionUseCase

class FetchPickupTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase
) : FetchPickupTaskTransactionUseCase {
    override suspend fun invoke(input: FetchPickupTaskTransactionUseCase.Input): TaskUploadRequestData? {
        val data = transactionRepository.isCreatedTransactionExist(
            input.taskId,
            "pickup"
        )
        // The record is read only when the flag reports the transaction exists.
        if (data.first) {
            data.second?.foreignId?.let {
                return fetchTaskRequestUploadByTaskIdDataUseCase(it)
            }
        }

        // Reached when no transaction exists or its foreignId is null.
        return null
    }
}
