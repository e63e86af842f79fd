/*
 * Submits an ad hoc pickup task through the task repository and turns the reply into a
 * UseCaseResult. It returns success(true) only when the status matches "success" or "ok" and
 * data.success is true. Every other reply, including a null one, becomes a general error shown as
 * a snackbar.
 */
package io.garlafen.mobileapp.domain.usecase.transaction.pickup

import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SubmitAdhochPickupTaskUseCase
import kotlin.text.equals

class SubmitAdhochPickupTaskUseCaseImpl(
    private val taskRepository: TaskRepository
) : SubmitAdhochPickupTaskUseCase {
    override suspend fun invoke(input: SubmitAdhochPickupTaskUseCase.Input): UseCaseResult<Boolean> {
        val response = taskRepository.submitAdhocTask(input.taskRequestModel)
        // The match ignores case, and a null response or status compares as false.
        if (response?.status.equals("success", true) ||
            response?.status.equals("ok", true)
        ) {
            if (response?.data?.success == true) {
                return UseCaseResult.success(true)
            }
        }

        // Reached when the status is unmatched or data.success is missing or false.
        return UseCaseResult.failure(
            ErrorData.GeneralError(
                true,
                DisplayType.SnackBar(
                    "Error in submit task",
                    1000L
                )
            )
        )
    }
}
