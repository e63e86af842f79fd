/*
 * Declares a suspending use case contract whose Input pairs a list of tasks with a JobState;
 * JobStatus sits alongside, but Input does not refer to it.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface OnClickOnJobDetailScreenUseCase : SuspendingInputUseCase<OnClickOnJobDetailScreenUseCase.Input> {

    data class Input(val taskModel : List<TaskModel>, val state : JobState)

    /**
     * Lowercase constants, so their name strings are lowercase too.
     */
    enum class JobStatus {
        success,
        failed
    }

    enum class JobState {
        JOB_SUCCESS,
        JOB_FAILURE
    }
}
