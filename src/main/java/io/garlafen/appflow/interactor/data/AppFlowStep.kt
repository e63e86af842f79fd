package io.garlafen.appflow.interactor.data

import io.garlafen.appflow.interactor.flow.BaseOverriding
import kotlinx.serialization.Serializable

/**
 * Represents a single step in the app flow.
 *
 * @param type The category of this step.
 * @param config Configuration for executing the main action.
 * @param ui UI configurations for this step.
 * @param action The action to be executed.
 * @param value The parameter supplied to the action.
 * @param action_id Identifier of the action.
 * @param status The current execution status.
 * @param pre_conditions Condition groups of this step.
 * @param post_conditions Post conditions of this step.
 * @param branch_steps Branch steps keyed by name.
 */
@Serializable
data class AppFlowStep<Config, Ui>(
    // The category of this step.
    var type: StepConst,
    // Configuration for executing the main action.
    val config:Config,
    // UI configurations for this step.
    val ui:Ui,
    val action: ActionData,
    val value: String,
    val action_id: String,
    val status: StepStatus,

    val pre_conditions: List<List<ResultExpression>>? = emptyList(),

    val post_conditions: List<PostCondition>? = emptyList(),

    val branch_steps: Map<String, List<AppFlowStep<String,String>>>?,
    var isLastStep: Boolean = false,
    val evaluation_criteria: String? = null,
    val referenceNumber: String? =null
) : BaseOverriding<AppFlowStep<Config, Ui>> {
    // Returns a copy with only the config replaced.
    override fun override(data: Any): AppFlowStep<Config, Ui> {
        // Because Config is erased at runtime, the cast is unchecked, so a value of another type
        // is not rejected here and only fails where config is later read as Config. The copy
        // shares every other field, including condition lists and branch steps, with this step.
        return copy(
           config =  data as Config
        )
    }
}
