/*
 * Runs an app flow's steps one by one. It resumes after any recovered progress and moves forward
 * or back depending on each step's result. invoke first rebuilds earlier outputs for the
 * transaction, with nested child outputs. It then picks a start index by counting visible steps
 * against those outputs and stepping back over steps whose pre-conditions fail. The main loop
 * applies each step's dependency rule, checks pre-conditions, and hands visible steps to
 * ExecuteStepUseCase. A single mutable output list is shared by every validator and executor call
 * and is returned at the end.
 */
package io.garlafen.appflow.domain.flow

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.DependencyRule
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.data.StepStatus
import io.garlafen.appflow.interactor.flow.DependencyRuleProvider
import io.garlafen.appflow.interactor.flow.DependentFlowUseCase
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase
import io.garlafen.appflow.interactor.flow.GetFlowProgressUseCase
import io.garlafen.appflow.interactor.flow.HasPaymentUseCase
import io.garlafen.appflow.interactor.flow.PreConditionValidatorUseCase

class ExecuteAppFlowStepUseCaseImpl(
    private val executeStepUseCase: ExecuteStepUseCase,
    private val dependentFlowUseCase: DependentFlowUseCase,
    private val dependencyRuleProvider: DependencyRuleProvider,
    private val getFlowProgressUseCase: GetFlowProgressUseCase,
    private val hasPaymentUseCase: HasPaymentUseCase,
    private val preConditionValidatorUseCase: PreConditionValidatorUseCase,
) : ExecuteAppFlowStepUseCase {

    private val TAG: String = "ExecuteAppFlowStepUseCaseImpl"

    override suspend fun invoke(input: ExecuteAppFlowStepUseCase.Input): List<AppFlowOutput<*>> {
        val output = mutableListOf<AppFlowOutput<*>>()
        // Without recovery no saved progress is read, so the output list starts empty and the
        // count below begins at step 0.
        val progressInfo = if (input.shouldRecover.not()) {
            GetFlowProgressUseCase.Output(listOf())
        } else {
            getFlowProgressUseCase(GetFlowProgressUseCase.Input(input.transactionId))
        }
        println("ExecuteAppFlowStepUseCase - input.transactionId: ${input.transactionId} -> progress: $progressInfo")

        // Recovered entries are gathered in input step order, including the routing-label and
        // object-detection steps that are filtered out just below.
        for (progress in input.appFlowSteps) {
            output.addAll(
                getStepOutput(
                    progressInfo.steps,
                    progress.action_id,
                    progress.referenceNumber
                )
            )
        }

        var step = 0
        var count = 0
        val appFlowSteps = input.appFlowSteps.filter {
            it.type != StepConst.RoutingLabel && it.type != StepConst.ObjectDetection
        }
        val stepDataDebugStrList =
            appFlowSteps.map { "(${it.type}, ${it.action_id}, ${it.action.visibility})" }
        println("ExecuteAppFlowStepUseCase: data of steps: $stepDataDebugStrList")
        // skip past the steps whose outputs were recovered; hidden steps do not count
        while ((count < output.size).and(step < appFlowSteps.size)) {
            if (appFlowSteps[step].action.isHidden) {
                step++
            } else {
                count++
                step++
            }
        }

        var dependencyRules: MutableMap<String, DependencyRule>? = null
        // Clamps step to the last index when every step was covered; with no steps at all it ends
        // at -1 and the main loop never runs.
        while ((step < appFlowSteps.size).not()) {
            step--
        }
        // walk back to the last step whose pre-conditions hold
        while ((step >= 0) && !preConditionValidatorUseCase(
                PreConditionValidatorUseCase.Input(
                    output, appFlowSteps[step].pre_conditions
                )
            )
        ) {
            step--
        }
        val flowId = input.flowId
        if (flowId != null) {
            dependencyRules =
                dependencyRuleProvider.invoke(flowId).toMutableMap()
        }
        var goBack = false
        if (step == appFlowSteps.size) step--
        println("ExecuteAppFlowStepUseCase - stepIndex: $step -> appFlowSteps.size: ${appFlowSteps.size} -> output.size: ${output.size} -> output: $output")
        // The loop ends once step passes the last step or drops below the first, and the collected
        // output is returned either way.
        while ((step < appFlowSteps.size).and((step != -1))) {
            var appFlowStep = appFlowSteps[step]
            println("execute step: $appFlowStep")
            println("$TAG: invoke: ${appFlowStep.type}")

            // Only steps whose action id has a rule are replaced, with the version
            // DependentFlowUseCase derives from the current outputs; with a null flowId no rules
            // are loaded.
            dependencyRules?.get(appFlowStep.action_id)?.let { dependencyRule ->
                appFlowStep = dependentFlowUseCase(
                    DependentFlowUseCase.Input(
                        output, appFlowStep, dependencyRule
                    )
                ).step
            }
            println("execute step: $appFlowStep")
            println("$TAG: invoke: ${appFlowStep.type}")


            val res = preConditionValidatorUseCase(
                PreConditionValidatorUseCase.Input(
                    output, appFlowStep.pre_conditions
                )
            )
            // While moving back, a step whose pre-conditions fail is passed over backwards and its
            // output removed, so no data stays from a branch no longer taken.
            if (goBack && !res) {
                clearStepData(appFlowStep, step, output)
                step--
                continue
            }
            if (!res) {
                step++
                continue
            }

            // Hidden steps are never executed: going forward they record an output with null data
            // that later pre-condition checks can see, and going back they are cleared.
            if (appFlowStep.action.isHidden) {
                if (goBack) {
                    clearStepData(appFlowStep, step, output)
                    step--
                } else {
                    output.add(
                        AppFlowOutput<Any>(
                            appFlowStep.action_id,
                            appFlowStep.type,
                            appFlowStep.status,
                            null
                        )
                    )
                    step++
                }
                continue
            }
            println("robinAppflow: p ${input.parentId} b ${input.branchStepId}  ${input.flowId}  ${input.metadata}")

            // Passing this gives the step executor the same flow runner as part of its input.
            val reasonOutput = executeStepUseCase(
                ExecuteStepUseCase.Input(
                    step = appFlowStep,
                    output = output,
                    transactionId = input.transactionId,
                    taskIdentifier = input.taskIdentifier,
                    flowCommunicator = input.flowCommunicator,
                    executeAppFlowStepUseCase = this,
                    flowId = input.flowId,
                    branchStepId = input.branchStepId,
                    parentId = input.parentId,
                    metadata = input.metadata
                )
            )
            println("morgan: piece review output: reasonOutput: executeStepUseCase: $reasonOutput")
            // goBack stays true until a step completes forward, so hidden or failing steps met on
            // the way back are cleared as well.
            if (reasonOutput.status == StepStatus.back) {
                clearStepData(appFlowStep, step, output)
                step--
                goBack = true
            } else {
                // Any earlier output entry for this step is dropped so the new
                // result replaces it rather than duplicating it.
                clearStepData(appFlowStep, -1, output)
                output.add(reasonOutput)
                step++
                goBack = false
            }
        }
        return output
    }

    private fun getStepOutput(
        outputs: List<AppFlowOutput<*>>,
        actionId: String?,
        referenceNumber: String?
    ): MutableList<AppFlowOutput<*>> {
        return outputs.filter { it.key.equals(actionId) && it.referenceNumber == referenceNumber }
            .map { it.copy(childOutput = getChildOutput(outputs, it.key, it.referenceNumber)) }
            .toMutableList()
    }

    /**
     * Children are entries whose parentId equals the parent's key with the same reference number,
     * and their own children are attached recursively.
     */
    private fun getChildOutput(
        outputs: List<AppFlowOutput<*>>,
        actionId: String?,
        referenceNumber: String?
    ): MutableList<AppFlowOutput<*>> {
        return outputs.filter { it.parentId.equals(actionId) && it.referenceNumber == referenceNumber }
            .map { it.copy(childOutput = getChildOutput(outputs, it.key, it.referenceNumber)) }
            .toMutableList()
    }

    /**
     * Removes only the last entry when indexOf is non-negative and equals the last position in
     * outputList. Otherwise every entry with the step's action id and reference number is removed,
     * and -1 forces this second case. Example: with 4 outputs and indexOf 3, the fourth entry goes
     * whatever its key.
     */
    private fun clearStepData(
        step: AppFlowStep<String, String>,
        indexOf: Int,
        outputList: MutableList<AppFlowOutput<*>>
    ) {
        if (indexOf >= 0 && indexOf == outputList.size - 1)
            outputList.removeAt(indexOf)
        else
            outputList.removeIf { it.key == step.action_id && it.referenceNumber == step.referenceNumber }
    }

}
