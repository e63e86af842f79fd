/*
 * Adapts an untyped ExecuteStepUseCase.Input to the typed StepUseCase contract: the inline
 * extension builds a map of identifiers, decodes the step's raw JSON config and ui into the
 * reified Config and Ui types, rebuilds the AppFlowStep and calls invoke. Two map extensions read
 * and copy the nested "metadata" entry.
 */
package io.garlafen.appflow.interactor.steps

import com.garlafen.ondemand.core.framework.util.JsonHelper

import io.garlafen.appflow.interactor.data.AppFlowOutput
import io.garlafen.appflow.interactor.data.AppFlowStep
import io.garlafen.appflow.interactor.flow.ExecuteAppFlowStepUseCase
import io.garlafen.appflow.interactor.flow.ExecuteStepUseCase
import io.garlafen.appflow.interactor.flow.FlowCommunicator

import java.util.LinkedHashMap

import kotlinx.serialization.serializer

/**
 * Output types both the returned AppFlowOutput and the previous output passed back in.
 */
interface StepUseCase<Config, Ui, Output> {
    suspend operator fun invoke(
        step: AppFlowStep<Config, Ui>,
        input: FlowCommunicator,
        result: List<AppFlowOutput<*>>,
        extraDetails: Map<String, Any>,
        executeAppFlowStepUseCase: ExecuteAppFlowStepUseCase,
        previousOutput: AppFlowOutput<Output>?
    ): AppFlowOutput<Output>
}

suspend inline fun <reified Config, reified Ui, reified Output> StepUseCase<Config,Ui,Output>.transformInputAndInvoke(
    input: ExecuteStepUseCase.Input
): AppFlowOutput<Output> {
    // Nullable flowId, parentId, branchStepId and referenceNumber fall back to "", as Map<String,
    // Any> admits no null values.
    val extraDetails = hashMapOf(
        "transaction_id" to input.transactionId,
        "task_identifier" to input.taskIdentifier,
        "flow_id" to (input.flowId ?: ""),
        "metadata" to input.metadata,
        "parent_id" to (input.parentId ?: ""),
        "branch_step_id" to (input.branchStepId ?: ""),
        "reference_number" to (input.step.referenceNumber ?: "")
    )
    println("jordan: extraDetail: $extraDetails")
    println("jordan: output: ${input.output}")
    val previousOutput: AppFlowOutput<*>? = input.previousOutput
    val output = input.output
    println("previousOutput: ${previousOutput} ${output}")
    // Raw JSON strings are decoded into typed objects; a literal "null" yields no object
    val config: Config? = input.step.config?.let { rawConfig ->
        println("convertToObject $rawConfig")
        if (rawConfig != "null") {
            println("convertToObject not empty $rawConfig")
            val json = JsonHelper.json
            // serializer<Config>() needs the reified type, hence the inline function; malformed
            // JSON makes decodeFromString throw out of this function.
            json.decodeFromString(json.serializersModule.serializer<Config>(), rawConfig)
        } else {
            null
        }
    }
    val ui: Ui? = input.step.ui?.let { rawUi ->
        println("convertToObject $rawUi")
        if (rawUi != "null") {
            println("convertToObject not empty $rawUi")
            val json = JsonHelper.json
            json.decodeFromString(json.serializersModule.serializer<Ui>(), rawUi)
        } else {
            null
        }
    }
    // Copies every field unchanged except config and ui, which become the decoded objects; an
    // absent or null one takes its type's defaults, as decoded from "{}".
    val step = AppFlowStep<Config, Ui>(
        type = input.step.type,
        config = config ?: JsonHelper.json.decodeFromString(JsonHelper.json.serializersModule.serializer<Config>(), "{}"),
        ui = ui ?: JsonHelper.json.decodeFromString(JsonHelper.json.serializersModule.serializer<Ui>(), "{}"),
        action = input.step.action,
        action_id = input.step.action_id,
        value = input.step.value,
        status = input.step.status,
        pre_conditions = input.step.pre_conditions,
        post_conditions = input.step.post_conditions,
        branch_steps = input.step.branch_steps,
        isLastStep = input.step.isLastStep,
        evaluation_criteria = input.step.evaluation_criteria,
        referenceNumber = input.step.referenceNumber,
    )

    // The is Output check tests only the runtime class; with Output = String, a previous Int
    // payload or no previous output reaches invoke as null.
    return invoke(
        step = step,
        input = input.flowCommunicator,
        result = input.output,
        extraDetails = extraDetails,
        executeAppFlowStepUseCase = input.executeAppFlowStepUseCase,
        previousOutput = if (previousOutput?.output is Output) previousOutput as AppFlowOutput<Output> else null
    )
}

/**
 * Returns just the copied metadata map with key set, leaving the receiver unchanged; {"metadata":
 * {"a": 1}} with ("b", 2) gives {"a": 1, "b": 2}.
 */
fun Map<String, Any>?.updateMetaData(
    key: String,
    value: Any
): Map<String, Any> {
    val metaData = getMetaData().toMutableMap()
    metaData[key] = value
    return metaData.toMap()
}

/**
 * A null receiver, a missing "metadata" key or a non-Map value yields an empty map; the cast does
 * not check key or value types.
 */
fun Map<String, Any>?.getMetaData(): Map<String, Any> {
    return (this?.get("metadata") as? Map<String, Any>) ?: LinkedHashMap()
}
