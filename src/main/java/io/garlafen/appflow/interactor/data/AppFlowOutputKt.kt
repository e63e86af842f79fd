/*
 * Extension helpers over step outputs: one turns a nullable list of outputs into checklist outputs
 * recursively, and the other runs a child flow for back navigation and wraps its results under the
 * current step.
 */
@file:JvmName("AppFlowOutputKt")

package io.garlafen.appflow.interactor.data

import io.garlafen.appflow.interactor.flow.ChildFlowExecutor
import io.garlafen.appflow.interactor.flow.FlowCommunicator
import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase

fun List<AppFlowOutput<*>?>?.convertAppFlowOutputToAppFlowCheckListOutput(actionId:String? = null) : List<AppFlowCheckListOutput>{
    val filteredList = if (actionId == null ){
        this?.filterNotNull()
    }else this?.filterNotNull()?.filter { it.key == actionId }

    println("alex: convertAppFlowOutputToAppFlowCheckListOutput: actionId: $actionId: $filteredList")
    // Null entries are dropped and a null receiver yields an empty list; child outputs go through
    // this same function, so nesting depth is kept.
    return  this?.filterNotNull()?.map {
        // Outputs that are not QuestionUseCase.Output become null here.
        val outputResult = it.output as? QuestionUseCase.Output
        println("alex: output1: ${outputResult} ${outputResult?.action_id}")
        AppFlowCheckListOutput(
            action_id = it.key,
            type = it.type.step_id,
            status = it.status.status,
            flowType = it.flowType,
            output = outputResult,
            childOutput = it.childOutput.convertAppFlowOutputToAppFlowCheckListOutput()
        )
    } ?: return emptyList()
}

suspend fun AppFlowOutput<*>?.handleChildBackNavigation(
    childFlowExecutor: ChildFlowExecutor,
    input : FlowCommunicator,
    extraDetails: Map<String, Any>?,
    step: AppFlowStep<*, *>
) : AppFlowOutput<Any>?{
    // Only the first child's branch step id is used, with an empty string when there is none.
    val branchStepId = this?.childOutput?.firstOrNull()?.branchStepId ?: ""
    val childFlowInput = ChildFlowExecutor.Input(
        flowCommunicator = input,
        extraDetails = extraDetails ?: emptyMap(),
        currentStep = step,
        branchId = branchStepId
    )
    val out =
        childFlowExecutor.invoke(childFlowInput)
    println("AppFlowUiView: onNavigate:  out: $out")
    // A null or empty child result returns null; otherwise the step gets a success output that
    // reuses this output's payload.
    return  if (!out.isNullOrEmpty()) AppFlowOutput(
        key = step.action_id,
        type = step.type,
        status = StepStatus.success,
        output = this?.output,
        childOutput = out,
       ) else null
}
