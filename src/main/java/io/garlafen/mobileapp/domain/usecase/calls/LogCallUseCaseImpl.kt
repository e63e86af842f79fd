/*
 * Stores a call event through the calls repository on the IO dispatcher. It stamps the event with
 * the current time, then reports true on success or a failure with error data.
 */
package io.garlafen.mobileapp.domain.usecase.calls

import com.garlafen.ondemand.core.framework.datetime.DateTime
import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.framework.network.somethingWentWrongSnack

import io.garlafen.mobileapp.interactor.model.CallLog
import io.garlafen.mobileapp.interactor.repository.calls.CallsRepository
import io.garlafen.mobileapp.interactor.usecase.calls.LogCallUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogCallUseCaseImpl(val repo: CallsRepository) : LogCallUseCase {
    override suspend fun invoke(input: LogCallUseCase.Input): UseCaseResult<Boolean> {
        // withContext runs the repository work on the IO dispatcher and returns the value of the
        // final if-expression as the result.
        return withContext(Dispatchers.IO) {
            // The call type is stored as its type value, and the timestamp is read when this use
            // case runs.
            val log = CallLog(
                input.callType.type,
                DateTime.currentTimeMillis(),
                input.referenceNumber,
                input.status,
                input.message
            )
            // A repository exception is logged and turned into an error result instead of being
            // thrown to the caller.
            val result = try {
                UseCaseResult.success(repo.logCall(log))
            } catch (e: Exception) {
                Logger.e("UseCaseResultError", "error -> $e")
                e.printStackTrace()
                e.extractError()
            }
            if (result.isSuccess) {
                UseCaseResult.success(true)
            } else {
                // If a failure has no error data, the generic somethingWentWrongSnack error is
                // used instead.
                UseCaseResult.failure(result.errorData ?: somethingWentWrongSnack)
            }
        }
    }
}
