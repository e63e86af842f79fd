/*
 * Asks the repository to generate transaction details and wraps the returned model in a success
 * result. Any Exception is logged, printed and converted by extractError into the returned result.
 */
package io.garlafen.mobileapp.domain.usecase.cod

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.cod.TransactionModel
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.GetTransactionDetailsUseCase

class GetTransactionDetailsUseCaseImpl(
    private val workerTransactionRepository: WorkerTransactionRepository
): GetTransactionDetailsUseCase {
    override suspend fun invoke(): UseCaseResult<TransactionModel> = try {
        // If generateTransactionDetails returns null, !! throws, so the caller gets an error
        // result rather than a null success.
        UseCaseResult.success(workerTransactionRepository.generateTransactionDetails()!!)
    } catch (e: Exception) {
        Logger.e("UseCaseResultError", "error -> $e")
        e.printStackTrace()
        extractError(e)
    }
}
