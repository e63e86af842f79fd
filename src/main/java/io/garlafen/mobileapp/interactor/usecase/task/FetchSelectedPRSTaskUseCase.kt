/*
 * Declares a suspending use case taking an optional type string, null unless given, and returning
 * a UseCaseResult whose Output holds a list of TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchSelectedPRSTaskUseCase :
    SuspendingUseCase<FetchSelectedPRSTaskUseCase.Input, UseCaseResult<out FetchSelectedPRSTaskUseCase.Output>> {
    data class Input(val type: String? = null)
    data class Output(val data: List<TaskModel>)
}
