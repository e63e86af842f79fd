/*
 * Decides whether a dependency rule's "contains" condition holds by scanning the outputs of steps
 * that have already run. Any other condition gives null. Each executed step whose key equals the
 * rule's dependOn is asked, through its output's matches(), whether the rule data matches. The
 * last such step decides the result.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.flow.ConditionMatcherUseCase
import io.garlafen.appflow.interactor.flow.DependencyFlowMatcher

class ConditionMatcherUseCaseImpl : ConditionMatcherUseCase{
    override suspend fun invoke(input: ConditionMatcherUseCase.Input): String? {
        if(input.dependencyRule.condition == "contains"){
            return checkContainsCondition(input)
        }
        return null
    }

    private fun checkContainsCondition(input: ConditionMatcherUseCase.Input):String? {
        var conditionConfig: String? = null
        val dependencyRule = input.dependencyRule
        for (executedStep in input.outputData) {
            // Steps with a null output are skipped. A matching output that does not implement
            // DependencyFlowMatcher throws instead of being ignored.
            if (executedStep?.key == dependencyRule.dependOn && executedStep.output != null) {
                val matchHandler = executedStep.output as? DependencyFlowMatcher
                val isTrue = matchHandler?.matches(dependencyRule.data)
                    ?: throw Exception(executedStep.output!!::class.simpleName + " not extending DependencyFlowMatcher interface. Implement the interface and override matches() method.")
                // Any result other than "true" clears the match found so far
                conditionConfig = if (isTrue.equals("true", ignoreCase = true)) {
                    "mandatory"
                } else {
                    null
                }
            }
        }
        // For example, if two matching steps answer "TRUE" and then "false", the result is null.
        // Only a final "true", in any case, gives "mandatory", and no matching step also gives
        // null.
        return conditionConfig
    }

}
