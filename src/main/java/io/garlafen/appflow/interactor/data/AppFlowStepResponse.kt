/*
 * Holds one decoded flow step: raw JSON config and ui blocks, conditions, and branch_steps mapping
 * string keys to further steps of this same type.
 */
package io.garlafen.appflow.interactor.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only type, ui and action_id lack defaults; every other field may be absent from the input.
 */
@Serializable
data class AppFlowStepResponse(
    val type: String?,
    val config:JsonObject? = null,
    val evaluation_criteria:String? = null,
    val ui:JsonObject?,
    val control: ActionData= ActionData(),
    val action_id: String,
    val pre_conditions: List<List<ResultExpression>>? = emptyList(),
    val post_conditions: List<PostCondition>? = emptyList(),
    val branch_steps: Map<String, List<AppFlowStepResponse>>? = null

)
