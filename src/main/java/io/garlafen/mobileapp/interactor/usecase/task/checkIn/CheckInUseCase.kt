/*
 * Declares a suspending use case that takes one task and returns, wrapped in UseCaseResult, an
 * Output whose single flag says whether it is checked in.
 */
package io.garlafen.mobileapp.interactor.usecase.task.checkIn

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface CheckInUseCase :
    SuspendingUseCase<CheckInUseCase.Input, UseCaseResult<CheckInUseCase.Output>> {

    data class Input(
        val task: TaskModel
    )

    data class Output(
        val isCheckedIn: Boolean
    )
}
