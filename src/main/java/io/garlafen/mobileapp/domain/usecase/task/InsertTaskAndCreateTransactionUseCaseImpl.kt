/*
 * Stores a task, then opens a new ON_DEMAND_TASK_DELIVER transaction keyed by that task's id.
 */
package io.garlafen.mobileapp.domain.usecase.task

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.InsertTaskAndCreateTransactionUseCase

class InsertTaskAndCreateTransactionUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val transactionRepository: TransactionRepository
): InsertTaskAndCreateTransactionUseCase {
    override suspend fun invoke(input: InsertTaskAndCreateTransactionUseCase.Input) {
        // The insert runs first, so if it throws, no transaction is created.
        taskRepository.insertTask(input.task)
        transactionRepository.createNewTransaction(input.task.task_id, "ON_DEMAND_TASK_DELIVER")
    }
}
