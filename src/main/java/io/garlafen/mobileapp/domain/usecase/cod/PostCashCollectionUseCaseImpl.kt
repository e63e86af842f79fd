/*
 * Sends a cash collection request built from the input's consignment details through the worker
 * transaction repository, returning a UseCaseResult and turning any thrown exception into an error
 * result.
 */
package io.garlafen.mobileapp.domain.usecase.cod

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import io.garlafen.mobileapp.domain.model.CashCollectionRequest
import io.garlafen.mobileapp.interactor.repository.cod.WorkerTransactionRepository
import io.garlafen.mobileapp.interactor.usecase.cod.PostCashCollectionUseCase

class PostCashCollectionUseCaseImpl(
    private val workerTransactionRepository: WorkerTransactionRepository,
) : PostCashCollectionUseCase {

    override suspend fun invoke(input: PostCashCollectionUseCase.Input): UseCaseResult<Any> {
        return try {
            val cashCollectionDetails = CashCollectionRequest(
                input.cnDetails
            )
            val postCOD = workerTransactionRepository.postCashCollectionRequest(
                cashCollectionDetails
            )
            // Cast to Any only to match the declared UseCaseResult<Any> type.
            UseCaseResult.success(postCOD as Any)
        } catch (ex: Exception) {
            // Failures are logged and printed before extractError converts them, so the exception
            // never reaches the caller.
            Logger.e(tag = "UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            extractError(ex)
        }
    }
}
