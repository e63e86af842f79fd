/*
 * Decides whether a task may be worked on yet by checking the tasks it is chained to, and returns
 * success(true) or a failure carrying a snackbar message. A job passes only when its is_active
 * flag reads "true". Any other task with a linkable_task_id loads that previous task through
 * fetchTaskModelByTaskIdentifier, which must be SUCCESS or ATTEMPTED; only then is a linked pickup
 * task checked the same way. A task with no linkable_task_id gets only the pickup check.
 * Exceptions are logged and turned into a result by extractError.
 */
package io.garlafen.mobileapp.domain.usecase.task.forzensequence

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.network.DisplayType
import com.garlafen.ondemand.core.framework.network.ErrorData
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import com.garlafen.ondemand.core.framework.network.extractError

import io.garlafen.mobileapp.domain.const_.TaskStatus
import io.garlafen.mobileapp.interactor.model.BaseTaskTypeTag
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import io.garlafen.mobileapp.interactor.usecase.task.forzensequence.CheckLinkTaskIsCompletedUseCase

class CheckLinkTaskIsCompletedUseCaseImpl(private val fetchTaskModelByTaskIdentifier: FetchTaskModelByTaskIdentifier) :
    CheckLinkTaskIsCompletedUseCase {
    override suspend fun invoke(input: TaskModel?): UseCaseResult<Boolean> {
        try {
            // A missing task is reported as a failure with "Task not found" rather than treated as
            // completed.
            if (input == null) {
                return UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        DisplayType.SnackBar("Task not found")
                    )
                )
            }
            // Starts as true, so any path that finds no blocker ends in success, for example when
            // the linked task is not a pickup.
            var taskCompleted = true
            var errorMsg = ""

                if (input.isJob()) {
                // The comparison ignores case, so "TRUE" passes, while "false" or any other text
                // blocks the job.
                if (input.is_active.equals("true", true)) {
                 taskCompleted = true
                } else {
                    taskCompleted = false
                    errorMsg = "Linked previous task is not active"
                }
            } else {
                if (input.linkable_task_id != null) {

                    val getLinkedTaskModelUseCase = fetchTaskModelByTaskIdentifier.invoke(
                        FetchTaskModelByTaskIdentifier.Input(
                            taskIdentifier = input.linkable_task_id!!
                        )
                    )
                    // Both a successful call and a non-null model are required; a successful fetch
                    // that returns null is treated as "not found".
                    if (getLinkedTaskModelUseCase.isSuccess && getLinkedTaskModelUseCase.getOrNull() != null) {
                        val linkedTaskModel = getLinkedTaskModelUseCase.getOrNull()!!
                        // ATTEMPTED counts as finished just like SUCCESS, so a failed attempt
                        // still unblocks the next task.
                        if (linkedTaskModel.task_status != TaskStatus.SUCCESS.statusVal && linkedTaskModel.task_status != TaskStatus.ATTEMPTED.statusVal) {
                            taskCompleted = false
                            errorMsg = "Please complete the ${linkedTaskModel.first_consignment_reference_number} task"
                        } else if (input.linked_task_id != null) {
                            val getPickupTaskModelUseCase = fetchTaskModelByTaskIdentifier.invoke(
                                FetchTaskModelByTaskIdentifier.Input(
                                    taskIdentifier = input.linked_task_id!!
                                )
                            )
                            // If the linked task cannot be loaded here, nothing is blocked, unlike
                            // the previous-task lookup above.
                            if (getPickupTaskModelUseCase.isSuccess && getPickupTaskModelUseCase.getOrNull() != null) {
                                val taskModel = getPickupTaskModelUseCase.getOrNull()!!
                                // Linked tasks of any base type other than PICKUP never block.
                                if (taskModel.baseTaskType() == BaseTaskTypeTag.PICKUP) {
                                    if (taskModel.task_status != TaskStatus.SUCCESS.statusVal && taskModel.task_status != TaskStatus.ATTEMPTED.statusVal) {
                                        taskCompleted = false
                                        errorMsg =
                                            "Please complete the ${taskModel.first_consignment_reference_number} task"
                                    }
                                }
                            }
                        }
                    } else {
                        // The previous task could not be loaded, so this task is blocked
                        taskCompleted = false
                        errorMsg = "Linked previous task not found"
                    }
                } else {
                    // With no previous task, only the linked pickup rule applies, and its message
                    // also names the pickup's task_type.
                    if (input.linked_task_id != null) {
                        val getLinkedTaskModelUseCase = fetchTaskModelByTaskIdentifier.invoke(
                            FetchTaskModelByTaskIdentifier.Input(
                                taskIdentifier = input.linked_task_id!!
                            )
                        )
                        if (getLinkedTaskModelUseCase.isSuccess && getLinkedTaskModelUseCase.getOrNull() != null) {
                            val taskModel = getLinkedTaskModelUseCase.getOrNull()!!
                            if (taskModel.baseTaskType() == BaseTaskTypeTag.PICKUP) {
                                if (taskModel.task_status != TaskStatus.SUCCESS.statusVal && taskModel.task_status != TaskStatus.ATTEMPTED.statusVal) {
                                    taskCompleted = false
                                    errorMsg =
                                        "Please complete the ${taskModel.first_consignment_reference_number} task with ${taskModel.task_type}"
                                }
                            }
                        }
                    }
                }
            }
            return if (taskCompleted) {
                UseCaseResult.success(true)
            } else {
                UseCaseResult.failure(
                    ErrorData.GeneralError(
                        true,
                        DisplayType.SnackBar(errorMsg)
                    )
                )
            }
        } catch (ex: Exception) {
            // The stack trace is printed as well as logged before the exception is turned into a
            // failure result.
            Logger.e("UseCaseResultError", "error -> $ex")
            ex.printStackTrace()
            return extractError(ex)
        }
    }
}
