/*
 * Requests the worker's transaction history by delegating to the history use case with both time
 * arguments set to the current clock and a third argument of 1. It returns that use case's result
 * unchanged.
 */
package io.garlafen.mobileapp.domain.usecase.worker

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.interactor.model.cod.WorkerTransactionHistoryModel
import io.garlafen.mobileapp.interactor.usecase.cod.GetWorkerTransactionHistoryUseCase
import io.garlafen.mobileapp.interactor.usecase.worker.FetchTransactionsUseCase

class FetchTransactionsUseCaseImpl(
    private val getWorkerTransactionHistoryUseCase: GetWorkerTransactionHistoryUseCase
): FetchTransactionsUseCase {
    override suspend fun invoke(): UseCaseResult<WorkerTransactionHistoryModel> {
        // The two time arguments come from separate clock reads, so their values may differ
        // slightly.
        val input = GetWorkerTransactionHistoryUseCase.Input(
            DateTime.currentTimeMillis(),
            DateTime.currentTimeMillis(),
            1
        )
        return getWorkerTransactionHistoryUseCase(input)
    }
}
