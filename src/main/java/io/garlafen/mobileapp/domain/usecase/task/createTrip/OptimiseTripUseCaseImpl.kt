/*
 * Asks the task repository to optimise tasks and fails with a snackbar error unless the reply's
 * status is "ok". On success it refreshes tasks, except when the input is "v1". Any exception
 * along the way, including one thrown during that refresh, is logged and turned into an error
 * result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.createTrip

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.createTrip.OptimiseTripUseCase

class OptimiseTripUseCaseImpl(
    private val taskRepository: TaskRepository,
    private val updateTaskUseCase: UpdateTaskUseCase
) : OptimiseTripUseCase {
    override suspend fun invoke(input: String): UseCaseResult<Boolean> {
        return try {
            val response = taskRepository.optimizeTasks()
            // A null response or null status makes equals return false, so both count as failure.
            // The case is ignored, so "OK" also passes.
            val isSuccess = response?.status.equals("ok", true)
            if (isSuccess.not()) {
                return UseCaseResult.failure(
                    ErrorData.GeneralError(
                        isVisible = true,
                        displayType = DisplayType.SnackBar(
                            "Unable to optimise tasks. Please try again later."
                        )
                    )
                )
            }
            // Tasks are refreshed here unless the caller runs the "v1" flow
            if (input.equals("v1", true).not()) {
                updateTaskUseCase.invoke()
            }
            // isSuccess is always true here, because the false case has already returned.
            UseCaseResult.success(isSuccess)
        } catch (e: Exception) {
            Logger.e("UseCaseResultError", "error -> $e")
            e.printStackTrace()
            // The error from extractError becomes the value of the try expression and so the
            // function's result.
            e.extractError()
        }
    }
}
