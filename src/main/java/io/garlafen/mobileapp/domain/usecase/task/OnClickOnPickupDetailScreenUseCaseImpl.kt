/*
 * Records a pickup outcome for each task chosen on the pickup detail screen. Each TaskModel's
 * outcome becomes a status string, and the repository is asked whether a pickup transaction
 * already exists for that task. If none exists, toTransactionRequestModel builds a new upload
 * record for the pickup-transaction use case, and a failure also gets a link-task transaction.
 * Otherwise the upload record found through the existing transaction's foreignId is rewritten with
 * the new status and time.
 */
package io.garlafen.mobileapp.domain.usecase.task

import com.garlafen.ondemand.core.framework.datetime.DateTime

import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.model.PickedUpChildConsignment
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase.PickupState.PICKUP_FAILED
import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnPickupDetailScreenUseCase.PickupState.PROCEED_TO_PICKUP
import io.garlafen.mobileapp.interactor.usecase.task.linkTask.CreateLinkTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.InsertAndUpdateTaskRequestUploadDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.CreatePickupTaskTransactionUseCase

import java.util.ArrayList

internal class OnClickOnPickupDetailScreenUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val createPickupTaskTransactionUseCase: CreatePickupTaskTransactionUseCase,
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val insertAndUpdateTaskRequestUploadDataUseCase: InsertAndUpdateTaskRequestUploadDataUseCase,
    private val createLinkTaskTransactionUseCase: CreateLinkTaskTransactionUseCase
) : OnClickOnPickupDetailScreenUseCase {
    override suspend operator fun invoke(input: OnClickOnPickupDetailScreenUseCase.Input) {
        input.taskModel.forEach { model ->
            println("input.state: ${input.state}")
            // Because this when is an expression with no else branch, it must cover every
            // PickupState value; a failed pickup gives "failed" and proceeding gives "success".
            val transactionStatus = when (input.state) {
                PICKUP_FAILED -> "failed"
                PROCEED_TO_PICKUP -> "success"
            }
            println("check ${model.task_id}")
            // first says whether a pickup transaction exists for this task; second holds that
            // transaction and is nullable, so both are checked below.
            val result =
                transactionRepository.isCreatedTransactionExist(model.task_id, "pickup")
            println("result: $result")
            if (!result.first) {
                createPickupTaskTransactionUseCase(
                    CreatePickupTaskTransactionUseCase.Input(
                        model.toTransactionRequestModel(
                            transactionStatus, false
                        )
                    )
                )
                // A link-task transaction is added only for a failure, and only when the pickup
                // transaction is new; the update path never creates one.
                if (input.state == PICKUP_FAILED)
                    createLinkTaskTransactionUseCase.invoke(CreateLinkTaskTransactionUseCase.Input(model))
                println("transaction_created $transactionStatus")
            } else {
                // If the transaction or its upload record is missing, the task is skipped silently
                // and no record is written.
                result.second?.let { existingTransaction ->
                    val oldData = fetchTaskRequestUploadByTaskIdDataUseCase.invoke(
                        existingTransaction.foreignId
                    )
                    oldData?.let {
                        println("transaction_updated $transactionStatus")
                        // Refresh the existing upload record with the new status and time
                        insertAndUpdateTaskRequestUploadDataUseCase.invoke(oldData.copy(
                            task_id = model.task_id,
                            updated = DateTime.currentTimeMillis().toString(),
                            status = transactionStatus,
                            is_retained = false
                        ))
                    }
                }
            }
        }
    }
}

    /**
     * Builds a fresh upload record: task_id fills two slots and the current time fills three
     * timestamp slots, each read separately, so they can differ by a millisecond. The reference
     * numbers, status, an empty consignment list and the retained flag fill the rest, and every
     * other field is null.
     */
    fun TaskModel.toTransactionRequestModel(status: String, isRetained: Boolean): TaskUploadRequestData {
        println("Created model ${this.task_id}")
        return TaskUploadRequestData(
            this.task_id,
            DateTime.currentTimeMillis().toString(),
            DateTime.currentTimeMillis().toString(),
            this.task_id,
            null, null,
            DateTime.currentTimeMillis().toString(),
            null,
            this.reference_number,
            null, null, null, null, null, null,
            status,
            null, null, null, null, null, null, null, null, null, null, null, null,
            ArrayList<PickedUpChildConsignment>(),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null,
            isRetained,
            this.task_reference_number
        )
    }
