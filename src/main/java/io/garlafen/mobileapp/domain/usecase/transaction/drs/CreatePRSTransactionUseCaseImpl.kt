package io.garlafen.mobileapp.domain.usecase.transaction.drs

import io.garlafen.mobileapp.framework.uuid.Uuid
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.CreatePRSTransactionUseCase

/**
 * Queues an accepted PRS task for sync: a "Transaction_PRS" transaction under a new id, keyed by
 * the task id, and the upload row that SyncPrsTransactionUseCaseImpl sends.
 */
class CreatePRSTransactionUseCaseImpl(
    private val uuid: Uuid,
    private val transactionRepository: TransactionRepository,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase
) : CreatePRSTransactionUseCase {

    override suspend fun invoke(input: CreatePRSTransactionUseCase.Input) {
        val transactionId = uuid.generateUuid()
        transactionRepository.createNewTransaction(transactionId, input.taskModel.task_id, "Transaction_PRS")
        insertAndUpdateTaskRequestUploadDataUseCase(input.taskModel.toScanUploadData(transactionId))
    }
}
