/*
 * Contract for a suspending use case that takes outputs, a step and a DependencyRule and returns
 * an Output wrapping one step.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.DependencyRule

interface DependentFlowUseCase :
    SuspendingUseCase<DependentFlowUseCase.Input, DependentFlowUseCase.Output> {
    /**
     * Its fields match ConditionMatcherUseCase.Input.
     */
    data class Input(
        val outputData: List<AppFlowOutput<*>>,
        val stepData: AppFlowStep<String, String>,
        val dependencyRule: DependencyRule
    )

    /**
     * The result is non-nullable and wraps exactly one step, unlike the nullable String from
     * ConditionMatcherUseCase.
     */
    data class Output(val step: AppFlowStep<String, String>)
}
