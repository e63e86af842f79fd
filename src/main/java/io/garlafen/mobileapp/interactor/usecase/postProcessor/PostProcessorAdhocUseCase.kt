/*
 * Declares a suspending contract that turns a flow's collected outputs, optionally tied to one
 * task id, into at most one task request.
 */
package io.garlafen.mobileapp.interactor.usecase.postProcessor

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.mobileapp.domain.model.TaskRequestModel

interface PostProcessorAdhocUseCase: SuspendingUseCase<PostProcessorAdhocUseCase.Input, PostProcessorAdhocUseCase.Output> {

    /**
     * Both fields are nullable, and taskId defaults to null when omitted.
     */
    data class Input(val outputs: List<AppFlowOutput<*>>?, val taskId: String? = null)

    /**
     * Output() with no arguments carries a null request.
     */
    data class Output(val request: TaskRequestModel? = null)
}
