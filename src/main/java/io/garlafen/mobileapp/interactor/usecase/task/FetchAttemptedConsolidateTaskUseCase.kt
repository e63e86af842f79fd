/*
 * Suspending fetch of attempted consolidate tasks, one page per call, with the TaskModel list
 * wrapped in a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchAttemptedConsolidateTaskUseCase : SuspendingUseCase<FetchAttemptedConsolidateTaskUseCase.Input, UseCaseResult<List<TaskModel>>> {
    data class Input(val page: Long)
}
