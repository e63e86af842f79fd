/*
 * Builds and runs the step list for one app flow. It first obtains a transaction for the task
 * identifier and flow id. Then it fetches the flow's steps by flow id and config hash and keeps
 * the visible ones that are not routing labels. Extra steps registered for the same flow are
 * spliced in after the step with action id "payment". The filtered list, the transaction id, the
 * task identifier, the flow id and the caller's communicator go to the step executor, whose output
 * is returned as is.
 */
package io.garlafen.appflow.domain.flow

import com.garlafen.ondemand.core.framework.logger.Logger
import com.garlafen.ondemand.core.framework.util.JsonHelper
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.data.StepConst
import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.FetchAppFlowStepsUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.flow.GetExtraStepsUseCase
import io.garlafen.appflow.interactor.flow.GetOrCreateFlowTransaction
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

class AppFlowUseCaseImpl(
    private val fetchAppFlowStepsUseCase: FetchAppFlowStepsUseCase,
    private val getOrCreateFlowTransaction: GetOrCreateFlowTransaction,
    private val executeAppFlowUseCase: ExecuteAppFlowStepUseCase,
    private val analytics: AnalyticsNativeUseCase,
    private val getExtraStepsUseCase: GetExtraStepsUseCase,
) : AppFlowUseCase {

    private var flowCommunicator: FlowCommunicator? = null
    private  val  TAG: String = "AppFlowUseCaseImpl"

    override suspend fun invoke(input: AppFlowUseCase.Input): List<AppFlowOutput<*>> {
        flowCommunicator = input.flowCommunicator
        Logger.d(TAG, "identifer: ${input.taskIdentifier} flowId ${input.flowId} confighash ${input.configHash}")
        // Only transactionId from this result is used below, and it is handed to the executor.
        val flowTransaction = getOrCreateFlowTransaction.invoke(
            GetOrCreateFlowTransaction.Input(
                identifier = input.taskIdentifier.toString(),
                flowId = input.flowId
            )
        )

        val transactionId = flowTransaction.transactionId
        // Steps are selected by both flow id and config hash.
        val steps = fetchAppFlowStepsUseCase.invoke(
            FetchAppFlowStepsUseCase.Input(
                flowId = input.flowId, hash = input.configHash
            )
        )
        val fetchedSteps = steps.appFlowSteps

        println("data of steps: ${fetchedSteps.map { "(${it.type}, ${it.action_id}, ${it.action.visibility})" }}")
        println("data of steps: ${fetchedSteps}")


        val executableSteps = mutableListOf<AppFlowStep<String, String>>()
        println("final step: ${executableSteps.map { "(${it.type}, ${it.action_id})" }}")
        // Only visible steps that are not routing labels are executed
        for (step in fetchedSteps) {
                println("type: ${step.type} action_id: ${step.action_id} isHidden: ${step.action.isHidden}")

                // Filtering is top level only, so branch_steps inside a kept step are not filtered
                // here. For example, fetched [A, B hidden, C routing label] leaves [A].
                if (!step.action.isHidden && step.type != StepConst.RoutingLabel) {
                    executableSteps.add(step)
                }



        }

        // Extra steps are requested with only the first task identifier plus the flow id.
        val additionalSteps = getExtraStepsUseCase.invoke(
            GetExtraStepsUseCase.Input(
                input.taskIdentifier.first(),
                input.flowId,
            )
        )

        if (additionalSteps.isNotEmpty() &&
            additionalSteps.any { it.flowId == input.flowId }
        ) {
            // If several entries match this flow id, only the first one's steps are used, and null
            // steps insert nothing.
            val additionalFlowSteps =
                additionalSteps.firstOrNull { it.flowId == input.flowId }?.steps

            // If no kept step has action id "payment", for instance because it was hidden, the
            // extra steps are dropped. For example, [a, payment, b] with extras [x, y] becomes [a,
            // payment, x, y, b].
            executableSteps.attachSteps("payment", additionalFlowSteps)

        }


        println("data of steps after hidden: ${fetchedSteps.map { "(${it.type}, ${it.action_id})" }}")


        println("data of steps after hidden: ${input.configHash}\n${JsonHelper.json.encodeToString(ListSerializer(AppFlowStep.serializer(String.serializer(),String.serializer())), executableSteps)}")
        val tempOutput = executeAppFlowUseCase.invoke(
            ExecuteAppFlowStepUseCase.Input(
                appFlowSteps = executableSteps,
                transactionId = transactionId,
                taskIdentifier = input.taskIdentifier,
                flowCommunicator = input.flowCommunicator,
                flowId = input.flowId,
            )
        )

        println("\n\nFinal output sent-> ${tempOutput}\n\n")
        println("alex: piece review output: reasonOutput-> $tempOutput\n\n")
        return tempOutput


    }



}
