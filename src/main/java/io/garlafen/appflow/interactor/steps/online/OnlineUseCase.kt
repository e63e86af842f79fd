/*
 * Declares the online step's use case, whose config, UI and output types are all serializable
 * singletons carrying no data, plus one serializable intermediate input, FetchAppFlowOutput.
 */
package io.garlafen.appflow.interactor.steps.online

import io.garlafen.appflow.interactor.steps.StepUseCase
import kotlinx.serialization.Serializable

interface OnlineUseCase : StepUseCase<OnlineUseCase.Config, OnlineUseCase.Ui, OnlineUseCase.Output> {

    @Serializable
    object Config

    @Serializable
    object Ui

    @Serializable
    object Output

    @Serializable
    sealed class IntermediateInput {

        @Serializable
        object FetchAppFlowOutput : IntermediateInput()
    }
}
