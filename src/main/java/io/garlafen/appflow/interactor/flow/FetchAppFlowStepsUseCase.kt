/*
 * Declares a suspending contract that fetches one app flow's steps by flow id and hash and returns
 * them wrapped in Output.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import io.garlafen.appflow.interactor.data.AppFlowStep

interface FetchAppFlowStepsUseCase :
    SuspendingUseCase<FetchAppFlowStepsUseCase.Input, FetchAppFlowStepsUseCase.Output> {
    data class Input(
        val flowId: String,
        val hash: String,
    )

    data class Output(
        val appFlowSteps: List<AppFlowStep<String, String>>,
    )
}
