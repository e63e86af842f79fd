/*
 * Fetches the transaction logs from the worker transaction repository and returns them as a
 * success result. Any exception, including a failed cast of the payload, is logged, printed and
 * turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.transactionlogs

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.model.TransactionLogData
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.transactionlogs.FetchTransactionLogUseCase

class FetchTransactionLogUseCaseImpl(private val repo: WorkerTransactionRepository) :
    FetchTransactionLogUseCase {
    override suspend fun invoke(): UseCaseResult<TransactionLogData> =
        try {
            val response = repo.getTransactionLogs()

            // A null payload, or one of another type, throws here and so ends up in the catch
            // branch.
            val data = response.data as TransactionLogData

            UseCaseResult.success(data)
        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            ex.extractError()
        }
}
