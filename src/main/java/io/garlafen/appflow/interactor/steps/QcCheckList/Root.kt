/*
 * Holds one checklist step's type, config, UI, action and branch steps.
 */
package io.garlafen.appflow.interactor.steps.QcCheckList

data class Root(
    val type: String,
    val config: Config,
    val ui: Ui,
    val action: Action,
    val action_id: String,
    val branch_steps: BranchSteps
) {

}
