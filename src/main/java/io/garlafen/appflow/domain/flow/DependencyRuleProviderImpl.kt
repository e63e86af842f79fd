/*
 * Provides dependency rules for a string input; this implementation returns an empty map for any
 * input.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.data.DependencyRule
import io.garlafen.appflow.interactor.flow.DependencyRuleProvider

class DependencyRuleProviderImpl : DependencyRuleProvider {
    override suspend fun invoke(input: String): Map<String, DependencyRule> {
       return mapOf()
    }


}
