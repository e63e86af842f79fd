/*
 * Koin definition function that builds DependentFlowUseCaseImpl and pulls its one collaborator,
 * ConditionMatcherUseCase, from the calling scope.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.DependentFlowUseCaseImpl
import io.garlafen.appflow.interactor.flow.ConditionMatcherUseCase
import io.garlafen.appflow.interactor.flow.DependentFlowUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DependentFlowUseCaseDefinition : (Scope, ParametersHolder) -> DependentFlowUseCase {

    /**
     * scope.get fails if no ConditionMatcherUseCase definition can be reached from this scope, so
     * that type must be registered too.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DependentFlowUseCase =
        DependentFlowUseCaseImpl(
            conditionMatcherUseCase = scope.get<ConditionMatcherUseCase>()
        )
}
