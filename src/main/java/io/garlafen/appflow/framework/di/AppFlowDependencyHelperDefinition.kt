/*
 * Koin definition function that builds an AppFlowDependencyHelper with no dependencies, ignoring
 * both the scope and the parameters.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.AppFlowDependencyHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppFlowDependencyHelperDefinition : (Scope, ParametersHolder) -> AppFlowDependencyHelper {

    override fun invoke(scope: Scope, params: ParametersHolder): AppFlowDependencyHelper =
        AppFlowDependencyHelper()
}
