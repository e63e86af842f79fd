/*
 * Holds one serializable checklist action result, possibly with nested child results, and derives
 * pass, skip and question states from its status, type and output.
 */
package io.garlafen.appflow.interactor.data

import io.garlafen.appflow.interactor.steps.QcCheckList.QuestionUseCase
import kotlinx.serialization.Serializable

@Serializable
data class AppFlowCheckListOutput(
    val action_id: String,
    val type: String,
    val status: String,
    val output: QuestionUseCase.Output?,
    val flowType: String? = null,
    val childOutput: List<AppFlowCheckListOutput>? = null
) {
    fun isPass() : Boolean {
        if(isSkip()) return false
        // A null output or null isFailed still passes; only an explicit true fails.
        if(output != null && output.isFailed == true) {
            return false
        }

        return true
    }

    fun isQuestion(): Boolean {
        return type == "question"
    }
    fun isSkip() : Boolean {
        return status == "skip"
    }
}
