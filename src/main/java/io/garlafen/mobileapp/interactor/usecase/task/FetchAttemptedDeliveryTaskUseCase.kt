/*
 * Pages through attempted delivery tasks by a Long page number, returning a UseCaseResult that
 * wraps a list of TaskModel.
 */
package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchAttemptedDeliveryTaskUseCase : SuspendingUseCase<FetchAttemptedDeliveryTaskUseCase.Input, UseCaseResult<List<TaskModel>>> {
    data class Input(val page: Long)
}
