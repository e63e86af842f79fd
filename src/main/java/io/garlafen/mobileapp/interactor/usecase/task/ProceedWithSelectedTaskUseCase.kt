/*
 * Declares a suspending use case contract taking one TaskModel; @Deprecated at its default warning
 * level flags each use of the interface.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

@Deprecated("Not in use, remove")
interface ProceedWithSelectedTaskUseCase : SuspendingInputUseCase<ProceedWithSelectedTaskUseCase.Input> {
    data class Input(val taskModel: TaskModel)
}
