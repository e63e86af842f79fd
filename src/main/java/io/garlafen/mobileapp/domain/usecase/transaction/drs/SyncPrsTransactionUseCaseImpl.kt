/*
 * Sends one stored pickup (PRS) transaction to the server and clears the local copies when the
 * server accepts it. invoke loads upload data by the transaction's foreign id, wraps it as the
 * only pickup task in a request body and sends it through the task repository. A case-insensitive
 * "OK" status leads to deleting the transaction and then its upload data. Errors are logged and
 * converted in the catch block, and invoke itself returns nothing.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.drs

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.model.PrsRequestBody
import io.garlafen.mobileapp.domain.model.PrsRequestModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncPrsTransactionUseCase

class SyncPrsTransactionUseCaseImpl(
    private val transactionRepository: TransactionRepository,
    private val prsTaskRepository: DRSPRSTaskRepository,
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val removeTaskRequestUploadByTaskIdDataUseCase: RemoveTaskRequestUploadByTaskIdDataUseCase
) : SyncPrsTransactionUseCase {

    override suspend operator fun invoke(input: RiderAppTransacton) {
        val taskUploadRequestData =
            fetchTaskRequestUploadByTaskIdDataUseCase(input.foreignId) ?: return
        val prsRequestBody = PrsRequestBody(
            pickupTasks = arrayListOf(
                taskUploadRequestData.toPrsRequestModel()
            )
        )

        try {
            var is_removed = false
            val response = prsTaskRepository.updatePrsToServer(prsRequestBody)
            // A null response gives a null status, and equals on a null String returns false here,
            // so that case removes nothing.
            if (response?.status.equals("OK", true)) {
                println("Remove transaction ${input.transactionId}")
                // The transaction is deleted before the upload data, so a failure in the second
                // removal leaves the upload data with no transaction.
                transactionRepository.removeTransactionByTxId(input.transactionId)
                removeTaskRequestUploadByTaskIdDataUseCase(input.foreignId)
                is_removed = true
            }

            UseCaseResult.success(is_removed)
        } catch (error: Exception) {
            Logger.e("UseCaseResultError", "error -> $error")
            error.printStackTrace()
            error.extractError()
        }

    }

    /**
     * Copies the stored fields one to one; a missing acceptance time is sent as "0".
     */
    private fun TaskUploadRequestData.toPrsRequestModel(): PrsRequestModel {
        return PrsRequestModel(
            referenceNumber = this.referenceNumber,
            taskId = this.task_id,
            transactionId = this.transaction_id,
            acceptanceTime = this.acceptance_time ?: "0"
        )
    }

}
