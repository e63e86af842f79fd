/*
 * When a store-consignment pickup task has a linked task id, loads that linked task and submits a
 * transaction for it through the delivery transaction use case. Nothing is returned, and a failed
 * or empty lookup ends the call quietly.
 */
package io.garlafen.mobileapp.domain.usecase.task.linkTask

import io.garlafen.mobileapp.domain.usecase.task.toTransactionRequestModel
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.CreateLinkTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.CreateDeliveryTaskTransactionUseCase

class CreateLinkTaskTransactionUseCaseImpl(
    private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier,
    private val createDeliveryTaskTransactionUseCase: CreateDeliveryTaskTransactionUseCase
) :
    CreateLinkTaskTransactionUseCase {

    override suspend fun invoke(input: CreateLinkTaskTransactionUseCase.Input) {
        // Both conditions must hold to continue, so the non-null assertion on linked_task_id below
        // cannot throw.
        if (!input.taskModel.isStoreConsignmentPickup || input.taskModel.linked_task_id == null) {
            return
        }
        val taskResult =
            fetchTaskModelByTaskIdentifier.invoke(
                FetchTaskModelByTaskIdentifier.Input(input.taskModel.linked_task_id!!)
            )
        if (taskResult.isSuccess) {
            // A failed lookup or a null result skips the transaction; the cast assumes any result
            // is a TaskModel.
            val deliveryTask = taskResult.getOrNull() as TaskModel?
            deliveryTask?.let {
                // The linked task is converted with the status "attempted" and false, then passed
                // to the delivery transaction use case.
                createDeliveryTaskTransactionUseCase.invoke(
                    CreateDeliveryTaskTransactionUseCase.Input(
                        it.toTransactionRequestModel("attempted", false)
                    )
                )
            }
        }
    }
}
