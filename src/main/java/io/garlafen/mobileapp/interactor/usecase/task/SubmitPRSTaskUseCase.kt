/*
 * Declares a suspending use case that submits a list of PRS task models and returns an untyped
 * result payload.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface SubmitPRSTaskUseCase: SuspendingUseCase<SubmitPRSTaskUseCase.Input, UseCaseResult<Any>> {
    data class Input(
        val taskList: List<TaskModel>
    )

}
