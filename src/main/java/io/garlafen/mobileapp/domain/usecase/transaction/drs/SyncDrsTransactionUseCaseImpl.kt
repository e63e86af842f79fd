/*
 * Sends the stored DRS upload request for one rider app transaction to the server and, when the
 * server answers OK, deletes the local transaction and its upload request. The transaction's
 * foreignId is used to look up the upload data, which is converted to a DrsRequestModel and sent
 * through DRSPRSTaskRepository. Any exception is logged and passed to extractError.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.drs

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.db.RiderAppTransacton
import io.garlafen.mobileapp.db.TaskUploadRequestData
import io.garlafen.mobileapp.domain.model.DrsRequestBody
import io.garlafen.mobileapp.domain.model.DrsRequestModel
import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import io.garlafen.mobileapp.interactor.repository.task.DRSPRSTaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.upload.FetchTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.task.upload.RemoveTaskRequestUploadByTaskIdDataUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.drs.SyncDrsTransactionUseCase

class SyncDrsTransactionUseCaseImpl(
    private val fetchTaskRequestUploadByTaskIdDataUseCase: FetchTaskRequestUploadByTaskIdDataUseCase,
    private val transactionRepository: TransactionRepository,
    private val drsTaskRepository: DRSPRSTaskRepository,
    private val removeTaskRequestUploadByTaskIdDataUseCase: RemoveTaskRequestUploadByTaskIdDataUseCase
) : SyncDrsTransactionUseCase {
    override suspend fun invoke(input: RiderAppTransacton) {
        // No upload request stored for this foreignId means nothing is sent and nothing is
        // removed.
        val taskRequest = fetchTaskRequestUploadByTaskIdDataUseCase.invoke(input.foreignId)
            ?: return
        // The body always holds exactly one model, built from the fetched request.
        val request = DrsRequestBody(arrayListOf(taskRequest.toDrsRequestModel()))
        try {
            val response = drsTaskRepository.updateToServer(request)
            // Remove the synced transaction and its upload request
            val synced = if ("OK".equals(response?.status, true)) {
                println("Remove transaction ${input.transactionId}")
                // The transaction is removed by its own id, but the upload request is removed by
                // foreignId.
                transactionRepository.removeTransactionByTxId(input.transactionId)
                removeTaskRequestUploadByTaskIdDataUseCase.invoke(input.foreignId)
                val foo =
                    transactionRepository.isPendingTransactionExist(input.foreignId, "Transaction_DRS")
                println("Pending transaction $foo")
                true

            } else {
                false
            }
            UseCaseResult.success(synced)
        } catch (e: Exception) {
            // Exceptions from the server call or either removal land here, after any removals
            // already done.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }

    }

    private fun TaskUploadRequestData.toDrsRequestModel(): DrsRequestModel {
        return DrsRequestModel(
            this.referenceNumber,
            this.scan_time?.toLongOrNull() ?: 0L,
            this.transaction_id,
            this.deliveryTimeSlot
        )
    }
}
