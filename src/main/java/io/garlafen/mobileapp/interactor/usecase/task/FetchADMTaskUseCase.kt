/*
 * Suspending, paged fetch of ADM tasks: each call takes a page number and returns a UseCaseResult
 * wrapping TaskModel items.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchADMTaskUseCase : SuspendingUseCase<FetchADMTaskUseCase.Input, UseCaseResult<List<TaskModel>>> {
    data class Input(val page: Long)
}
