/*
 * Contract for a suspending use case that checks collected outputs and a string-typed step against
 * a DependencyRule, yielding a nullable String.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.DependencyRule

interface ConditionMatcherUseCase :
    SuspendingUseCase<ConditionMatcherUseCase.Input, String?>
{
    /**
     * Carries the same three fields as DependentFlowUseCase.Input.
     */
    data class Input(
        val outputData: List<AppFlowOutput<*>>,
        val stepData: AppFlowStep<String, String>,
        val dependencyRule: DependencyRule
    )
}
