/*
 * Declares a suspending use case that takes no input and returns a UseCaseResult wrapping an
 * Output with a nullable TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingOutputUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

@Deprecated("Not in use, remove")
interface FetchSelectedTaskUseCase :
    SuspendingOutputUseCase<UseCaseResult<out FetchSelectedTaskUseCase.Output>> {
    /**
     * taskModel is nullable, so callers must handle a result that carries no task.
     */
    data class Output(val taskModel: TaskModel?)
}
