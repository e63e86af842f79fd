/*
 * Suspending fetch of consolidate tasks for one requested page, returning a UseCaseResult that
 * wraps TaskModel items.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchConsolidateTaskUseCase : SuspendingUseCase<FetchConsolidateTaskUseCase.Input, UseCaseResult<List<TaskModel>>> {
    data class Input(val page: Long)
}
