/*
 * Records a delivery transaction for a task request and then saves its upload data. If the model
 * has a task_id, a new "delivery" transaction is created for that id first; the upload-data use
 * case runs afterwards in either case.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.delivery

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.CreateDeliveryTaskTransactionUseCase

class CreateDeliveryTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase
) : CreateDeliveryTaskTransactionUseCase {
    override suspend fun invoke(input: CreateDeliveryTaskTransactionUseCase.Input) {
        input.taskRequestModel.task_id.let {
            if (it != null) {
                transactionRepository.createNewTransaction(it, "delivery")
            }
        }
        // This runs even when task_id was null, so upload data can be stored with no delivery
        // transaction behind it.
        insertAndUpdateTaskRequestUploadDataUseCase.invoke(input.taskRequestModel)
    }
}
