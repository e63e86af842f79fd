/*
 * Looks up a task by id and, when it has a linked task id, marks that linked task as attempted in
 * the task repository and then posts its transaction to the server with the "delivery" type. A
 * failed or null lookup, or a missing linked id, makes the call do nothing.
 */
package io.garlafen.mobileapp.domain.usecase.task.linkTask

import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.UpdateLinkTaskTransactionUseCase

class UpdateLinkTaskTransactionUseCaseImpl(
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
    private val taskRepository: TaskRepository,
    private val transactionRepository: TransactionRepository
) : UpdateLinkTaskTransactionUseCase {
    override suspend fun invoke(input: UpdateLinkTaskTransactionUseCase.Input) {
        fetchTaskModelByTaskIdentifier.invoke(FetchTaskModelByTaskIdentifier.Input(input.taskId))?.run {
            if (isSuccess) {
                val pickupTask = getOrNull() as TaskModel?

                pickupTask?.linked_task_id?.let { deliveryTaskId ->
                    taskRepository.updateTaskToAttempted(deliveryTaskId)
                    // The post runs only after the local attempted update has finished, so the
                    // server is sent the task after its stored state has changed.
                    transactionRepository.postTransactionToServer(
                        deliveryTaskId,
                        "delivery"
                    )
                }

            }
        }
    }
}
