/*
 * Declares a use case that takes a transaction id and returns the list of step outputs for it.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowOutput

interface GetFlowProgressUseCase :
    SuspendingUseCase<GetFlowProgressUseCase.Input, GetFlowProgressUseCase.Output> {

    data class Input(val transactionId: String)

    /**
     * Each output is typed with Any?, so callers must cast values themselves.
     */
    data class Output(val steps: List<AppFlowOutput<Any?>>)
}
