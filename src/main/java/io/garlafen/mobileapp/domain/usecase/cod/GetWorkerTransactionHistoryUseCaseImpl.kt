/*
 * Fetches one page of the worker's transaction history between two dates. The input's startDate,
 * endDate and page are copied into a WorkerTransactionRequest, and the repository answers it with
 * a history model. That model is returned as a success result, and any Exception is logged and
 * mapped by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.cod

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionRequest
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerTransactionHistoryUseCase

class GetWorkerTransactionHistoryUseCaseImpl(
    private val workerTransactionRepository: WorkerTransactionRepository
) : GetWorkerTransactionHistoryUseCase {
    override suspend fun invoke(input: GetWorkerTransactionHistoryUseCase.Input): UseCaseResult<WorkerTransactionHistoryModel> =
        try {
            // The input's page value is sent unchanged as currentPageNumber, so paging depends on
            // the repository's numbering.
            val response = workerTransactionRepository.getWorkerTransactionHistory(
                WorkerTransactionRequest(
                    startDate = input.startDate,
                    endDate = input.endDate,
                    currentPageNumber = input.page
                )
            )
            // A null response fails !! and becomes an error result through the catch.
            UseCaseResult.success(response!!)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
}
