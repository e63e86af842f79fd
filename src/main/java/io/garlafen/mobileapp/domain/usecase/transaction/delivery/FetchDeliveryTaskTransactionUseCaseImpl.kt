/*
 * Finds the stored upload request for a task through its delivery transaction. The repository
 * returns a pair: the first value says whether a "delivery" transaction exists for the task id,
 * and the second holds that transaction. The transaction's foreignId is then used as the key for
 * the upload-data fetch.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.delivery

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.FetchDeliveryTaskTransactionUseCase

class FetchDeliveryTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase
) : FetchDeliveryTaskTransactionUseCase {
    override suspend fun invoke(input: FetchDeliveryTaskTransactionUseCase.Input): TaskUploadRequestData? {
        val res = transactionRepository.isCreatedTransactionExist(
            type = "delivery",
            id = input.taskId
        )
        // Null is returned when no transaction exists or when it has no foreignId, and callers
        // can't tell these cases apart.
        if(res.first) {
            val transactionValue = res.second
            // The second value can be null even when first is true, which is why a safe call is
            // used.
            val taskRequestId = transactionValue?.foreignId
            if(taskRequestId!=null) {
                return fetchTaskRequestUploadByTaskIdDataUseCase.invoke(taskRequestId)
            }else {
                return null
            }
        }else {
            return null
        }
    }
}
