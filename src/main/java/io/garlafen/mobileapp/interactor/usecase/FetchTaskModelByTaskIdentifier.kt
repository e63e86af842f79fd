/*
 * A suspending use case that takes a task identifier wrapped in Input and returns a UseCaseResult
 * holding a TaskModel that may be null.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult
import io.garlafen.mobileapp.interactor.model.TaskModel

interface FetchTaskModelByTaskIdentifier :  SuspendingUseCase<FetchTaskModelByTaskIdentifier.Input, UseCaseResult<TaskModel?>> {
    data class Input(val taskIdentifier: String)
}
