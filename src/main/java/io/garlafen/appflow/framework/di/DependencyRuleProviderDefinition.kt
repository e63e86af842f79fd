/*
 * Koin definition function that binds DependencyRuleProvider to DependencyRuleProviderImpl, which
 * is created without dependencies.
 */
package io.garlafen.appflow.framework.di

import io.garlafen.appflow.domain.flow.DependencyRuleProviderImpl
import io.garlafen.appflow.interactor.flow.DependencyRuleProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DependencyRuleProviderDefinition : (Scope, ParametersHolder) -> DependencyRuleProvider {

    /**
     * Scope and parameters go unused, and every invocation allocates a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DependencyRuleProvider =
        DependencyRuleProviderImpl()
}
