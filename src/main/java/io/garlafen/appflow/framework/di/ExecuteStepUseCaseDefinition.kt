/*
 * Koin definition function that builds ExecuteStepUseCaseImpl around the AppFlowDependencyHelper
 * that AppFlowDependencyHelperDefinition provides.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.AppFlowDependencyHelper
import io.garlafen.appflow.domain.flow.ExecuteStepUseCaseImpl
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExecuteStepUseCaseDefinition : (Scope, ParametersHolder) -> ExecuteStepUseCase {

    /**
     * The helper is looked up from the given scope on each invocation, and the parameters are
     * unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ExecuteStepUseCase =
        ExecuteStepUseCaseImpl(
            appFlowDependencyHelper = scope.get<AppFlowDependencyHelper>()
        )
}
