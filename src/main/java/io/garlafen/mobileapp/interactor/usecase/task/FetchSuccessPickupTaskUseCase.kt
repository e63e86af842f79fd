/*
 * Declares a suspending use case that maps a Long page in Input to a UseCaseResult holding a list
 * of TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchSuccessPickupTaskUseCase : SuspendingUseCase<FetchSuccessPickupTaskUseCase.Input, UseCaseResult<out List<TaskModel>>> {
    data class Input( val page: Long)
}
