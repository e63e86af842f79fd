/*
 * Asks the calls repository to start a bridge call for a reference number and call type. Any
 * exception thrown is turned into a failure result.
 */
package io.garlafen.mobileapp.domain.usecase.calls

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.calls.CallsRepository
import io.garlafen.mobileapp.interactor.usecase.calls.BridgeCallUseCase

class BridgeCallUseCaseImpl(private val repo: CallsRepository) : BridgeCallUseCase {
    override suspend fun invoke(input: BridgeCallUseCase.Input): UseCaseResult<Boolean> {
        // A thrown exception is logged with its stack trace and turned into an error result by
        // extractError, so the caller gets a result instead of an exception.
        val result = try {
            UseCaseResult.success(repo.makeBridgeCall(input.referenceNumber, input.callType))
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            e.extractError()
        }
        // The repository's return value is dropped. A success becomes true, and a failure passes
        // its error data on.
        if (result.isSuccess) {
            return UseCaseResult.success(true)
        } else {
            return UseCaseResult.failure(result.errorData!!)
        }
    }
}
