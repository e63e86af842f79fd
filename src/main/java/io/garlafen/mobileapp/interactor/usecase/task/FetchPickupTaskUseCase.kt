/*
 * Declares a suspending use case that returns a UseCaseResult with a list of TaskModel for the
 * Long page given in Input.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchPickupTaskUseCase :
    SuspendingUseCase<FetchPickupTaskUseCase.Input, UseCaseResult<out List<TaskModel>>> {
    data class Input(val page: Long)
}
