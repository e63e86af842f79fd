/*
 * Suspending contract that submits tasks for re-sequencing and returns a Boolean status inside a
 * UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task.resequencing

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface SubmitTasksForResequencingUseCase :
    SuspendingUseCase<SubmitTasksForResequencingUseCase.Input, UseCaseResult<SubmitTasksForResequencingUseCase.Output>> {

    /**
     * Takes the whole task list in one call rather than one task at a time.
     */
    data class Input(
        val taskList: List<TaskModel>,
    )

    data class Output(val status: Boolean)
}
