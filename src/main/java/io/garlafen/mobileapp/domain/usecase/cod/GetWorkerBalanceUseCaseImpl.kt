/*
 * Reads the worker's current balance from the repository and returns it as a success result. Any
 * Exception is logged, printed and mapped by extractError into the result, so callers never see a
 * thrown exception.
 */
package io.garlafen.mobileapp.domain.usecase.cod

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.cod.WorkerBalanceModel
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerBalanceUseCase

class GetWorkerBalanceUseCaseImpl(
    private val workerTransactionRepository: WorkerTransactionRepository
) : GetWorkerBalanceUseCase {
    override suspend fun invoke(): UseCaseResult<WorkerBalanceModel> =
        try {
            // A null balance fails the !! check and reaches the catch as an error result.
            UseCaseResult.success(workerTransactionRepository.getWorkerBalance()!!)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
}
