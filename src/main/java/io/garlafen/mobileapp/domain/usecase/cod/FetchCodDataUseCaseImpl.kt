/*
 * Loads the open consignments from the repository and returns only the payload's data field as a
 * success result. Any failure is logged and turned into an error result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.cod

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.interactor.model.cod.OpenConsignmentsData
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.FetchCodDataUseCase

class FetchCodDataUseCaseImpl(
    private val workerTransactionRepository: WorkerTransactionRepository
) : FetchCodDataUseCase {
    override suspend fun invoke(): UseCaseResult<OpenConsignmentsData> =
        try {
            // A null data field makes !! throw a NullPointerException, which the catch below
            // treats like any other failure.
            UseCaseResult.success(workerTransactionRepository.getOpenConsignments().data!!)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
}
