/*
 * Moves delivery transactions forward for a batch of task ids, one id at a time. With status
 * "post", each task is first marked success or attempted based on the flow type. Its "delivery"
 * transaction is then posted to the server, and a PostProcessorCompleted notice goes out, so the
 * notice fires once per id. Any other status instead replaces the body of an existing transaction
 * with the task request model encoded as JSON.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.delivery

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.notifier.NotifyValueUseCase
import io.garlafen.mobileapp.interactor.usecase.notifier.ViewNotifierUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.UpdateDeliveryTaskTransactionUseCase

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class UpdateDeliveryTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val deliveryTaskRepository: TaskRepository,
    private val notifyValueUseCase: NotifyValueUseCase,
) : UpdateDeliveryTaskTransactionUseCase {
    override suspend fun invoke(input: UpdateDeliveryTaskTransactionUseCase.Input) {
        val taskIds = input.taskIds
        taskIds.forEach {
            println("update transaction on flowType ${input.flowType}")
            // Only the exact string "post" posts; any other status value takes the update branch.
            if(input.status == "post") {
                // For flow types other than SUCCESS and FAILURE, the task state is left unchanged,
                // but the transaction is still posted.
                when(input.flowType) {
                    UpdateDeliveryTaskTransactionUseCase.DeliveryFlowType.SUCCESS -> {
                        println("update transaction on success ${input.flowType}")
                        deliveryTaskRepository.updateTaskToSuccess(it)
                    }
                    UpdateDeliveryTaskTransactionUseCase.DeliveryFlowType.FAILURE -> {
                        println("update transaction on failure ${input.flowType}")
                        deliveryTaskRepository.updateTaskToAttempted(it)
                    }
                    else -> {

                    }
                }
                transactionRepository.postTransactionToServer(
                    type = "delivery",
                    id = it
                )
                notifyValueUseCase.notify(ViewNotifierUseCase.ValueType.PostProcessorCompleted)
            } else {
                val res = transactionRepository.isCreatedTransactionExist(
                    type = "delivery",
                    id = it
                )
                val taskRequestModel = input.taskRequestModel
                // Nothing is written when no transaction exists for this id or no model was given;
                // every id in the batch gets the same JSON body.
                if (res.first && taskRequestModel != null) {
                    println("transaction to be updated ${taskRequestModel.status}")
                   val json = Json.encodeToString(taskRequestModel)
                   println("transaction updated: ${input.taskRequestModel}")
                   transactionRepository.updateTransactionBody(
                       type = "delivery",
                       id = it,
                       transactionRequestBody = json
                   )
                }
            }
        }

    }
}
