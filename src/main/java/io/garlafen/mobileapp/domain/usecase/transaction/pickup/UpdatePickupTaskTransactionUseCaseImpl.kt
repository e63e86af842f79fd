/*
 * Applies a pickup transaction step to each task id in the input, chosen by status. For "post", it
 * marks the task as succeeded or attempted according to flowType. It then posts the pickup
 * transaction to the server only when isOnlineFlow is false, and sends a completion notice.
 * "post_online" does nothing. Any other status overwrites the stored pickup transaction body with
 * the serialized request model.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.pickup

import io.garlafen.mobileapp.domain.model.TaskRequestModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.notifier.NotifyValueUseCase
import io.garlafen.mobileapp.interactor.usecase.notifier.ViewNotifierUseCase
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.UpdateLinkTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.UpdatePickupTaskTransactionUseCase
import kotlinx.serialization.json.Json

class UpdatePickupTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val taskRepository: TaskRepository,
    private val updateTaskLinkTaskTransactionUseCase: UpdateLinkTaskTransactionUseCase,
    private val notifyValueUseCase: NotifyValueUseCase
) : UpdatePickupTaskTransactionUseCase {
    override suspend fun invoke(input: UpdatePickupTaskTransactionUseCase.Input) {
        // Ids are handled one after another. An empty list does nothing and sends no notification.
        input.taskIds.forEach { taskId ->
            println("update transaction on flowType ${input.flowType}")
            when (input.status) {
                "post" -> {
                    // Other flowType values leave the task unchanged but still reach the server
                    // post and the notification below.
                    when (input.flowType) {
                        UpdatePickupTaskTransactionUseCase.PickupFlowType.SUCCESS -> {
                            println("update transaction on success ${input.flowType}")
                            taskRepository.updateTaskToSuccess(taskId)
                        }

                        UpdatePickupTaskTransactionUseCase.PickupFlowType.FAILURE -> {
                            println("update transaction on failure ${input.flowType}")
                            taskRepository.updateTaskToAttempted(taskId)
                            // Runs after the task is marked attempted, so the linked task's
                            // transaction is updated only on failure.
                            updateTaskLinkTaskTransactionUseCase.invoke(
                                UpdateLinkTaskTransactionUseCase.Input(
                                    taskId
                                )
                            )
                        }

                        else -> {}
                    }
                    // Because of the comparison with false, both null and true skip the post.
                    if (input.isOnlineFlow == false) {
                        transactionRepository.postTransactionToServer(
                            taskId,
                            "pickup"
                        )
                    }
                    // Sent once per task id, so three ids produce three PostProcessorCompleted
                    // notifications.
                    notifyValueUseCase.notify(ViewNotifierUseCase.ValueType.PostProcessorCompleted)
                }

                "post_online" -> {}

                else -> {
                    val transaction =
                        transactionRepository.isCreatedTransactionExist(taskId, "pickup")
                    val taskRequestModel = input.taskRequestModel
                    // Only the pair's first element is checked. Without a created transaction or a
                    // request model, nothing is written.
                    if (transaction.first && taskRequestModel != null) {
                        println("transaction to be updated ${taskRequestModel.status}")
                        // The same model is encoded to JSON and written under every task id.
                        val updatedTransaction =
                            Json.encodeToString(TaskRequestModel.serializer(), taskRequestModel)
                        println("transaction updated: $taskRequestModel")
                        transactionRepository.updateTransactionBody(taskId, "pickup", updatedTransaction)
                    }
                }
            }
        }
    }
}
