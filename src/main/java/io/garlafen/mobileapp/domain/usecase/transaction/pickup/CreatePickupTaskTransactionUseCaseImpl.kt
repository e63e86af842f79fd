/*
 * Records a pickup transaction for a task and stores its upload data. A transaction keyed by
 * task_id with kind "pickup" is created only when task_id is non-null, but the upload data is
 * inserted or updated in every case.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.pickup

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.CreatePickupTaskTransactionUseCase

class CreatePickupTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase
) : CreatePickupTaskTransactionUseCase {
    override suspend fun invoke(input: CreatePickupTaskTransactionUseCase.Input) {

        input.taskRequestModel.task_id?.let {
            transactionRepository.createNewTransaction(
                it,
                "pickup"
            )
        }

        // Runs after transaction creation, so the transaction exists before its data is written.
        insertAndUpdateTaskRequestUploadDataUseCase(input.taskRequestModel)
    }
}
