package io.garlafen.mobileapp.interactor.usecase.task

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchDeliveryTaskUseCase : SuspendingUseCase<FetchDeliveryTaskUseCase.Input, UseCaseResult<List<TaskModel>>> {
    /**
     * Each call fetches one page selected by a Long, and returns TaskModel items inside
     * UseCaseResult.
     */
    data class Input(val page: Long)
}
