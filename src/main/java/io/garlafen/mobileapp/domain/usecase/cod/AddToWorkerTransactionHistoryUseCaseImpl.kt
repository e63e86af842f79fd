/*
 * Records one worker transaction by putting the input's transactionId and amount into a
 * WorkerTransactionPostModel and sending it to the repository. On success, the repository's
 * response is returned as a success result typed only as Any. Any Exception is caught: it is
 * logged, its stack trace is printed, and extractError turns it into the returned result instead
 * of letting it propagate.
 */
package io.garlafen.mobileapp.domain.usecase.cod

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.WorkerTransactionPostModel
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.AddToWorkerTransactionHistoryUseCase

class AddToWorkerTransactionHistoryUseCaseImpl(
    private val workerTransactionRepository: WorkerTransactionRepository
): AddToWorkerTransactionHistoryUseCase {
    override suspend fun invoke(input: AddToWorkerTransactionHistoryUseCase.Input): UseCaseResult<Any> =
        try {
            val response = workerTransactionRepository.addTransactionHistory(
                WorkerTransactionPostModel(transactionId = input.transactionId, amount = input.amount)
            )
            UseCaseResult.success(response)
        } catch (e: Exception) {
            // The exception is logged under a shared tag that the other use cases in this package
            // also use.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
}
