/*
 * Handles a delivery (DRS) task transaction in one of two modes chosen by input.status. "post"
 * asks the repository to send the task's "Transaction_DRS" transaction. Any other status first
 * checks that such a transaction exists and, if it does, replaces its body with JSON built from
 * the task model. Both paths use task_id with !!, so a null id throws.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.drs

import io.garlafen.mobileapp.domain.model.DrsRequestModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.UpdateDRSTaskTransactionUseCase

import kotlinx.serialization.json.Json

class UpdateDRSTaskTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
) : UpdateDRSTaskTransactionUseCase {

    override suspend operator fun invoke(input: UpdateDRSTaskTransactionUseCase.Input) {
        if (input.status == "post") {
            transactionRepository.postTransactionToServer(
                input.taskModel.task_id!!,
                "Transaction_DRS"
            )
            return
        }

        val result = transactionRepository.isCreatedTransactionExist(
            input.taskModel.task_id!!,
            "Transaction_DRS"
        )

        // Only the first element of the pair is checked; when it is false the body is left
        // unchanged.
        if (!result.first) return

        val drsRequestModel = DrsRequestModel(
            referenceNumber = input.taskModel.first_consignment_reference_number,
            scanTime = input.taskModel.scan_time?.toLong(),
            transactionId = input.taskModel.task_id,
            deliveryTimeSlot = input.taskModel.delivery_time_slot
        )
        // The stored body is this JSON string, keyed by task id and the "Transaction_DRS" type.
        val requestObject = Json.encodeToString(DrsRequestModel.serializer(), drsRequestModel)
        transactionRepository.updateTransactionBody(
            input.taskModel.task_id!!,
            "Transaction_DRS",
            requestObject
        )

    }

}
