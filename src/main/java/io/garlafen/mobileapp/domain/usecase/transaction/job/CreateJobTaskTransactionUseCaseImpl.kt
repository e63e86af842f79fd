/*
 * Creates a job transaction for a task request and then passes the same request to the upload use
 * case, which inserts or updates its upload data. The transaction step depends on the request
 * having a task id, but the upload step does not.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.job

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.CreateJobTaskTransactionUseCase

class CreateJobTaskTransactionUseCaseImpl(
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase,
    private val transactionRepository: TransactionRepository
): CreateJobTaskTransactionUseCase {
    override suspend fun invoke(input: CreateJobTaskTransactionUseCase.Input) {
        val taskRequestModelId=input.taskRequestModel.task_id
        // A transaction is created only when task_id is non-null. With a null id the upload call
        // below still runs, so upload data is saved with no transaction.
        if(taskRequestModelId!=null)
        transactionRepository.createNewTransaction(taskRequestModelId, "job")
        insertAndUpdateTaskRequestUploadDataUseCase.invoke(input.taskRequestModel)
    }
}
