/*
 * Koin definition function that assembles ExecuteAppFlowStepUseCaseImpl from six interfaces
 * resolved through the scope, among them ExecuteStepUseCase and DependentFlowUseCase, whose own
 * definitions sit beside this one. Lookup happens when invoke runs, so every listed type must be
 * registered before this definition is first requested.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.ExecuteAppFlowStepUseCaseImpl
import io.garlafen.appflow.interactor.flow.DependencyRuleProvider
import io.garlafen.appflow.interactor.flow.DependentFlowUseCase
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase
import io.garlafen.appflow.interactor.flow.GetFlowProgressUseCase
import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExecuteAppFlowStepUseCaseDefinition : (Scope, ParametersHolder) -> ExecuteAppFlowStepUseCase {

    /**
     * Arguments are passed by name, so reordering these lines does not change which dependency
     * lands in which parameter. params is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ExecuteAppFlowStepUseCase =
        ExecuteAppFlowStepUseCaseImpl(
            executeStepUseCase = scope.get<ExecuteStepUseCase>(),
            dependentFlowUseCase = scope.get<DependentFlowUseCase>(),
            dependencyRuleProvider = scope.get<DependencyRuleProvider>(),
            getFlowProgressUseCase = scope.get<GetFlowProgressUseCase>(),
            hasPaymentUseCase = scope.get<HasPaymentUseCase>(),
            preConditionValidatorUseCase = scope.get<PreConditionValidatorUseCase>()
        )
}
