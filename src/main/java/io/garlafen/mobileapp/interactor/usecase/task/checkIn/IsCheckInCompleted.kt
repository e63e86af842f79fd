/*
 * Declares a suspending use case that takes a task and returns an Output, without a UseCaseResult
 * wrapper.
 */
package io.garlafen.mobileapp.interactor.usecase.task.checkIn

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.mobileapp.interactor.model.TaskModel

interface IsCheckInCompleted : SuspendingUseCase<IsCheckInCompleted.Input, IsCheckInCompleted.Output> {

    data class Input(
        val taskData: TaskModel
    )

    /**
     * The flag is nullable but defaults to false, so readers must handle null as well as true and
     * false.
     */
    data class Output(val checkInCompleted: Boolean? = false)
}
