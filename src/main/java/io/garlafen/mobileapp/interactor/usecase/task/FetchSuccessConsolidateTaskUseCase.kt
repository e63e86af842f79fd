/*
 * Declares a suspending use case that takes a Long page in Input and returns a UseCaseResult
 * holding a list of TaskModel for that page.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchSuccessConsolidateTaskUseCase :
    SuspendingUseCase<FetchSuccessConsolidateTaskUseCase.Input, UseCaseResult<out List<TaskModel>>> {
    data class Input(val page: Long)
}
