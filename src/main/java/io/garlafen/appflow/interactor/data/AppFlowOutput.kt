/*
 * Holds the result of one flow step, with its status and nested child results, and reads optional
 * identifiers out of a free-form extra details map.
 */
package io.garlafen.appflow.interactor.data

import io.garlafen.appflow.interactor.steps.OutputSerialization

data class AppFlowOutput<out Output>(
    val key: String,
    val type: StepConst,
    val status: StepStatus,
    val output: Output?,
    val childOutput: List<AppFlowOutput<*>>? = null,
    val flowType:String?=null,
    val extraDetails : Map<String,Any>? = null
) {
    /**
     * Each getter is null when extraDetails is null, lacks the key, or maps it to a value that is
     * not a String.
     */
    val branchStepId: String?
        get() = extraDetails?.get("branch_step_id") as? String?
    val parentId: String?
        get() = extraDetails?.get("parent_id") as? String?
    val referenceNumber: String?
        get() = extraDetails?.get("reference_number") as? String?
    // Simplified results of the step output, each tagged with this output's key.
    fun getSimplifiedOutput(): List<ResultExpression>? {
        return (output as? OutputSerialization)?.getSimplifiedOutput()?.map { it.copy(code = key) }
    }
}
