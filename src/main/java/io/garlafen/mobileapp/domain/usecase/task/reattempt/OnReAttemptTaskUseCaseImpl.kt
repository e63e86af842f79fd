/*
 * Submits a task for re-attempt, then refreshes the local task list. It first repeats the
 * availability guards: maximum above zero, non-blank trip id, and first consignment count below
 * the maximum. Each failing guard returns a visible snackbar error shown for 1000. It then builds
 * a ReAttemptRequest from the first consignment reference, trip id and task type and sends it
 * through TaskRepository. UpdateTaskUseCase runs only after the repository reports success, and
 * its boolean decides the final result. Any exception is logged and turned into a failure by
 * extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.reattempt

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError
import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.domain.model.reattempt.ReAttemptRequest
import io.garlafen.mobileapp.domain.model.reattempt.getErrorMessage
import io.garlafen.mobileapp.domain.model.reattempt.isSuccess
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.TaskRepository
import io.garlafen.mobileapp.interactor.usecase.task.UpdateTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.task.reattempt.OnReAttemptTaskUseCase

class OnReAttemptTaskUseCaseImpl(
    private val localStore:LocalStore,
    private val taskRepository:TaskRepository,
    private val updateTaskUseCase:UpdateTaskUseCase
): OnReAttemptTaskUseCase {

    override suspend fun invoke(input: TaskModel): UseCaseResult<Boolean> {
        return try {
            val maxAttempt = localStore.getValue("SHARED_RE_ATTEMPT_MAX_COUNT",3)
            if (maxAttempt <= 0) return UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar("Max re-attempt limit is 0",1000)))
            val tripId = localStore.getValue("trip_id","")
            if (tripId.isBlank()) return UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar("Trip Id not present",1000)))

            val currentAttemptCount = input.consignments?.getOrNull(0)?.reattempt_count?.toIntOrNull() ?: 0
            // This uses the same parsing as the availability check, so a missing or non-numeric
            // count is 0. With the default maximum of 3, counts 0 to 2 pass and 3 is refused.
            if (currentAttemptCount >= maxAttempt) return UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar("You can not reattempt this task",1000)))

            // A null reference number is sent as an empty string instead of stopping the request.
            val consignmentNumber = input.first_consignment_reference_number ?: ""
            val request = ReAttemptRequest(
                consignments = arrayListOf(consignmentNumber),
                tripId = tripId,
                taskTypeToReAttempt = input.task_type
            )

            val reAttemptResult = taskRepository.submitForReAttempt(request = request)
            if(!reAttemptResult.isSuccess()){
                // The repository's own message is shown, and a rejected re-attempt never reaches
                // the list refresh.
                return UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar(reAttemptResult.getErrorMessage(),1000)))
            }

            // refresh the local task list after a successful re-attempt
            val listUpdateResult = updateTaskUseCase.invoke()
            if(listUpdateResult){
                UseCaseResult.success(true)
            } else{
                // Reaching this branch means the server already accepted the re-attempt. The
                // failure concerns only the local list, which is why the message asks for a manual
                // update.
                UseCaseResult.failure(ErrorData.GeneralError(isVisible = true, displayType = DisplayType.SnackBar("Task refresh failed, Please update task list manually",1000)))
            }

        } catch (ex: Exception) {
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            // The value of extractError becomes the try expression's result, so the caller gets a
            // failure result instead of the exception.
            ex.extractError()
        }
    }

}
