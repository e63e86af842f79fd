/*
 * Suspending, page-by-page fetch of attempted pickup tasks that yields a UseCaseResult holding the
 * matching TaskModel list.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchAttemptedPickupTaskUseCase : SuspendingUseCase<FetchAttemptedPickupTaskUseCase.Input, UseCaseResult<List<TaskModel>>> {
    data class Input(val page: Long)
}
