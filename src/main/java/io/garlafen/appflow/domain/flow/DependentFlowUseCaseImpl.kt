/*
 * Works out the step data for a step that depends on an earlier step's output. The condition
 * matcher's result, if any, becomes the action on a copy of the step. An "update" rule can then
 * override this with a config taken from the depended-on step's output, or hide the step. If
 * neither applies, the input step data is returned unchanged.
 */
package io.garlafen.appflow.domain.flow

import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.interactor.data.ActionData
import io.garlafen.appflow.interactor.data.toActionData
import io.garlafen.appflow.interactor.flow.ConditionMatcherUseCase
import io.garlafen.appflow.interactor.flow.DependentFlowUseCase
import io.garlafen.appflow.interactor.steps.singleChoiceSelection.UndeliveryReson

import kotlinx.serialization.encodeToString

class DependentFlowUseCaseImpl(
    private val conditionMatcherUseCase: ConditionMatcherUseCase
) : DependentFlowUseCase {
    override suspend fun invoke(input: DependentFlowUseCase.Input): DependentFlowUseCase.Output {
        val outputStep = conditionMatcherUseCase(
            ConditionMatcherUseCase.Input(
                input.outputData,
                input.stepData,
                input.dependencyRule
            )
        )?.let {
            // A matcher result such as "mandatory" is converted with toActionData; a null result
            // leaves outputStep null.
            input.stepData.copy(action = it.toActionData())
        }

        // An overriding config takes precedence over the matched condition
        val outputConfig = updateConfig(input)?.let {
            println("get overriding config:${input.dependencyRule.dependOn}--> $it")
            // "hidden" is the fallback from checkUpdateCondition, so the step gets a HIDDEN action
            // instead of a config.
            if(it == "hidden") {
                input.stepData.copy(action = ActionData("HIDDEN"))
            } else {
                input.stepData.copy(
                    config = it,
                    action = ActionData("MANDATORY")
                )
            }
        } ?: outputStep
        println("DependentFlowUseCaseImpl: $outputConfig")
        return DependentFlowUseCase.Output(
            outputConfig ?: input.stepData
        )
    }

    private fun updateConfig(
        input: DependentFlowUseCase.Input
    ): String? {
        println("checking for config update ${input.dependencyRule}")
        var config: String? = null
        // Only "update" yields a config; for other conditions this returns null and the matcher's
        // result stands.
        when (input.dependencyRule.condition) {
            "update" -> {
                config = checkUpdateCondition(input)
            }

        }
        return config
    }

    private fun checkUpdateCondition(input: DependentFlowUseCase.Input): String? {
        // The first executed step with the dependOn key is used; later steps with the same key are
        // ignored.
        val executedStep = input.outputData.firstOrNull {
            input.dependencyRule.dependOn == it?.key
        }
        // An output of any type other than UndeliveryReson makes this cast throw rather than give
        // null.
        val output = executedStep?.output as UndeliveryReson?
        return output?.media_config?.let {
            // For example, enablePhoto true makes the JSON media config the step's config with a
            // MANDATORY action. false, a null media_config or no executed step gives "hidden".
            if (it.enablePhoto == true) {
                JsonHelper.json.encodeToString(it)
            } else null
        } ?: "hidden"
    }

}
