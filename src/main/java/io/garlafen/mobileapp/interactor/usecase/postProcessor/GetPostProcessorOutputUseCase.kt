/*
 * Declares a suspending use-case contract that takes a list of task ids and returns a list of
 * TaskRequestBody values, wrapped in a UseCaseResult.
 */
package io.garlafen.mobileapp.interactor.usecase.postProcessor

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

import io.garlafen.mobileapp.domain.model.TaskRequestBody

@Deprecated("This usecase is deprecated")
interface GetPostProcessorOutputUseCase:
    SuspendingUseCase<GetPostProcessorOutputUseCase.Input, UseCaseResult<GetPostProcessorOutputUseCase.Output>> {

    data class Input(val taskIds: List<String>)

    /**
     * Output is a plain list, and nothing here requires it to hold one body per input id.
     */
    data class Output(val taskRequestBody: List<TaskRequestBody>)
}
