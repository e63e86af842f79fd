/*
 * A mock of UpdateDRSTaskUseCase that ignores its input and store and answers each call with a
 * successful Output whose result is true.
 */
package io.garlafen.mobileapp.mock.usecase.task

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.task.UpdateDRSTaskUseCase

class UpdateDRSTaskUseCaseMockImpl(private val localStore: LocalStore) : UpdateDRSTaskUseCase {

    override suspend fun invoke(input: UpdateDRSTaskUseCase.Input): UseCaseResult<UpdateDRSTaskUseCase.Output> {
        return try {
            UseCaseResult.success(
                UpdateDRSTaskUseCase.Output(
                    result = true,
                )
            )
        } catch (e: Exception) {
            // Any exception is logged with its stack trace and handed to extractError, whose
            // result is returned instead of the success.
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            extractError(e)
        }
    }
}
